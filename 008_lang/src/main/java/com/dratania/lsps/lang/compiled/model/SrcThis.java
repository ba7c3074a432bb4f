/*
 * A variable expression that always renders as the this keyword.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcThis extends SrcVariable {

    public SrcThis() {
        super("this");
    }

}

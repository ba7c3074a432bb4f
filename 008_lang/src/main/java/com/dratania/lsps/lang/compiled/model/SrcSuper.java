/*
 * A variable expression that always renders as the super keyword.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcSuper extends SrcVariable {

    public SrcSuper() {
        super("super");
    }

}

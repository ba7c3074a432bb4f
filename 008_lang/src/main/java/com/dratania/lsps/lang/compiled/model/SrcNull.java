/*
 * A constant expression whose code text is the null keyword.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcNull extends SrcConstant {

    public SrcNull() {
        super("null");
    }

}

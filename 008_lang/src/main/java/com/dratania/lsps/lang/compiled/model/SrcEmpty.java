/*
 * A constant with empty text, which chains drop entirely.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcEmpty extends SrcConstant {

    public SrcEmpty() {
        super("");
    }
}

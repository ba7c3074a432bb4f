/*
 * Base for renderable expressions, which by default need a semicolon and get a new block when one
 * is required.
 */
package com.dratania.lsps.lang.compiled.model;

public abstract class SrcExpression extends SrcObject {
    
    public boolean needsToBeWraped() {
        return true;
    }

    public static SrcTo_boolean convertToboolean(SrcExpression exp) {
        // Null passes through, and an existing SrcTo_boolean is reused rather than wrapped again.
        if(exp!=null && !(exp instanceof SrcTo_boolean)){
            return new SrcTo_boolean(exp);
        }
        else return (SrcTo_boolean) exp;
    }

    public SrcBlock toBlock() {
        return new SrcBlock(this);
    }
}

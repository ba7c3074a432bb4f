/*
 * An unqualified call toBoolean(param); a null param yields "toBoolean()".
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcToBoolean extends SrcMethodCall {

    public SrcToBoolean(final SrcExpression param) {
        super("toBoolean");
        addParameter(param);
    }

}

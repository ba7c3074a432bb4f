/*
 * An unqualified call toboolean(param), with a lower-case b; a null param yields "toboolean()".
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcTo_boolean extends SrcMethodCall {

    public SrcTo_boolean(final SrcExpression param) {
        super("toboolean");
        addParameter(param);
    }

}

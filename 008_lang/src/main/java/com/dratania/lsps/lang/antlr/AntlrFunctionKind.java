/*
 * Tells apart the three kinds of callable that AntlrFunction models.
 */
package com.dratania.lsps.lang.antlr;

public enum AntlrFunctionKind {
    FUNCTION,
    METHOD,
    CONSTRUCTOR,
}

package com.dratania.lsps.lang.signature;

/**
 * Flags a builder can set on a signature; FunctionSignature stores each one as a boolean.
 */
public enum Modifier {

    STATIC,

    /** For methods, to distinguish them from static functions. */
    METHOD,

    /** For constructors, to distinguish them from static functions. */
    CONSTRUCTOR,

    ABSTRACT,

    DEPRECATED,

    SIDE_EFFECT,

    EXTENSION_METHOD

}

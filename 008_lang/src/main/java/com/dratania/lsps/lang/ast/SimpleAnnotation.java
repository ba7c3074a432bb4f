/*
 * Fixed set of four annotation constants.
 */
package com.dratania.lsps.lang.ast;

public enum SimpleAnnotation {
    SIDE_EFFECT, DEPRECATED, DISABLED, EXTENSION_METHOD
}

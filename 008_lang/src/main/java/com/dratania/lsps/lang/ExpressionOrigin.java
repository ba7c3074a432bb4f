package com.dratania.lsps.lang;

import java.io.Serializable;

/**
 * Where an expression comes from: the model element and its property holding the source text.
 */
public class ExpressionOrigin implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Origin of expressions not taken from a model element */
    public static final ExpressionOrigin UNKNOWN = new ExpressionOrigin(null, null);

    /**
     * Either field may be null. UNKNOWN has both null.
     */
    private final String elementId;
    private final String property;

    /**
     * Both fields are Strings, so the origin serializes without further types.
     */
    public ExpressionOrigin(String elementId, String property) {
        this.elementId = elementId;
        this.property = property;
    }

    public String getElementId() {
        return elementId;
    }

    public String getProperty() {
        return property;
    }
}

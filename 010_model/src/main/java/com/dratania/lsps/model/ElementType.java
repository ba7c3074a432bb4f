/*
 * Coarse categories that model elements report through getElementType.
 */
package com.dratania.lsps.model;

public enum ElementType {
    CONTEXT_MODEL_ELEMENT, FLOW_ELEMENT, RELATIONSHIP, FLOW_ELEMENT_REFERENCE, GO_ELEMENT, VARIABLE, OTHER
}

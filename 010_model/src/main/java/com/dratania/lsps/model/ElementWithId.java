package com.dratania.lsps.model;

/**
 * Represents an element with ID. It might contain child elements.
 */
public interface ElementWithId extends ElementWithIdContainer {

    /**
     * Every element is uniquely identified using it's ID.
     */
    String getElementId();

    /**
     * Element type is used to differentiate internal elements of the model.
     */
    ElementType getElementType();

    /**
     * non-uniquely identifies the type of the model element within the model - i.e. Task, Choice, etc. See particular
     * model element types.
     */
    String getElementClass();

    /**
     * Name of the element within the model.
     */
    String getName();
}

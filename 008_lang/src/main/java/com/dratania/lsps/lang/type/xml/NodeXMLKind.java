package com.dratania.lsps.lang.type.xml;

/**
 * Kind of an XML node.
 *
 */
public enum NodeXMLKind {
    /**
     * The three places a value can be mapped to: an attribute, a child element, or the text value
     * of the element.
     */
    ATTRIBUTE,
    ELEMENT,
    VALUE
}

package com.dratania.lsps.modeler.diagram;

/**
 * Textual annotation that adds one string link property.
 */
public interface ElementHyperlink extends TextualAnnotation {

    String getLink();

    void setLink(String value);
}

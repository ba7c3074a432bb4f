/*
 * Textual annotation that adds one string link property.
 */
package com.dratania.lsps.modeler.diagram;

public interface DiagramHyperlink extends TextualAnnotation {

    String getLink();

    void setLink(String value);
}

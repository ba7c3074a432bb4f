/*
 * Annotation node that carries one text string.
 */
package com.dratania.lsps.modeler.diagram;

public interface TextualAnnotation extends DiagramAnnotation {

    String getText();

    void setText(String value);
}

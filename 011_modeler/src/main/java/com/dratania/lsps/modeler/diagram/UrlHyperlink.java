/*
 * Textual annotation that adds one URL string property.
 */
package com.dratania.lsps.modeler.diagram;

public interface UrlHyperlink extends TextualAnnotation {

    String getUrl();

    void setUrl(String value);
}

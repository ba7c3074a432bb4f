package com.dratania.lsps.lang.doc;

/**
 * Interface implemented by all nodes of documentation text.
 *
 */
public interface DocTextElement {

    /**
     * This returns the element's readable text. For a link it is the label if there is one,
     * otherwise the link.
     */
    String asPlainText();

}

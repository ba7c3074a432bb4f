package com.dratania.lsps.lang.doc;

/**
 * Represents in syntax tree a plain text fragment of a comment.
 *
 */
class TextNode implements DocNode {

    /** The text */
    private final String value;

    TextNode(String value) {
        // Stored as given, whitespace included.
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

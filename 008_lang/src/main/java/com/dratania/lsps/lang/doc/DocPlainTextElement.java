/*
 * Wraps one literal piece of comment text. DocCommentParser creates one for each text fragment,
 * and for inline tags other than {@code @code} and {@code @link}, using the tag's raw source.
 */
package com.dratania.lsps.lang.doc;

/**
 * Represents plain text fragment.
 *
 */
public class DocPlainTextElement implements DocTextElement {

    /** Element's plain text value */
    public final String text;

    public DocPlainTextElement(String text) {
        this.text = text;
    }

    /**
     * Untrimmed here; DocText trims only the joined result.
     */
    @Override
    public String asPlainText() {
        return text;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DocPlainTextElement [text=")
            .append(text)
            .append("]");
        return builder.toString();
    }

}

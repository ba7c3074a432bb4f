package com.dratania.lsps.lang.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a fragment of plain text or form text containing code elements and references.
 * For example:
 * <pre>
 *     This is documented text containing <b>{@link code}</b>.
 * </pre>
 * The text element just contains the structure of the documented text.
 *
 */
public class DocText {

    /** Ordered list of {@link DocTextElement}s forming the documentation text. */
    private final List<DocTextElement> elements;

    /**
     * The list is copied, then made unmodifiable, so the caller's list cannot change this text.
     */
    public DocText(List<DocTextElement> elements) {
        this.elements = Collections.unmodifiableList(new ArrayList<DocTextElement>(elements));
    }

    /**
     * The elements are joined with nothing between them and only the ends are trimmed, so inner
     * spacing comes from the text fragments. A null element value is added as "null".
     */
    public String asPlainText() {
        StringBuilder builder = new StringBuilder();
        for (DocTextElement el : elements) {
            builder.append(el.asPlainText());
        }

        return builder.toString().trim();
    }

    public List<DocTextElement> getElements() {
        return elements;
    }

    @Override
    public String toString() {
        return asPlainText();
    }

}

package com.dratania.lsps.lang.doc;

/**
 * Represents source code reference embedded into text. For example,
 * Javadoc tag {@code @link} creates text element that represents the
 * reference.
 *
 */
public class DocLinkTextElement implements DocTextElement {

    /** Source code reference */
    private final String link;

    /** Reference label */
    private final String label;

    /**
     * A null label means the link has no label text.
     */
    public DocLinkTextElement(String link, String label) {
        this.link = link;
        this.label = label;
    }

    @Override
    public String asPlainText() {
        // When a label is present it is shown instead of the link target.
        return label != null ? label : link;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DocLinkTextElement [link=")
            .append(link)
            .append(", label=")
            .append(label)
            .append("]");
        return builder.toString();
    }

}

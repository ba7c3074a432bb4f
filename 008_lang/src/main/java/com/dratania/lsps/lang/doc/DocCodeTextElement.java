package com.dratania.lsps.lang.doc;

/**
 * Represents source code directly embedded into text. For example,
 * Javadoc tag {@code @code} creates text element that should be
 * interpreted as source code.
 *
 */
public class DocCodeTextElement implements DocTextElement {

    /** Code embedded in text. Can contain {@code null} */
    public final String code;

    /**
     * The value may be null, and asPlainText then returns null as it is.
     */
    public DocCodeTextElement(String code) {
        this.code = code;
    }

    /**
     * This returns the raw code with no markers around it, so joined text loses the fact that it
     * was code.
     */
    @Override
    public String asPlainText() {
        return code;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DocCodeTextElement [code=")
            .append(code)
            .append("]");
        return builder.toString();
    }

}

/*
 * Holds the name and parsed description of one {@code @throws} entry. DocCommentParser takes the
 * name from the first word of the tag text and builds the description from the rest, and Doc keeps
 * these in its errors list.
 */
package com.dratania.lsps.lang.doc;

/**
 * Represents model of {@code @throws} tag.
 *
 */
public class DocError {

    /** Reference to documented error */
    private final String errorName;

    /** Documentation of the error */
    private final DocText description;

    public DocError(String errorName, DocText description) {
        this.errorName = errorName;
        this.description = description;
    }

    public String getErrorName() {
        return errorName;
    }

    public DocText getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // The description prints as the trimmed plain text from DocText.toString.
        StringBuilder builder = new StringBuilder();
        builder.append("DocError [errorName=")
            .append(errorName)
            .append(", description=")
            .append(description)
            .append("]");
        return builder.toString();
    }

}

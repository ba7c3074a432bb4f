package com.dratania.lsps.lang.doc;

import java.util.List;

/**
 * Top-level class representing doc comment for type declaration, field declaration, or method declaration.
 * Contains all parts of documentation comment.
 *
 */
public class Doc {

    /** General description of type declaration, field declaration, or method declaration */
    private DocText description;

    /** List of parameters documented by {@code @param} tag */
    private List<DocParam> params;

    /** List of errors documented by {@code @throws} tag */
    private List<DocError> errors;

    /** General description of returning data documented by {@code @return} tag */
    private DocText returnDoc;

    /**
     * The lists are stored without copying. A list passed in here is shared with whoever built it.
     */
    public Doc(DocText description, List<DocParam> params, List<DocError> errors, DocText returnDoc) {
        this.description = description;
        this.params = params;
        this.errors = errors;
        this.returnDoc = returnDoc;
    }

    public DocText getDescription() {
        return description;
    }

    /**
     * This returns the stored list itself, not a copy.
     */
    public List<DocParam> getParams() {
        return params;
    }

    public List<DocError> getErrors() {
        return errors;
    }

    public DocText getReturnDoc() {
        return returnDoc;
    }

    /**
     * Lists and texts are rendered through their own toString; a DocText prints as its trimmed
     * plain text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Doc [description=")
            .append(description)
            .append(", params=")
            .append(params)
            .append(", errors=")
            .append(errors)
            .append(", returnDoc=")
            .append(returnDoc)
            .append("]");
        return builder.toString();
    }

}

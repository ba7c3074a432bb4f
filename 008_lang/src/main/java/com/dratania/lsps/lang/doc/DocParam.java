package com.dratania.lsps.lang.doc;

/**
 * Represents model of {@code @param} tag.
 *
 */
public class DocParam {

    /** Name of the documented parameter */
    private final String name;

    /** Documentation of the parameter */
    private final DocText description;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public DocParam(String name, DocText description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public DocText getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // For debugging; the description prints through its own toString.
        return "DocParam [name=" + name + ", description=" + description + "]";
    }
}

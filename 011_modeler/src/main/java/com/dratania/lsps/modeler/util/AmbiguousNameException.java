/*
 * Resolution failure that carries the name found to be ambiguous; the message quotes that name.
 */
package com.dratania.lsps.modeler.util;

/**
 * Exception for ambiguous names.
 */
public class AmbiguousNameException extends ResolvingException {
    private static final long serialVersionUID = 3502310157940399428L;

    private final String ambiguousName;

    public AmbiguousNameException(String ambiguousName) {
        super("Name '" + ambiguousName + "' is ambiguous.");
        // The name is kept apart from the message so callers can read it without parsing text.
        this.ambiguousName = ambiguousName;
    }

    public String getAmbiguousName() {
        return ambiguousName;
    }

}

/*
 * Language exception that carries, besides its message, a Type supplied by the thrower and read
 * back through getGuessedType; being package-private, only parser-package code can name it.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.exception.LanguageException;
import com.dratania.lsps.lang.type.Type;

class AmbiguousMethodException extends LanguageException {

    private static final long serialVersionUID = 1L;

    private final Type guessedType;

    public AmbiguousMethodException(Type guessedType, String message) {
        super(message);
        this.guessedType = guessedType;
    }

    public Type getGuessedType() {
        return guessedType;
    }
}

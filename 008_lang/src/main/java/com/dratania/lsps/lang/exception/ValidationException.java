/*
 * Carries a validation message plus an optional source position made of offset, length and line,
 * each kept as a nullable Integer. Every constructor funnels into the five-argument one, which
 * hands message and cause to LanguageException and stores the position. The ASTNode form copies
 * begin index, length and line from the node, while the other forms leave missing parts null.
 */
package com.dratania.lsps.lang.exception;

import com.dratania.lsps.lang.ast.ASTNode;

public class ValidationException extends LanguageException {
    private static final long serialVersionUID = 1L;

    /**
     * Null when no position was given, so callers must check before unboxing.
     */
    private final Integer offset;
    private final Integer length;
    private final Integer line;

    public ValidationException(String message) {
        this(message, null, null, null);
    }

    public ValidationException(String message, Throwable cause) {
        this(message, cause, null, null, null);
    }

    public ValidationException(String message, Integer offset, Integer length, Integer line) {
        this(message, null, offset, length, line);
    }

    /**
     * The node must be non-null; its begin index becomes the offset.
     */
    public ValidationException(String message, ASTNode node) {
        this(
                message, null,
                node.getBeginIndex(),
                node.getLength(),
                node.getLine()
        );
    }

    public ValidationException(
            String message, Throwable cause, Integer offset, Integer length, Integer line
    ) {
        super(message, cause);
        this.offset = offset;
        this.length = length;
        this.line = line;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getLine() {
        return line;
    }
}

/*
 * Adds a debug line number to an AST node's text range and starting line.
 */
package com.dratania.lsps.lang.ast;

/**
 * A node in AST (has range and line).
 */
public class ASTInfoImpl extends ASTNodeImpl implements ASTInfo {
    private final int debugLine;

    public ASTInfoImpl(String fullText, int startIndex, int endIndex, int line, int debugLine) {
        super(fullText, startIndex, endIndex, line);
        this.debugLine = debugLine;
    }

    /**
     * Covers the whole text through the single-text ASTNodeImpl constructor, with the line and the
     * debug line both zero.
     */
    public ASTInfoImpl(String fullText) {
        super(fullText);
        this.debugLine = 0;
    }

    @Override
    public int getDebugLine() {
        return debugLine;
    }
}

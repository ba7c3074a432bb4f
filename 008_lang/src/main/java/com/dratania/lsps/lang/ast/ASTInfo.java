package com.dratania.lsps.lang.ast;

/**
 * A node in AST.
 */
public interface ASTInfo extends ASTNode {
    /**
     * A shared placeholder node with empty text, zero range, line 0 and debug line 0.
     */
    ASTInfo EMPTY = new ASTInfoImpl("", 0, 0, 0, 0);

    int getDebugLine();
}

package com.dratania.lsps.lang.ast;

/**
 * Visitor for AstTypes.
 */
public interface AstTypeVisitor {
    void visit(AstType type);
}

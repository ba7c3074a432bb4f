/*
 * Stands for the void type among parsed AntlrType nodes; it prints as "void" and sends visitors to
 * their AntlrVoidType overload.
 */
package com.dratania.lsps.lang.antlr;

import org.antlr.runtime.tree.Tree;

/**
 * Void type.
 */
public class AntlrVoidType extends AntlrType {
    protected AntlrVoidType(Tree tree) {
        super(tree);
    }

    @Override
    public String toString() {
        return "void";
    }

    @Override
    public <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}

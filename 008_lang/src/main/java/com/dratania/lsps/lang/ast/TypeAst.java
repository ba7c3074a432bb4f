package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.Type;

/**
 * AST node of a type written in source text, with the type it denotes.
 */
public class TypeAst extends ASTNodeImpl {
    private final Type type;

    public TypeAst(final ASTNode node, final Type type) {
        // Source position and text come from the given node. The type is only attached.
        super(node);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}

/*
 * Syntax node pairing a constraint identifier string, required non-null, with its source position.
 */
package com.dratania.lsps.lang.ast;

import java.util.Objects;

public class ConstraintIdAst extends ASTNodeImpl {
    private final String id;

    public ConstraintIdAst(ASTNode node, String id) {
        super(node);
        this.id = Objects.requireNonNull(id);
    }

    public String getId() {
        return id;
    }
}

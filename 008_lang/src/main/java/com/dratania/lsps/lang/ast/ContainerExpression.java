package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.ContainerType;

import java.util.List;

/**
 * Common supertype for container literal expressions (list / set / map).
 */
public abstract class ContainerExpression extends Expression {

    /**
     * Package-private, so only this package defines container kinds; the type is always a
     * container type.
     */
    ContainerExpression(ASTInfo info, ContainerType type) {
        super(info, type);
    }

    public abstract List<Expression> getItemExpressions();
}

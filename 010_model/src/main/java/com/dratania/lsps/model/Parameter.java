/*
 * A name paired with an expression; toString shows only the expression.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.ast.Expression;

public final class Parameter extends AbstractModelElement {
    private final String name;
    private final Expression data;

    public Parameter(String name, Expression data) {
        super(null);
        this.name = name;
        this.data = data;
    }

    public Expression getData() {
        return data;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Shows only the expression and leaves the name out.
        return data.toString();
    }
}

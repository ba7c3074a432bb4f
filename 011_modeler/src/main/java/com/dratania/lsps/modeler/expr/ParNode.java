package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.common.Assert;

/**
 * Expression parentheses node.
 */
public class ParNode extends AbstractNode {
    private AbstractNode value;

    /**
     * Creates new parentheses node with the given expression.
     * @param value an expression to be added into parentheses
     */
    public ParNode(final AbstractNode value) {
        // Null is rejected here, so build can always render the inner value.
        this.value = Assert.checkNotNull(value, "value");
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        builder.append('(');
        this.value.build(builder);
        builder.append(')');
    }
}

package com.dratania.lsps.modeler.expr;

/**
 * Abstract expression node.
 */
public abstract class AbstractNode {
    /**
     * Default constructor.
     */
    public AbstractNode() {
    }

    @Override
    public String toString() {
        // A fresh builder per call means the rendering always starts at indent 0, whatever indent
        // a parent builder had when this node was nested.
        final ExpressionBuilder builder = new ExpressionBuilder();
        this.build(builder);
        return builder.getContents();
    }

    /**
     * Builds the node using the given expression builder.
     * @param builder the builder to be used
     */
    abstract public void build(final ExpressionBuilder builder);
}

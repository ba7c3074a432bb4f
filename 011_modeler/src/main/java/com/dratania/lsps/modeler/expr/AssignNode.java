package com.dratania.lsps.modeler.expr;

/**
 * Assignment node.
 */
public class AssignNode extends AbstractNode {
    /**
     * Both operands are rendered on every build and must not be null, or build throws.
     */
    private final AbstractNode left;
    private final AbstractNode right;

    /**
     * Creates new assignment node with given left and right operands.
     * @param left variable or field
     * @param right assigned value
     */
    public AssignNode(final AbstractNode left, final AbstractNode right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        this.left.build(builder);
        builder.append(" := ");
        // The right operand gets one extra indentation level, so newlines inside a multi-line
        // value line up under the assignment; the old indent is restored afterwards.
        final int indent = builder.getIndent();
        builder.setIndent(indent + builder.getIndentationSize());
        this.right.build(builder);
        builder.setIndent(indent);
    }
}

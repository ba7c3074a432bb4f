package com.dratania.lsps.modeler.expr;

/**
 * If-then-else expression node.
 */
public class IfThenElseNode extends AbstractNode {
    private final AbstractNode conditionNode;
    private final AbstractNode thenNode;
    private final AbstractNode elseNode;

    /**
     * Creates if-then node.
     * @param conditionNode node which will be evaluated as a condition
     * @param thenNode the body of if-then node
     */
    public IfThenElseNode(final AbstractNode conditionNode, final AbstractNode thenNode) {
        this(conditionNode, thenNode, null);
    }

    /**
     * Creates new if-then-else node.
     * @param conditionNode node which will be evaluated as a condition
     * @param thenNode expression node if the condition will be evaluated as true
     * @param elseNode expression node if the condition will be evaluated as false, {@code null} if there
     * are no else statements
     */
    public IfThenElseNode(final AbstractNode conditionNode, final AbstractNode thenNode, final AbstractNode elseNode) {
        this.conditionNode = conditionNode;
        this.thenNode = thenNode;
        this.elseNode = elseNode;
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        // Unlike foreach, everything stays on one line with no indentation change, for example "if
        // c then a else b end".
        builder.append("if ");
        this.conditionNode.build(builder);
        builder.append(" then ");
        this.thenNode.build(builder);
        // A null else node leaves out the whole else branch; condition and then nodes must be
        // non-null.
        if (this.elseNode != null) {
            builder.append(" else ");
            this.elseNode.build(builder);
        }
        builder.append(" end");
    }
}

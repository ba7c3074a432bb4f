package com.dratania.lsps.modeler.expr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Node holding several sequential statements.
 */
public class ChainedNode extends AbstractNode {
    private List<AbstractNode> nodes;

    /**
     * Creates new empty chained node.
     */
    public ChainedNode() {
        // Delegates with an empty list so the copy in the other constructor still yields a mutable
        // list that add can grow.
        this(Collections.<AbstractNode>emptyList());
    }

    /**
     * Creates new chained node and initializes it with the given statements.
     * @param nodes statements to be initially added to the node
     */
    public ChainedNode(final List<AbstractNode> nodes) {
        // The list is copied, so later changes to the caller's list do not reach this node.
        this.nodes = new ArrayList<AbstractNode>(nodes);
    }

    /**
     * Adds statement to the node.
     * @param node statement to be added to the node
     */
    public void add(final AbstractNode node) {
        this.nodes.add(node);
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        final Iterator<AbstractNode> it = this.nodes.iterator();
        while (it.hasNext()) {
            final AbstractNode element = it.next();
            element.build(builder);
            // A separator goes only between statements: no trailing semicolon, and an empty node
            // renders as nothing.
            if (it.hasNext()) {
                builder.append(";");
                builder.newLine();
            }
        }
    }
}

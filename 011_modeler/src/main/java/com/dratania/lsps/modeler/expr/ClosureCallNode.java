package com.dratania.lsps.modeler.expr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Closure call node.
 */
public class ClosureCallNode extends AbstractNode {
    private final AbstractNode node;
    private final List<AbstractNode> args;

    /**
     * Creates new closure call node.
     * @param node closure to be called
     * @param args call arguments
     */
    public ClosureCallNode(final AbstractNode node, final List<? extends AbstractNode> args) {
        this.node = node;
        // The arguments are copied into a mutable list so addArg and addArgs can extend it without
        // touching the caller's list.
        this.args = new ArrayList<AbstractNode>(args);
    }

    /**
     * Creates new closure call node.
     * @param node closure variable to be called
     * @param args call arguments
     */
    public ClosureCallNode(final String node, final List<? extends AbstractNode> args) {
        this(new TextNode(node), args);
    }

    /**
     * Creates new closure call node.
     * @param node closure to be called
     * @param args call arguments
     */
    public ClosureCallNode(final AbstractNode node, final String... args) {
        // Each string is wrapped in a TextNode, so a null or blank argument renders as "null".
        this(node, textNodes(args));
    }

    /**
     * Creates new closure call node.
     * @param node closure variable to be called
     * @param args call arguments
     */
    public ClosureCallNode(final String node, final String... args) {
        this(new TextNode(node), textNodes(args));
    }

    /**
     * An empty array gives an empty argument list, which renders as "f()".
     */
    private static List<TextNode> textNodes(final String[] strings) {
        final List<TextNode> nodes = new ArrayList<TextNode>();
        for (String string : strings) {
            nodes.add(new TextNode(string));
        }
        return nodes;
    }

    /**
     * Adds new call argument to the node.
     * @param arg argument value
     */
    public void addArg(final AbstractNode arg) {
        args.add(arg);
    }

    /**
     * Adds new call argument to the node.
     * @param arg argument value expression
     */
    public void addArg(final String arg) {
        this.addArg(new TextNode(arg));
    }

    /**
     * Adds arguments to the node.
     * @param nodes argument values
     */
    public void addArgs(final Collection<? extends AbstractNode> nodes) {
        args.addAll(nodes);
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        this.node.build(builder);
        // Arguments are rendered comma-and-space separated on one line, for example f(a, b); the
        // callee node is emitted as-is before the parenthesis.
        builder.append('(');
        final Iterator<AbstractNode> it = this.args.iterator();
        while (it.hasNext()) {
            final AbstractNode element = it.next();
            element.build(builder);
            if (it.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append(')');
    }
}

package com.dratania.lsps.modeler.expr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract collection expression node.
 */
public abstract class CollectionNode extends AbstractNode {
    /**
     * The items are copied into an ArrayList so that add works even when the caller passed an
     * immutable list.
     */
    private final List<AbstractNode> items;

    /**
     * Creates new collection node pre-filled with the given items.
     * @param items collection items
     */
    public CollectionNode(final List<? extends AbstractNode> items) {
        this.items = new ArrayList<AbstractNode>(items);
    }

    /**
     * @return left collection bracket
     */
    protected abstract char getLeftBracket();

    /**
     * @return returns right collection bracket
     */
    protected abstract char getRightBracket();

    /**
     * Adds new item to the collection node.
     * @param node new item
     */
    public void add(final AbstractNode node) {
        this.items.add(node);
    }

    /**
     * @return for empty collection it returns {@code true}, {@code false} otherwise
     */
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    /**
     * @return returns collection size
     */
    public int size() {
        return this.items.size();
    }

    /**
     * Returns item with given index.
     * @param index the index of the collection item
     * @return item on given index in the collection
     */
    public AbstractNode get(final int index) {
        return this.items.get(index);
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        // An empty collection renders only its brackets, such as "[]" or "{}", and leaves the
        // indent untouched.
        if (this.isEmpty()) {
            builder.append(this.getLeftBracket());
            builder.append(this.getRightBracket());
            return;
        }

        final int oldIndent = builder.getIndent();
        builder.append(this.getLeftBracket());
        // Items after the first go on new lines indented one level deeper. The first item stays on
        // the bracket's line, so "[a,\n  b]" results at base indent 0.
        builder.setIndent(oldIndent + builder.getIndentationSize());

        final Iterator<AbstractNode> it = this.items.iterator();
        while (it.hasNext()) {
            final AbstractNode element = it.next();
            element.build(builder);
            if (it.hasNext()) {
                builder.append(',');
                builder.newLine();
            }
        }

        // The closing bracket follows the last item on its line; the indent is restored only after
        // it.
        builder.append(this.getRightBracket());
        builder.setIndent(oldIndent);
    }
}

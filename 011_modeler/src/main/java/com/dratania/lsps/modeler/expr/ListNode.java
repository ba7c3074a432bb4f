package com.dratania.lsps.modeler.expr;

import java.util.Collections;
import java.util.List;

/**
 * List collection expression node.
 */
public class ListNode extends CollectionNode {
    /**
     * Creates new list node pre-filled with the given items.
     * @param items collection items
     */
    public ListNode(final List<? extends AbstractNode> items) {
        super(items);
    }

    /**
     * Creates new empty list node.
     */
    public ListNode() {
        this(Collections.<AbstractNode>emptyList());
    }

    @Override
    protected char getLeftBracket() {
        // Square brackets distinguish list literals from sets, which use braces.
        return '[';
    }

    @Override
    protected char getRightBracket() {
        return ']';
    }
}

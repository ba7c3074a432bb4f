package com.dratania.lsps.modeler.expr;

import java.util.Collections;
import java.util.List;

/**
 * Set collection expression node.
 */
public class SetNode extends CollectionNode {
    /**
     * Creates new set node pre-filled with the given items.
     * @param items collection items
     */
    public SetNode(final List<? extends AbstractNode> items) {
        super(items);
    }

    /**
     * Creates new empty set node.
     */
    public SetNode() {
        this(Collections.<AbstractNode>emptyList());
    }

    @Override
    protected char getLeftBracket() {
        // Braces distinguish set literals from lists, which use square brackets.
        return '{';
    }

    @Override
    protected char getRightBracket() {
        return '}';
    }
}

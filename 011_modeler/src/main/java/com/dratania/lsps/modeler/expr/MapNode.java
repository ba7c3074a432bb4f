/*
 * Renders a map literal from key and value nodes, writing each pair as "key -> value" inside
 * square brackets through the shared ExpressionBuilder, in the order put was called. Entries are
 * kept in a list rather than a map, so putting the same key twice gives two entries in the output.
 */
package com.dratania.lsps.modeler.expr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Map collection expression node.
 */
public class MapNode extends AbstractNode {
    private static final String MAP_ARROW = "->";

    private static final class Entry {
        private final AbstractNode key;
        private final AbstractNode value;

        public Entry(final AbstractNode key, final AbstractNode value) {
            this.key = key;
            this.value = value;
        }
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    /**
     * Creates new map node.
     */
    public MapNode() {
    }

    /**
     * Puts new entry to the map.
     * @param key the entry key
     * @param value the entry value
     */
    public void put(final AbstractNode key, final AbstractNode value) {
        entries.add(new Entry(key, value));
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        final int oldIndent = builder.getIndent();
        builder.append('[');

        // An empty map renders as [->], unlike an empty ListNode, which renders as [].
        if (entries.isEmpty()) {
            builder.append(MAP_ARROW);
        } else {
            // Entries after the first start on a new line indented two spaces deeper than the
            // caller's indent, e.g. indent 4 becomes 6.
            builder.setIndent(oldIndent + builder.getIndentationSize());
            final Iterator<Entry> it = entries.iterator();
            while (it.hasNext()) {
                final Entry entry = it.next();
                entry.key.build(builder);
                builder.append(' ');
                builder.append(MAP_ARROW);
                builder.append(' ');
                entry.value.build(builder);
                if (it.hasNext()) {
                    builder.append(',');
                    builder.newLine();
                }
            }
        }

        builder.append(']');
        // Restores the caller's indent so later newlines outside this map are not indented deeper.
        builder.setIndent(oldIndent);
    }
}

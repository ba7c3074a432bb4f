/*
 * Replacement for FilterTreeTable of the FilterTable add-on (org.tepi.filtertable, not on Maven
 * Central), written from the calls of the form renderer: a FilterTable over a hierarchical
 * container that keeps which items are expanded and tells its expand and collapse listeners. It
 * is drawn by Vaadin's Table, which lists every item of the container, so the tree is not drawn
 * with indentation and toggles.
 */
package org.tepi.filtertable;

import com.vaadin.data.Container;
import com.vaadin.ui.Tree;

import java.util.HashSet;
import java.util.Set;

public class FilterTreeTable extends FilterTable {
    private static final long serialVersionUID = 1L;

    private final Set<Object> expanded = new HashSet<Object>();

    /**
     * Items start collapsed.
     */
    public boolean isCollapsed(Object itemId) {
        return !expanded.contains(itemId);
    }

    public void setCollapsed(Object itemId, boolean collapsed) {
        if (isCollapsed(itemId) == collapsed) return;
        if (collapsed) {
            expanded.remove(itemId);
            fireEvent(new Tree.CollapseEvent(this, itemId));
        } else {
            expanded.add(itemId);
            fireEvent(new Tree.ExpandEvent(this, itemId));
        }
    }

    public boolean setChildrenAllowed(Object itemId, boolean areChildrenAllowed) {
        return ((Container.Hierarchical) getContainerDataSource()).setChildrenAllowed(itemId, areChildrenAllowed);
    }

    public boolean setParent(Object itemId, Object newParentId) {
        return ((Container.Hierarchical) getContainerDataSource()).setParent(itemId, newParentId);
    }

    @Override
    public boolean removeAllItems() {
        expanded.clear();
        return super.removeAllItems();
    }

    public void addExpandListener(Tree.ExpandListener listener) {
        addListener(Tree.ExpandEvent.class, listener, Tree.ExpandListener.EXPAND_METHOD);
    }

    public void addCollapseListener(Tree.CollapseListener listener) {
        addListener(Tree.CollapseEvent.class, listener, Tree.CollapseListener.COLLAPSE_METHOD);
    }
}

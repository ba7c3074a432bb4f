/*
 * Wraps one ui::TreeItem record so a tree component can read its data, localized label, expanded
 * flag and children. Children come from the record's own children property or, when that is
 * absent, from the owner component's children closure, whose result is written back into the
 * record. The resulting child list is cached per instance and wrapped into further TreeItems that
 * share the same owner. Equality and hashing depend only on the record.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.LspsHolderWrapperConverter;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Wrapper of tree item value.
 * Should match definition of {@code ui::TreeItem} LSPS record.
 */
public final class TreeItem implements Serializable {

    /**
     * The owner supplies localization, the screen namespace and the fallback children closure for
     * this item and all its descendants.
     */
    private final UIComponent owner;
    @SuppressWarnings("PublicField")
    public final Variant.RecordVariant record;

    public TreeItem(Variant.RecordVariant record, UIComponent owner) {
        this.record = record;
        // The record's type is checked before the owner is stored.
        this.record.checkSubtypeOf("ui::TreeItem");
        this.owner = owner;
    }

    public Object getData() {
        return getDataVariant().valueOrNull();
    }

    public Variant<Object> getDataVariant() {
        return record.getPropertyValue("data");
    }

    public String getLocalizedLabel() {
        String label = record.getPropertyValue("label").string().valueOrNull();
        return owner.getComponentData().getLocalizedString(label, owner);
    }

    public boolean isExpanded() {
        return record.getPropertyValue("expanded").bool().or(false);
    }

    public void setExpanded(boolean expanded) {
        record.get().setProperty("expanded", expanded);
    }

    /**
     * Transient, so after deserialization the children are looked up again on first access.
     */
    private transient List<TreeItem> cachedChildren = null;

    public List<TreeItem> getChildren() {
        if (cachedChildren == null) {
            Variant.CollectionVariant<Collection<RecordHolder>, RecordHolder> children =
                    record.getPropertyValue("children").collectionOf(RecordHolder.class);
            // The closure runs only when the record has no children, and it receives the record as
            // its argument.
            if (children.isAbsent()) {
                children = runOwnerChildrenClosure();
                if (children.isPresent()) {
                    // Storing the closure result in the record means later reads, including by
                    // maybeContainsChildren, find the children without calling the closure again.
                    ListHolder list = owner.getComponentData().getScreen().getScreenContext().getNamespace().createList(children.get());
                    record.get().setProperty("children", list);
                }
            }
            if (children.isAbsent()) {
                throw children.fail("Both TreeItem.children and " + children.getOrigin() + " is null");
            }
            cachedChildren = toTreeItems(children, owner);
        }
        // Callers get a read-only view of the cached list, so they cannot alter the cache.
        return Collections.unmodifiableList(cachedChildren);
    }

    public boolean maybeContainsChildren() {
        if (cachedChildren != null) {
            return !isLeaf();
        } else {
            Variant.CollectionVariant<Collection<RecordHolder>, RecordHolder> children =
                    record.getPropertyValue("children").collectionOf(RecordHolder.class);
            // Avoids running the closure: the item counts as a leaf only when children is present
            // and empty. For example, an absent children property returns true, because the
            // closure may still supply children.
            boolean leaf = children.isPresent() && children.isNullOrEmpty();
            return !leaf;
        }
    }

    public boolean isLeaf() {
        return getChildren().isEmpty();
    }

    public static List<TreeItem> toTreeItems(Variant.CollectionVariant<? extends Collection<RecordHolder>, RecordHolder> treeItems, UIComponent owner) {
        List<TreeItem> c = new ArrayList<>(treeItems.size());
        for (Variant<RecordHolder> child : treeItems) {
            c.add(new TreeItem(child.record(), owner));
        }
        return c;
    }

    private Variant.CollectionVariant<Collection<RecordHolder>, RecordHolder> runOwnerChildrenClosure() {
        return Variant.definitionOf(owner)
                .getPropertyValue("children").closure()
                .inScope(owner).call(record.get()).collectionOf(RecordHolder.class);
    }

    /**
     * The owner is ignored, so two wrappers of the same record with different owners are equal,
     * which matches hashCode.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TreeItem treeItem = (TreeItem) o;
        if (!record.equals(treeItem.record)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return record.hashCode();
    }

    @Override
    public String toString() {
        return record.toString();
    }

    public Serializable getWrappedDataVaadin() {
        return LspsHolderWrapperConverter.wrap(getData(), owner.getComponentData().getScreen().getContextHolder());
    }

}

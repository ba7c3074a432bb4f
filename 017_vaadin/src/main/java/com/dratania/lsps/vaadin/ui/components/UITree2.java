/*
 * Builds a Vaadin tree lazily from the items produced by the definition's "root" closure. Each
 * item gets a fresh integer id, used as its Vaadin item id and kept in idToItem. Roots load on
 * refresh, and a node's children load only when it is first expanded. Items marked expanded, or
 * that cannot have children, are expanded right away, which loads their children recursively
 * through the expand listener. The field value is converted between tree item ids and the items'
 * data objects. Root record handles are retained by the screen and released on the next refresh.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.annotations.VisibleForTesting;
import com.google.gwt.thirdparty.guava.common.base.Objects;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.Item;
import com.vaadin.data.Validator;
import com.vaadin.data.util.converter.Converter;
import com.vaadin.server.Resource;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.Tree;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UITreeEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UITree2 extends Tree implements UIComponent, UIField {
    private final UIComponentData data;

    public UITree2(final UIComponentData data) {
        this.data = Preconditions.checkNotNull(data);
        // Each Vaadin item stores its caption and icon in these two properties, and captions are
        // read from the caption property.
        addContainerProperty(CAPTION_PROPERTY, String.class, "");
        addContainerProperty(ICON_PROPERTY, Resource.class, null);
        setItemCaptionPropertyId(CAPTION_PROPERTY);
        setItemCaptionMode(AbstractSelect.ItemCaptionMode.PROPERTY);
        setItemIconPropertyId(ICON_PROPERTY);
        addExpandListener(new ExpandListener() {
            @Override
            public void nodeExpand(final ExpandEvent event) {
                // Marks the item expanded and fires the event before loading children. populate
                // returns early for nodes that are already loaded.
                final TreeItem treeItem = get((Integer) event.getItemId());
                treeItem.setExpanded(true);
                UIComponents.fireAndProcess(new UITreeEvent(UITree2.this, treeItem));
                populate((Integer) event.getItemId());
            }
        });
        addCollapseListener(new CollapseListener() {
            @Override
            public void nodeCollapse(final CollapseEvent event) {
                final TreeItem treeItem = get((Integer) event.getItemId());
                treeItem.setExpanded(false);
                UIComponents.fireAndProcess(new UITreeEvent(UITree2.this, treeItem));
            }
        });
        final Class<?> modelType = new LspsProperty(this).getType();
        setConverter(new Converter<Object, Object>() {
            @Override
            public Object convertToModel(final Object value, final Class<?> targetType, final Locale locale)
                    throws ConversionException {
                // The model value is the data of the item with the selected id; a null selection
                // stays null.
                return value == null ? null : get((Integer) value).getData();
            }

            @Override
            public Object convertToPresentation(
                    final Object value,
                    final Class<? extends Object> targetType,
                    final Locale locale)
                    throws ConversionException {
                // A linear search by data equality in which the first matching id wins. It returns
                // null when the value is not among the loaded items, for example a child of a node
                // never expanded.
                for (final Map.Entry<Integer, TreeItem> entry : idToItem.entrySet()) {
                    if (Objects.equal(entry.getValue().getData(), value))
                        return entry.getKey();
                }
                return null;
            }

            @Override
            public Class<Object> getModelType() {
                return (Class<Object>) modelType;
            }

            @Override
            public Class<Object> getPresentationType() {
                return (Class<Object>) (Class) Integer.class;
            }
        });
        UIComponents.afterCreate(this);
    }

    /**
     * Ids of nodes whose children have been loaded, so each node is populated at most once per
     * refresh.
     */
    private final Set<Integer> populated = new HashSet<>();
    private final Map<Integer, TreeItem> idToItem = new HashMap<>();

    private boolean isPopulated(final int nodeId) {
        return populated.contains(nodeId);
    }

    /**
     * Null until the roots are loaded; this also tells populate(null) whether it has already run
     * since the last refresh.
     */
    private List<TreeItem> roots = null;
    /**
     * The last id handed out; after each refresh, ids start again at 1.
     */
    private int idGenerator = 0;

    @VisibleForTesting
    TreeItem get(final int id) {
        final TreeItem result = idToItem.get(id);
        if (result == null) {
            throw new IllegalArgumentException(
                    "Parameter id: invalid value " + id + ": no tree item registered for such ID");
        }
        return result;
    }

    /**
     * A null parent loads the roots; any other id loads that node's children. Example: with two
     * roots where the first is expanded and has one child, root one gets id 1, its expansion loads
     * the child as id 2, and the second root gets id 3.
     */
    private void populate(final Integer parent) {
        final List<TreeItem> items;
        if (parent != null) {
            if (isPopulated(parent))
                return;
            populated.add(parent);
            items = get(parent).getChildren();
            if (items.isEmpty()) {
                // A node with no children loses its expand arrow.
                setChildrenAllowed(parent, false);
            }
        } else {
            if (roots != null)
                return;

            roots = TreeItem.toTreeItems(
                    Variant.definitionOf(this)
                            .getPropertyValue("root")
                            .closure()
                            .inScope(this)
                            .call()
                            .collectionOf(RecordHolder.class),
                    this);
            for (final TreeItem root : roots) {
                // Root handles stay retained by the screen until refresh() releases them.
                data.getScreen().registerValueToRetain(root.record.getHandle());
            }
            items = roots;
        }

        for (final TreeItem item : items) {
            // Both checks enforce that each new id is unused in the map and in the tree; either
            // failure is raised through the item's data variant.
            if (idToItem.put(++idGenerator, item) != null) {
                throw item
                        .getDataVariant()
                        .fail(this + " assertion failed: " + idGenerator + " registered multiple times");
            }
            final Item i = addItem(idGenerator);
            if (i == null) {
                throw item
                        .getDataVariant()
                        .fail(this + ": assertion failed: " + idGenerator + " is present multiple times in the tree");
            }
            i.getItemProperty(CAPTION_PROPERTY).setValue(item.getLocalizedLabel());
            i.getItemProperty(ICON_PROPERTY).setValue(getIcon(item));
            if (parent != null) {
                // The parent is set before any expansion, because a nested populate advances
                // idGenerator.
                setParent(idGenerator, parent);
            }
            // Collapsed items that may have children stay closed so their children load later. The
            // rest are expanded now, which fires the expand listener and populates them before the
            // next id is issued.
            if (!item.isExpanded() && item.maybeContainsChildren())
                continue;
            expandItem(idGenerator);
        }
    }

    /**
     * Has no icons by default; whatever this returns is stored in each item's icon property.
     */
    protected Resource getIcon(final TreeItem data) {
        return null;
    }

    /**
     * Clears the tree and all id bookkeeping and releases the retained roots before reloading, so
     * ids restart at 1. Because the data source is bound after populate, the value converter
     * searches the freshly loaded items.
     */
    @Override
    public void refresh() {
        removeAllItems();
        if (roots != null) {
            for (final TreeItem h : roots) {
                data.getScreen().unregisterValueToRetain(h.record.getHandle());
            }
        }
        roots = null;
        populated.clear();
        idToItem.clear();
        idGenerator = 0;
        populate(null);
        setPropertyDataSource(new LspsProperty(this));
        UIComponents.applyInputCommonProperties(this);
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return data;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    @Override
    public void validate() throws Validator.InvalidValueException {
        // Required is off during the inherited validation and restored afterwards, even on
        // failure.
        boolean r = isRequired();
        setRequired(false);
        try {
            super.validate();
        } finally {
            setRequired(r);
        }
    }

    private static final Object CAPTION_PROPERTY = "caption";
    private static final Object ICON_PROPERTY = "icon";
}

/*
 * Keeps one Row per item of the repeater's "data" list. On refresh it reuses rows by position,
 * creates missing ones and destroys the surplus. It then initializes the new components and
 * refreshes the reused ones. Each row has its own scope, and the scopes map links it to the row's
 * position. When a child evaluates in that scope, updateContextFor sets the "iterator" reference,
 * and the optional "idx" reference, to that row's value and index.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.AbstractComponentContainer;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UIRepeater2 {

    /**
     * One repeated item: its component is built from the content definition inside a scope of its
     * own.
     */
    private static class Row implements Serializable {
        public final UIComponentScope scope;
        private Variant<?> data;
        public final Decimal index;
        public final UIComponent component;
        private final UIComponentWithCustomScopes repeater;

        private Row(final UIComponentWithCustomScopes repeater, final Decimal index, final RecordHolder componentDefinition) {
            scope = new UIComponentScope(repeater);
            this.index = index;
            component = repeater.getComponentData().getScreen().createUIComponent(repeater, componentDefinition, scope);
            this.repeater = repeater;
        }

        /**
         * The old handle is released before the new one is retained, so setData(null) only
         * releases.
         */
        public void setData(final Variant<?> data) {
            if (this.data != null && this.data.hasHandle()) {
                component.getComponentData().getScreen().unregisterValueToRetain(this.data.getHandle());
            }
            this.data = data;
            if (data != null && data.hasHandle()) {
                component.getComponentData().getScreen().registerValueToRetain(data.getHandle());
            }
        }

        public Object getData() {
            return data == null ? null : data.valueOrNull();
        }

        /**
         * Removal casts the repeater to AbstractComponentContainer, so it must be such a
         * container.
         */
        public void destroy() {
            component.getComponentData().getScreen().unregisterUIComponent(component);
            setData(null);
            ((AbstractComponentContainer) repeater).removeComponent(component);
        }
    }

    /**
     * A row at position i has index i, because rows are only appended at the end and removed from
     * the end.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * Maps each live row's scope to its position in rows and is kept in step with rows on create
     * and destroy.
     */
    private final Map<UIComponentScope, Integer> scopes = new HashMap<>();
    /**
     * Filled by refreshRecursively and cleared at the start of each refresh; the getter returns
     * this live set.
     */
    private final Set<UIComponent> refreshedComponents = new HashSet<>();
    private final UIComponentWithCustomScopes repeater;

    public UIRepeater2(final UIComponentWithCustomScopes repeater) {
        this.repeater = Preconditions.checkNotNull(repeater);
    }

    /**
     * Non-record values are skipped, and a record shown in two rows appears once.
     */
    public Set<RecordHolder> getShownRecords() {
        final Set<RecordHolder> set = new HashSet<>();
        for (final Row row : rows) {
            final Object value = row.getData();
            if (value instanceof RecordHolder) {
                set.add((RecordHolder) value);
            }
        }
        return set;
    }

    public void destroyRows() {
        destroyRows(rows);
    }

    /**
     * Removing the scope stops updateContextFor from resolving it, and clear() on a subList
     * removes those rows from the backing list.
     */
    private void destroyRows(final List<Row> rowsToClear) {
        for (final Row row : rowsToClear) {
            row.destroy();
            scopes.remove(row.scope);
        }
        rowsToClear.clear();
    }

    public void refresh() {
        refreshedComponents.clear();
        final Variant.RecordVariant definition = Variant.definitionOf(repeater.getComponentData());
        // Content is used only for newly created rows; reused rows keep the components they were
        // built with.
        final RecordHolder content = definition.getPropertyValue("content").record().get();
        // An absent list is treated as empty, which destroys every row.
        final List<?> data = definition.getPropertyValue("data").closure()
                .requireNonnullClosure().inScope(repeater).call().list().or(Collections.emptyList());

        // existing rows are reused, missing ones are created and surplus ones destroyed
        int i = 0;
        final List<UIComponent> componentsToInit = new ArrayList<>();
        final List<UIComponent> componentsToRefresh = new ArrayList<>();
        final LspsScreen screen = repeater.getComponentData().getScreen();
        final LspsContextHolder contextHolder = screen.getContextHolder();
        for (final Object value : data) {
            final Variant<?> wrapper = Variant.wrap(value, contextHolder);
            // With 3 rows and 5 items, rows 0-2 are reused and rows 3-4 created; with 2 items,
            // rows 0-1 are reused and row 2 destroyed.
            Row row = rows.size() > i ? rows.get(i) : null;

            if (row == null) {
                row = new Row(repeater, Decimal.valueOf(i), content);
                assert rows.size() == i : "Expected " + i + " rows but got " + rows.size();
                rows.add(row);
                scopes.put(row.scope, i);
                screen.registerUIComponent(row.component);
                ((AbstractComponentContainer) repeater).addComponent(row.component);
                componentsToInit.add(row.component);
            } else {
                componentsToRefresh.add(row.component);
            }

            // Data is set on every row before any init or refresh runs, so the iterator references
            // resolve to the new values.
            row.setData(wrapper);

            i++;
        }
        // When the data is at least as long as rows, this sublist is empty and nothing is
        // destroyed.
        destroyRows(rows.subList(i, rows.size()));
        // New components are first initialized as a first load, then reused ones are refreshed and
        // collected into refreshedComponents.
        UIComponents.initAndRefreshChildren(componentsToInit, true);
        UIComponents.refreshRecursively(componentsToRefresh, refreshedComponents);
    }

    public void updateContextFor(final UIComponentScope scope) {
        final Variant.RecordVariant definition = Variant.definitionOf(repeater);
        final ReferenceHolder iterator = definition.getPropertyValue("iterator").reference().get();
        // "iterator" is required and "idx" is optional.
        final ReferenceHolder idx = definition.getPropertyValue("idx").reference().valueOrNull();

        try {
            // The scope must belong to a current row; an unknown scope has no position to look up.
            final Row row = rows.get(scopes.get(scope));
            if (idx != null) {
                idx.setValue(row.index);
            }
            iterator.setValue(row.getData());
        } catch (final ErrorException e) {
            // rethrow it as a runtime exception
            throw new RuntimeException(e);
        }
    }

    public Set<UIComponent> getRefreshedComponents() {
        return refreshedComponents;
    }
}

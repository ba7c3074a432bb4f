/*
 * Adapts a table to a Vaadin IndexedContainer that is created on the first getIndexedContainer()
 * call. countData and loadData need that container, because they read its filters and convert them
 * for a new dataset. The container's sort override records the requested property IDs and
 * directions in two fields, and loadData later passes them to applySort. The container's own
 * filtering is switched off, so rows are filtered only by the dataset.
 */
package com.dratania.lsps.vaadin.ui.components.table.adapter;

import com.vaadin.data.util.IndexedContainer;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.ui.components.table.UITableColumn;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Vaadin container adapter backed by an {@link IndexedContainer}; the container's filters and the last
 * requested sort are passed on to the table's dataset.
 */
public class SimpleDatasetVaadinAdapter extends AbstractDatasetVaadinAdapter {
    private IndexedContainer container;
    /**
     * Sort property IDs in the order they were requested.
     */
    private final List< Object > lastSortPropertyId = new ArrayList<>();
    /**
     * Holds only the IDs sorted ascending; an ID listed in lastSortPropertyId but missing here is
     * sorted descending.
     */
    private final Set< Object > lastSortAscending = new HashSet<>();

    public SimpleDatasetVaadinAdapter(UITableBase table) {
        super(table);
    }

    public int countData() {
        IDataset dataset = table.newDataset();
        dataset.setFilter(convertFilters(getIndexedContainerInt().getContainerFilters()));
        return dataset.size();
    }

    public List<Object> loadData(int startIndex, int count) {
        IDataset dataset = table.newDataset();
        dataset.setFilter(convertFilters(getIndexedContainerInt().getContainerFilters()));
        applySort(dataset, lastSortPropertyId, lastSortAscending);
        return dataset.load(startIndex, count);
    }

    /**
     * Used by countData and loadData, which would otherwise read filters from a container that
     * does not exist yet.
     */
    private IndexedContainer getIndexedContainerInt() {
        if (container == null) {
            throw new IllegalStateException("Invalid state: getIndexedContainer() not yet called");
        }
        return container;
    }

    public IndexedContainer getIndexedContainer() {
        if (container != null) {
            return container;
        }
        // Anonymous subclass so that sort requests and filters reach the dataset and not only the
        // container's in-memory items.
        this.container = new IndexedContainer() {
            @Override
            public Collection<?> getSortableContainerPropertyIds() {
                // Rebuilt on every call from the table's current columns, so columns added later
                // show up as sortable.
                Set<String> sortableColumnIDs = new HashSet<>();
                for (UITableColumn column : table.getColumns()) {
                    if (column.isSortable()) {
                        sortableColumnIDs.add(column.getColumnId());
                    }
                }
                return sortableColumnIDs;
            }

            @Override
            public void sort(Object[] propertyId, boolean[] ascending) {
                // Cleared first so each sort request replaces the previous one and does not extend
                // it.
                lastSortPropertyId.clear();
                lastSortAscending.clear();
                // Example: propertyId [a, b] with ascending [true, false] gives lastSortPropertyId
                // [a, b] and lastSortAscending {a}.
                for (int i = 0; i < propertyId.length; i++) {
                    lastSortPropertyId.add(propertyId[i]);
                    if (ascending[i]) {
                        lastSortAscending.add(propertyId[i]);
                    }
                }
                // The container's own sort still runs after the request is recorded.
                super.sort(propertyId, ascending);
            }

            // The container never filters its items itself; its filters are handed to the dataset.
            @Override
            protected boolean doFilterContainer(boolean hasFilters) {
                return super.doFilterContainer(false);
            }
        };
        // Registers the columns present when the container is created; later columns arrive
        // through onAddDynamicColumn.
        registerColumns(container);
        return container;
    }

    @Override
    public void onAddDynamicColumn(UITableColumn column) {
        // Adds the column to the container that getIndexedContainer() created.
        registerColumn(column, container);
    }
}

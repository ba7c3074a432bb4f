/*
 * Adapts a table to a hierarchical container that is created on first use. The container's
 * sortable ids are the table's sortable columns, its sort requests are recorded as the last sort,
 * and its own filtering is turned off. Subclasses read the recorded sort through getLastSort or
 * the two fields.
 */
package com.dratania.lsps.vaadin.ui.components.table.adapter;

import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.vaadin.data.util.HierarchicalContainer;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.ui.components.table.UITableColumn;
import com.dratania.lsps.vaadin.ui.components.table.dataset.SortSpec;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AbstractHierarchicalDatasetVaadinAdapter extends AbstractDatasetVaadinAdapter {

    private HierarchicalContainer container;

    public AbstractHierarchicalDatasetVaadinAdapter(UITableBase table) {
        super(table);
    }

    /**
     * The container is built once and reused. Its properties are registered from the table's
     * columns at creation time.
     */
    public HierarchicalContainer getHierarchicalContainer() {
        if ( container != null ) {
            return container;
        }

        container = new HierarchicalContainer() {

            // Computed on every call, so columns whose sortable flag changes are picked up.
            @Override public Collection<?> getSortableContainerPropertyIds() {
                Set<String> sortableColumnIDs = new HashSet<>();
                for ( UITableColumn column : table.getColumns() ) {
                    if ( column.isSortable() ) {
                        sortableColumnIDs.add(column.getColumnId());
                    }
                }
                return sortableColumnIDs;
            }

            @Override public void sort( Object[] propertyId, boolean[] ascending ) {
                // Stores the ids in order together with the subset sorted ascending before
                // delegating. For example, ids [a, b] with ascending [true, false] record [a, b]
                // and {a}.
                lastSortPropertyId = ImmutableList.copyOf(propertyId);
                ImmutableSet.Builder<Object> asc = ImmutableSet.builder();
                for ( int i = 0; i < propertyId.length; i++ ) {
                    if ( ascending[i] ) {
                        asc.add(propertyId[i]);
                    }
                }
                lastSortAscending = asc.build();
                super.sort(propertyId, ascending);
            }

            @Override protected boolean doFilterContainer( boolean hasFilters ) {
                // Filters are still stored on the container, so they can be read back with
                // getContainerFilters and converted into dataset filters.
                return super.doFilterContainer(false); // bypass the container's own filtering
            }
        };

        registerColumns( container );

        return container;
    }

    @Override public void onAddDynamicColumn(UITableColumn column) {
        // Adds the property to the container built by getHierarchicalContainer, so that method has
        // to have run first.
        registerColumn( column, container );
    }

    /**
     * Both start empty, so before any sort getLastSort yields a SortSpec with no sort entries.
     */
    protected ImmutableList<Object> lastSortPropertyId = ImmutableList.of();
    protected ImmutableSet<Object> lastSortAscending = ImmutableSet.of();

    /**
     * Rebuilds the spec from the recorded ids on each call, looking up each column's current sort.
     */
    protected final SortSpec getLastSort() {
        return toSortSpec(lastSortPropertyId, lastSortAscending);
    }
}

/*
 * Provides the helpers that link a UITableBase to the table library's container and dataset model.
 * It registers each table column as a container property, typed by the column's filter value type.
 * It turns the container's filters into dataset filters, using each column's filterValueProvider,
 * and turns column sort ids into a SortSpec built from each column's sort. Subclasses supply the
 * container and handle columns added at runtime.
 */
package com.dratania.lsps.vaadin.ui.components.table.adapter;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.vaadin.data.Container;
import com.vaadin.data.util.IndexedContainer;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.ui.components.table.UITableColumn;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort;
import com.dratania.lsps.vaadin.ui.components.table.dataset.SortSpec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractDatasetVaadinAdapter implements Serializable {

    /** Table this UI container is created for. */
    public final UITableBase table;

    protected AbstractDatasetVaadinAdapter(UITableBase table) {
        this.table = Preconditions.checkNotNull(table);
    }

    /**
     * Column ids in the filters are cast to String and resolved through table.getColumn to that
     * column's filter value provider.
     */
    protected final Set<Filter> convertFilters(Collection<Container.Filter> filters) {
        return new FilterConverter( table.getComponentData().getScreen().getContextHolder() ) {
            @Override protected Filter.ValueProvider<?> getFilterValueProvider(final Object propertyId) {
                return table.getColumn(( (String) propertyId )).filterValueProvider;
            }
        }.convertFilters(filters);
    }

    /**
     * Gives the Java type used for a column's container property. Data datasets use Object for
     * every column. Otherwise the type comes from the filter value provider, except that Decimal
     * becomes Double.
     */
    protected final Class<?> getFilterJavaClass(UITableColumn column) {

        // Wildcard filtering
        if (table.dataDataset) {
            return Object.class;
        }

        assert column.filterValueProvider != null;
        Class<?> result = column.filterValueProvider.getValueType().getJavaClass();

        if ( result == Decimal.class ) {
            // for Vaadin UI, let's use Double for Decimals
            return Double.class;
        }

        return result;
    }

    protected final void registerColumns( IndexedContainer container ) {
        for ( UITableColumn column : table.getColumns() ) {
            registerColumn(column, container);
        }
    }

    protected final void registerColumn(UITableColumn column, IndexedContainer container) {
        // Columns that cannot be filtered are typed as Object. The default value of the property
        // is null.
        container.addContainerProperty(
                column.getColumnId(),
                !column.isFiltrable() ? Object.class : getFilterJavaClass(column),
                null
        );
    }

    public abstract void onAddDynamicColumn(UITableColumn column);

    /**
     * Builds the sort list in the order of the ids, and marks as descending every id that is
     * missing from the ascending set. For example, ids [a, b] with ascending {a} give sort
     * [sort(a), sort(b)] and descending {sort(b)}.
     */
    protected final SortSpec toSortSpec(List<Object> sortPropertyIDs, Set<Object> sortPropertyIDsAscending) {
        List<ISort> sort = new ArrayList<>();
        Set<ISort> desc = new HashSet<>();
        for ( Object sortPropertyID : sortPropertyIDs ) {
            ISort s = table.getColumn(((String) sortPropertyID)).sort;
            assert s != null;
            sort.add(s);
            if ( !sortPropertyIDsAscending.contains(sortPropertyID)) {
                desc.add(s);
            }
        }
        return new SortSpec(ImmutableList.copyOf(sort), ImmutableSet.copyOf(desc));
    }

    protected final void applySort(IDataset dataset, List<Object> sortPropertyIDs, Set<Object> sortPropertyIDsAscending) {
        dataset.setSort(toSortSpec(sortPropertyIDs, sortPropertyIDsAscending));
    }
}

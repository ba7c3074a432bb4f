/*
 * Connects a table's columns to a container that loads rows lazily. The constructor registers each
 * current table column as a property of the container's query definition. Each count or load call
 * builds a new dataset from the table and applies the converted Vaadin filters; loads also apply
 * the requested sort. The dataset then returns a size or one page of items, and no filter or sort
 * state is kept between calls.
 */
package com.dratania.lsps.vaadin.ui.components.table.adapter;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.Container;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.ui.components.table.UITableColumn;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;
import com.dratania.lsps.vaadin.util.LazyLspsContainer;

import java.util.List;
import java.util.Set;

/**
 * Vaadin container adapter that loads table data lazily through a {@link LazyLspsContainer}.
 */
public class LazyLspsDatasetVaadinAdapter extends AbstractDatasetVaadinAdapter {
    private final LazyLspsContainer container;

    public LazyLspsDatasetVaadinAdapter(UITableBase table, LazyLspsContainer container) {
        super(table);
        // A null container fails here, before update() would use it.
        this.container = Preconditions.checkNotNull(container);
        // Must run after the field is assigned, because onAddDynamicColumn writes into this
        // container's query definition.
        update();
    }

    private void update() {
        for (UITableColumn c : table.getColumns()) {
            onAddDynamicColumn(c);
        }
    }

    @Override
    public void onAddDynamicColumn(UITableColumn column) {
        // Columns that are not filterable are declared as Object.class; filterable ones take the
        // Java class from getFilterJavaClass. Sortability follows column.isSortable().
        container.queryDefinition.addProperty(
                column.getColumnId(), !column.isFiltrable()? Object.class : getFilterJavaClass(column), null,
                true, column.isSortable());
    }

    /**
     * No sort is applied here, since only the number of matching rows is needed.
     */
    public int countData(List<Container.Filter> filters) {
        IDataset dataset = table.newDataset();
        dataset.setFilter(convertFilters(filters));
        return dataset.size();
    }

    /**
     * Filter first, then sort, then cut out count items starting at startIndex.
     */
    public List<Object> loadData(int startIndex, int count, List<Container.Filter> filters, List<Object> sortPropertyIDs, Set< Object > sortPropertyIDsAscending) {
        IDataset dataset = table.newDataset();
        dataset.setFilter(convertFilters(filters));
        applySort(dataset, sortPropertyIDs, sortPropertyIDsAscending);
        return dataset.load(startIndex, count);
    }
}

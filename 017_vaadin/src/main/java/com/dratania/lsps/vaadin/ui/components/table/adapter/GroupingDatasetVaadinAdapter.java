/*
 * Adapts a table to a GroupingDataset that is built anew for each load. The dataset reads from the
 * table's own dataset and uses the reduction given here. It takes the current container filters
 * and the last recorded sort before it loads its root group node.
 */
package com.dratania.lsps.vaadin.ui.components.table.adapter;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.components.table.UITableBase;
import com.dratania.lsps.vaadin.ui.components.table.dataset.GroupingDataset;

import java.util.List;

public class GroupingDatasetVaadinAdapter extends AbstractHierarchicalDatasetVaadinAdapter {

    private final GroupingDataset.Reduction reduction;

    public GroupingDatasetVaadinAdapter(UITableBase table, final GroupingDataset.Reduction reduction) {
        super(table);
        this.reduction = Preconditions.checkNotNull(reduction);
    }

    /**
     * The grouping dataset is given the group list, the converted container filters and the last
     * sort before load runs, so its groups reflect the table's current filter and sort state.
     */
    public GroupingDataset.GroupNode load(List<GroupingDataset.Group> groupList) {
        GroupingDataset dataset = new GroupingDataset( table.newDataset(), reduction, table.showPerformanceWarnings() );
        dataset.setGroupList(groupList);
        dataset.setFilter( convertFilters(getHierarchicalContainer().getContainerFilters()) );
        applySort(dataset, lastSortPropertyId, lastSortAscending);
        return dataset.load();
    }
}

/*
 * Shows dataset rows in a Vaadin Grid through a LazyQueryContainer whose property ids are column
 * indexes. The constructor builds a UIGridColumn for each entry in the definition's "columns"
 * list. refresh then rebuilds the container, captions, frozen columns and filter header row, and
 * it must run before the grid shows any data. Each lazy query wraps a fresh dataset from
 * UITableBase.newDataset; before sizing or loading, it converts the container's sort and filter
 * state into a SortSpec and dataset Filters, then wraps the loaded rows as UIGridItem.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.vaadin.data.Item;
import com.vaadin.server.Sizeable;
import com.vaadin.ui.Field;
import com.vaadin.ui.Grid;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.table.adapter.FilterConverter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort;
import com.dratania.lsps.vaadin.ui.components.table.dataset.SortSpec;
import com.dratania.lsps.vaadin.ui.components.table.filter.DefaultFilterFieldFactory;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.TransactionAccessorImpl;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.vaadin.addons.lazyquerycontainer.LazyQueryContainer;
import org.vaadin.addons.lazyquerycontainer.LazyQueryDefinition;
import org.vaadin.addons.lazyquerycontainer.Query;
import org.vaadin.addons.lazyquerycontainer.QueryDefinition;
import org.vaadin.addons.lazyquerycontainer.QueryFactory;

public class UIGrid extends Grid implements UIComponent {

  private final UIComponentData data;
  private final List<UIGridColumn> columns = new ArrayList<>();
  /**
   * Filter header row, appended the first time a filterable column yields a field and reused on
   * later refreshes.
   */
  private Grid.HeaderRow filterRow;

  public UIGrid(UIComponentData data) {
    this.data = data;
    for (Variant<RecordHolder> columnDefinition : Variant.definitionOf(data).getPropertyValue("columns").listOf(RecordHolder.class)) {
      this.columns.add(new UIGridColumn(this, columnDefinition.record()));
    }
    setWidth(100, Sizeable.Unit.PERCENTAGE);
  }

  @Override
  public void refresh() {
    // Clears the text of the existing filter cells, keyed by the current container's property ids,
    // before a new container replaces it.
    if (filterRow != null) {
      for (Object propertyId : getContainerDataSource().getContainerPropertyIds()) {
        filterRow.getCell(propertyId).setText(null);
      }
    }
    final int rows = 10;
    // Items are fetched lazily in batches of 40, without composite items or an id property.
    LazyQueryDefinition def = new LazyQueryDefinition(false, 40, null);
    for (int i = 0; i < columns.size(); i++) {
      UIGridColumn column = columns.get(i);
      // The property id is the column index i, so grid column i, filter cell i, sort id i and
      // UIGridItem property i all refer to columns.get(i).
      def.addProperty(i, column.getContentType().getJavaClass(),
          null, !column.isEditable(), column.isSortable());
    }
    LazyQueryContainer container = new LazyQueryContainer(def, new DatasetQueryFactory());
    // The visible height is fixed at ten rows, whatever the data size.
    setHeightByRows(10.0);
    setContainerDataSource(container);
    // A missing frozenColumnCount counts as zero frozen columns.
    setFrozenColumnCount(Variant.definitionOf(this)
        .getPropertyValue("frozenColumnCount").decimal().or(Decimal.ZERO).intValue()
    );
    for (int i = 0; i < columns.size(); i++) {
      getColumn(i).setHeaderCaption(columns.get(i).getHeader());
    }
    DefaultFilterFieldFactory fieldFactory = new DefaultFilterFieldFactory(container);
    for (int i = 0; i < columns.size(); i++) {
      UIGridColumn column = columns.get(i);
      if (column.isFiltrable()) {
        // The factory may return null for a column it cannot filter; such a column gets no filter
        // cell, and the header row is appended only once the first field exists.
        Field<?> field = fieldFactory.createField(i);
        if (field != null) {
          fieldFactory.bind(field, i);
          if (filterRow == null) {
            filterRow = appendHeaderRow();
          }
          filterRow.getCell(i).setComponent(field);
        }
      }
    }
  }

  /**
   * Each constructed query gets its own new dataset, so queries do not share sort or filter state.
   */
  private class DatasetQueryFactory implements QueryFactory, Serializable {
    @Override
    public Query constructQuery(QueryDefinition queryDefinition) {
      return new DatasetQuery(UITableBase.newDataset(getComponentData()), queryDefinition);
    }
  }

  private class DatasetQuery implements Query {

    private final IDataset dataset;
    private final QueryDefinition queryDefinition;

    public DatasetQuery(IDataset dataset, QueryDefinition queryDefinition) {
      this.dataset = dataset;
      this.queryDefinition = queryDefinition;
    }

    /**
     * Sort ids are column indexes, and the descending set holds the same ISort instances as the
     * list. For example, sorting by column 2 descending then column 0 ascending gives the list
     * [s2, s0] and the descending set {s2}. getSort throws for a column that is not sortable.
     */
    private void applyFiltersAndSorting() {
      Object[] sortPropertyIds = queryDefinition.getSortPropertyIds();
      boolean[] sortPropertyAscendingStates = queryDefinition.getSortPropertyAscendingStates();
      List<ISort> sort = new ArrayList<ISort>(sortPropertyIds.length);
      Set<ISort> descending = new HashSet<ISort>();
      for (int i = 0; i < sortPropertyIds.length; i++) {
        int index = (int) sortPropertyIds[i];
        ISort s = columns.get(index).getSort(index);
        sort.add(s);
        if (!sortPropertyAscendingStates[i]) {
          descending.add(s);
        }
      }
      dataset.setSort(new SortSpec(ImmutableList.copyOf(sort), ImmutableSet.copyOf(descending)));
      // The anonymous FilterConverter maps each integer property id to that column's filter value
      // provider when converting the container's filters.
      Set<Filter> filters = new FilterConverter(getComponentData().getScreen().getContextHolder()) {
        @Override
        protected Filter.ValueProvider<?> getFilterValueProvider(Object propertyId) {
          int index = ((int) propertyId);
          return columns.get(index).getFilterValueProvider();
        }
      }.convertFilters(queryDefinition.getFilters());
      dataset.setFilter(filters);
    }

    @Override
    public int size() {
      // Each call reapplies the container's current sort and filters first, so size and loaded
      // rows use the same criteria.
      applyFiltersAndSorting();
      return dataset.size();
    }

    @Override
    public List<Item> loadItems(int startIndex, int count) {
      TransactionAccessorImpl.instance().startTransaction();
      applyFiltersAndSorting();
      List<Object> items = dataset.load(startIndex, count);
      List<Item> list = new ArrayList<>(items.size());
      LspsContextHolder contextHolder = getComponentData().getScreen().getContextHolder();
      for (Object item : items) {
        // Each row is wrapped with the screen's context holder, and UIGridItem computes all of its
        // cell values right away.
        list.add(new UIGridItem(Variant.wrap(item, contextHolder), columns));
      }
      return list;
    }

    @Override
    public void saveItems(List<Item> addedItems, List<Item> modifiedItems, List<Item> removedItems) {
      // The grid is read-only through this query: saving, deleting and constructing items all
      // throw.
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean deleteAllItems() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Item constructItem() {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public void fireUIEvent(UIEvent event) {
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
}

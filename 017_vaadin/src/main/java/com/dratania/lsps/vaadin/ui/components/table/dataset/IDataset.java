/*
 * Defines a sortable, filterable record source that is read by index range and reports which sort
 * criteria and filters it handles.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.dratania.lsps.lang.type.Type;

import java.util.List;
import java.util.Set;

public interface IDataset
{
  int size();
  List<Object> load(int startIndex, int count);
  void setSort(SortSpec sort);
  void setFilter(Set<Filter> filters);
  boolean isSortSupported(ISort criterion);
  boolean isFilterSupported(Filter filter);
  Type getItemType();
}

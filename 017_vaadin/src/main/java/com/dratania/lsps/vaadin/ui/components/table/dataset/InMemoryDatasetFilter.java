/*
 * Wraps a dataset and applies in memory the filters and sort criteria that the dataset reports it
 * cannot handle itself. All settings are still forwarded to the wrapped dataset. When some filter
 * or sort must run in memory, every record is loaded, filtered, sorted and then cut to the
 * requested page. Otherwise, paging calls go straight to the wrapped dataset.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.google.gwt.thirdparty.guava.common.base.Predicate;
import com.google.gwt.thirdparty.guava.common.base.Predicates;
import com.google.gwt.thirdparty.guava.common.collect.FluentIterable;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.google.gwt.thirdparty.guava.common.collect.Lists;
import com.google.gwt.thirdparty.guava.common.collect.Ordering;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

/**
 * Provides filtering via in-memory operations and
 * sorting either via in-memory ops or via abstract IDataset
 */
public class InMemoryDatasetFilter implements IDataset
{
  private final IDataset delegate;
  private final boolean showWarnings;

  public InMemoryDatasetFilter(IDataset delegate, boolean showWarnings)
  {
    this.delegate = checkNotNull(delegate);
    this.showWarnings = showWarnings;
  }


  @Override
  public boolean isSortSupported(ISort criterion)
  {
    // A criterion is supported when it can be sorted in memory through a non-null comparator or
    // natively by the delegate.
    return criterion.comparator() != null
        || delegate.isSortSupported(criterion);
  }

  @Override
  public boolean isFilterSupported(Filter filter)
  {
    // Any filter can be evaluated in memory, so every filter is accepted.
    return true;
  }


  private SortSpec sort = SortSpec.EMPTY;

  @Override
  public void setSort(SortSpec sort)
  {
    this.sort = checkNotNull(sort);
    this.delegate.setSort(sort);
  }

  private ImmutableSet<Filter> filters = ImmutableSet.of();

  @Override
  public void setFilter(Set<Filter> filters)
  {
    // A copy is taken so that later changes to the caller's set do not change the stored filters.
    this.filters = ImmutableSet.copyOf(filters);
    this.delegate.setFilter(filters);
  }

  private static boolean isAcceptedByFilters(Object obj, Set<Filter> filters)
  {
    // A record must pass every filter, and an empty filter set accepts all records.
    return Predicates.and(filters).apply(obj);
  }

  private List<Object> pollDelegateForInMemoryFilteringSorting(
      ImmutableList<ISort> sort)
  {
    ImmutableSet<Filter> inmemoryFilter = getInMemoryFilter();
    // At least one of in-memory sort and filter must be pending, otherwise a full load would be
    // wasted.
    if (sort.isEmpty() && inmemoryFilter.isEmpty())
      throw new IllegalStateException("Invalid state: no sorting and " +
          "no filtering is required, do not call this method");

    List<Object> data = delegate.load(0, Integer.MAX_VALUE);
    // The descending flags of the stored spec are kept, so only the criteria list is swapped.
    data = getFilteredAndSorted(data, new SortSpec(sort, this.sort.descending),
        inmemoryFilter, showWarnings);
    return data;
  }

  @Override
  public int size()
  {
    Set<Filter> inmemoryFilter = getInMemoryFilter();
    // The size changes only through in-memory filtering. Sorting does not affect the count, so no
    // criteria are passed.
    if (inmemoryFilter.isEmpty())
      return delegate.size();
    else
      return pollDelegateForInMemoryFilteringSorting(ImmutableList.<ISort>of()).size();
  }

  @Override
  public List<Object> load(int startIndex, int count)
  {
    check(startIndex, count);
    ImmutableSet<Filter> inMemoryFilter = getInMemoryFilter();
    ImmutableList<ISort> inMemorySort = getInMemorySort();
    if (inMemoryFilter.isEmpty() && inMemorySort.isEmpty())
      return delegate.load(startIndex, count);
    List<Object> result = pollDelegateForInMemoryFilteringSorting(
        inMemorySort.isEmpty() ? inMemorySort : this.sort.criteria);
    return sublist(result, startIndex, count);
  }


  static void check(int startIndex, int count)
  {
    if (startIndex < 0)
      throw new IllegalArgumentException("Parameter startIndex: invalid value "
          + startIndex + ": must be 0 or greater");
    if (count < 0)
      throw new IllegalArgumentException("Parameter count: invalid value "
          + count + ": must be 0 or greater");
  }

  static <T> List<T> sublist(List<T> list, int startIndex, int count)
  {
    // A start beyond the end yields an empty page rather than an exception.
    if (startIndex >= list.size())
      return Collections.emptyList();
    else
      return list.subList(startIndex, (int)Math.min(list.size(),
          (long)startIndex + count));
  }

  private ImmutableList<ISort> getInMemorySort()
  {
    return FluentIterable.from(sort.criteria).filter(new Predicate<ISort>()
    {
      @Override
      public boolean apply(ISort input)
      {
        return !delegate.isSortSupported(input);
      }
    }).toList();
  }

  private ImmutableSet<Filter> getInMemoryFilter()
  {
    return FluentIterable.from(filters).filter(new Predicate<Filter>() {
      @Override
      public boolean apply(Filter input)
      {
        return !delegate.isFilterSupported(input);
      }
    }).toSet();
  }

  private static final Logger log = LoggerFactory.getLogger(InMemoryDatasetFilter.class);

  static private List<Object> getFilteredAndSorted(List<Object> list,
      SortSpec sort, final ImmutableSet<Filter> filters, boolean showWarnings)
  {
    // Filtering runs before sorting, so only the remaining records are sorted. Both steps log a
    // warning at 500 records or more when warnings are enabled.
    if (!filters.isEmpty())
    {
      if (showWarnings && list.size() >= 500)
        log.warn("Performing in-memory filtering of a list of size " + list.size());
      list = Lists.newArrayList(FluentIterable.from(list).filter(new Predicate<Object>()
      {
        @Override
        public boolean apply(Object input)
        {
          return InMemoryDatasetFilter.isAcceptedByFilters(input, filters);
        }
      }));
    }
    Ordering<Object> comparator = sort.getComparator();
    if (comparator != null)
    {
      if (showWarnings && list.size() >= 500)
        log.warn("Performing in-memory sorting of a list of size " + list.size());
      // sortedCopy returns a new list and leaves the input list untouched.
      list = comparator.sortedCopy(list);
    }
    return list;
  }

  @Override
  public Type getItemType()
  {
    return delegate.getItemType();
  }
}

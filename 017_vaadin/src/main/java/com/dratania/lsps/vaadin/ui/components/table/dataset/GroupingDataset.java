/*
 * Arranges every record of a wrapped dataset into a tree of groups and returns it as a GroupNode
 * from load(). The first Group in the group list splits the records into buckets, and each bucket
 * is grouped again by the remaining Groups until the list runs out; the last level holds the
 * records themselves as leafs. Each GroupNode computes aggregate values per column through the
 * shared Reduction and caches them. Sibling groups are ordered by those values for the sort
 * criteria held in this dataset. Sort and filter settings are passed on to the wrapped dataset,
 * which decides the order and selection of the records themselves.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.google.gwt.thirdparty.guava.common.base.Function;
import com.google.gwt.thirdparty.guava.common.collect.Ordering;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

/**
 * Groups items in inner IDataset into hierarchical structure
 */
public class GroupingDataset implements IDataset
{
  private final IDataset delegate;
  private SortSpec sort = SortSpec.EMPTY;
  private final boolean showWarnings;
  private final Reduction reduction;

  public GroupingDataset(IDataset delegate, Reduction reduction, boolean showWarnings)
  {
    this.delegate = checkNotNull(delegate);
    // A grouping delegate would throw from load(int, int), which load() calls, so nesting one is
    // refused at construction.
    if (delegate instanceof GroupingDataset)
      throw new IllegalArgumentException("Parameter delegate: invalid value " + delegate
          + ": chaining of multiple grouping datasets is meaningless");

    this.reduction = checkNotNull(reduction);
    this.showWarnings = showWarnings;
  }

  public static abstract class Group implements Serializable
  {
    /**
     * Returns the buckets keyed by grouping value. Each record of the input is expected in exactly
     * one bucket, and the map's iteration order becomes the default order of the groups.
     */
    public abstract LinkedHashMap<Object, List<Object>> group(List<Object> records);
  }

  public static class OptClosureGroup extends Group
  {
    private final Variant.ScopedClosureVariant closure;

    public OptClosureGroup(Variant.ScopedClosureVariant closure)
    {
      closure.checkPresent();
      this.closure = closure;
    }

    @Override
    public LinkedHashMap<Object, List<Object>> group(List<Object> records)
    {
      ListHolder list = closure.scope.getScreen().getScreenContext()
          .getNamespace().createList(records);
      // The closure receives the whole record list at once and returns a map. The raw cast copies
      // it into a LinkedHashMap, so group order follows that map's iteration order.
      MapHolder result = (MapHolder)closure.call(list).mapHolder().get();
      return new LinkedHashMap<>((Map) result);
    }

    @Override
    public String toString()
    {
      return "OptClosureGroup{" + closure + '}';
    }
  }

  public static abstract class LineResolvingGroup extends Group
  {
    @Override
    public final LinkedHashMap<Object, List<Object>> group(List<Object> records)
    {
      // Buckets appear in order of the first record with each value, and records keep their input
      // order. For example, values A, B, A for r1, r2, r3 give {A: [r1, r3], B: [r2]}. A null
      // grouping value forms its own bucket.
      LinkedHashMap<Object, List<Object>> result = new LinkedHashMap<>();
      for (Object record : records)
      {
        Object groupingValue = getGroupingValue(record);
        List<Object> groupedRecords = result.get(groupingValue);
        if (groupedRecords == null)
        {
          groupedRecords = new ArrayList<>();
          result.put(groupingValue, groupedRecords);
        }
        groupedRecords.add(record);
      }
      return result;
    }

    protected abstract Object getGroupingValue(Object record);
  }

  public static class PropertyGroup extends LineResolvingGroup
  {
    public final Property property;

    public PropertyGroup(Property property)
    {
      this.property = checkNotNull(property);
    }

    @Override
    protected Object getGroupingValue(Object record)
    {
      // Every record must be a RecordHolder, otherwise the cast throws ClassCastException.
      RecordHolder r = (RecordHolder)record;
      return r.getProperty(property.getPropertyName());
    }

    @Override
    public String toString()
    {
      return "PropertyGroup{" + property + '}';
    }
  }

  public static class ClosureGroup extends LineResolvingGroup
  {
    private final Variant.ScopedClosureVariant closure;

    public ClosureGroup(Variant.ScopedClosureVariant closure)
    {
      this.closure = closure;
      closure.checkPresent();
    }

    @Override
    protected Object getGroupingValue(Object record)
    {
      // A closure result of null becomes the null grouping key.
      return closure.call(record).valueOrNull();
    }

    @Override
    public String toString()
    {
      return "ClosureGroup{" + closure + '}';
    }
  }

  /**
   * An empty list makes load() return a single leaf node holding all records.
   */
  private List<Group> groupList = new ArrayList<>();

  public void setGroupList(List<Group> groupList)
  {
    this.groupList = checkNotNull(groupList);
  }


  @Override
  public int size()
  {
    // Callers must use load(), which returns the group tree, instead of the flat paging methods.
    throw new IllegalStateException("Invalid state: size() is not supported for GroupingDataset and should not be called");
  }


  @Override
  public List<Object> load(int startIndex, int count)
  {
    throw new IllegalStateException("Invalid state: load() is not supported for GroupingDataset and should not be called");
  }


  @Override
  public void setSort(SortSpec sort)
  {
    // The spec is kept here to order groups by reduction values, and it is also forwarded so the
    // delegate orders the records inside each leaf.
    this.sort = checkNotNull(sort);
    this.delegate.setSort(sort);
  }

  @Override
  public void setFilter(Set<Filter> filters)
  {
    this.delegate.setFilter(filters);
  }


  @Override
  public boolean isSortSupported(ISort criterion)
  {
    return delegate.isSortSupported(criterion);
  }

  @Override
  public boolean isFilterSupported(Filter filter)
  {
    return delegate.isFilterSupported(filter);
  }


  @Override
  public Type getItemType()
  {
    return delegate.getItemType();
  }

  /**
   * Exactly one of groups and leafs is non-null. It is an inner class, so it reads the enclosing
   * dataset's sort spec and Reduction.
   */
  public class GroupNode
  {
    public final LinkedHashMap<Object, GroupNode> groups;
    public final List<Object> leafs;

    //if groups==null then leafs must not be null
    private GroupNode(LinkedHashMap<Object, GroupNode> groups, List<Object> leafs)
    {
      this.groups = groups;
      this.leafs = leafs;
    }

    private void sortGroups()
    {
      List<Ordering<Map.Entry<Object, GroupNode>>> comparators = new ArrayList<>();
      // Only criteria whose column has a reduction take part, and their order in the spec sets
      // priority. For example, criteria [total, name] with only total reducible sort groups by
      // their total alone.
      for (final ISort sort : GroupingDataset.this.sort.criteria)
      {
        final String columnId = (String) sort.getColumnId();
        if (!reduction.isReduceDefined(columnId))
          continue;
        // Natural ordering with nullsFirst, so groups whose reduction value is null sort before the rest.
        Ordering<Map.Entry<Object, GroupNode>> o = Ordering.natural().nullsFirst()
            .onResultOf(new Function<Map.Entry<Object, GroupNode>, Comparable<?>>()
        {
          @Override
          public Comparable<?> apply(Map.Entry<Object, GroupNode> input)
          {
            return input.getValue().getReduction(columnId);
          }
        });
        // Descending criteria are recognised by membership in the spec's descending collection.
        if (GroupingDataset.this.sort.descending.contains(sort))
          o = o.reverse();
        comparators.add(o);
      }
      // With no usable criterion, groups keep the order produced by the Group.
      if (!comparators.isEmpty())
      {
        Comparator<Map.Entry<Object, GroupNode>> compound =
            Ordering.compound(comparators);
        sortGroups(compound);
      }
    }

    private void sortGroups(Comparator<Map.Entry<Object, GroupNode>> comparator)
    {
      if (groups == null)
        throw new IllegalStateException("Invalid state: groups == null");
      // Entries are sorted as a copy, and then the map is refilled, because a LinkedHashMap cannot
      // be reordered in place. Collections.sort is stable, so groups that compare equal keep their
      // grouping order.
      List<Map.Entry<Object, GroupNode>> entries = new ArrayList<>(groups.entrySet());
      Collections.sort(entries, comparator);
      groups.clear();
      for (Map.Entry<Object, GroupNode> entry : entries)
        groups.put(entry.getKey(), entry.getValue());
    }

    public List<Object> getTransitiveLeafs()
    {
      if (leafs != null)
        return leafs;
      // An inner node builds a fresh list on each call, concatenating its children's leafs in the
      // current group order.
      List<Object> list = new ArrayList<>();
      assert groups != null;
      for (GroupNode child : groups.values())
        list.addAll(child.getTransitiveLeafs());
      return list;
    }

    private final Map<String, Comparable<?>> reductionResults
        = new HashMap<>();

    public Comparable<?> getReduction(String columnId)
    {
      Comparable<?> result = reductionResults.get(columnId);
      // The containsKey check lets a null reduction result be cached too, so the reduction runs at
      // most once per column and node.
      if (result == null && !reductionResults.containsKey(columnId))
      {
        result = reduction.reduce(columnId, getTransitiveLeafs());
        reductionResults.put(columnId, result);
      }
      return result;
    }
  }

  public GroupNode load()
  {
    // All records are fetched in one call, so the delegate must support an unbounded count.
    List<Object> data = delegate.load(0, Integer.MAX_VALUE);
    if (showWarnings && data.size() >= 500)
      log.warn("Performing in-memory filtering of a list of size " + data.size());
    return groupBy(data, groupList);
  }

  private static final Logger log = LoggerFactory.getLogger(GroupingDataset.class);

  private GroupNode groupBy(List<Object> data, List<Group> groupList)
  {
    if (groupList.isEmpty())
      return new GroupNode(null, data);
    Group group = groupList.get(0);
    LinkedHashMap<Object, List<Object>> groupedRecords = group.group(data);
    LinkedHashMap<Object, GroupNode> groups = new LinkedHashMap<>();
    // The sublist view is shared by all child calls and is only read, never changed.
    groupList = groupList.subList(1, groupList.size());
    for (Map.Entry<Object, List<Object>> entry : groupedRecords.entrySet())
      groups.put(entry.getKey(), groupBy(entry.getValue(), groupList));
    GroupNode result = new GroupNode(groups, null);
    // Children are built and sorted before the parent sorts its own groups. Ordering happens once
    // here, so a later setSort does not reorder an already loaded tree.
    result.sortGroups();
    return result;
  }

  public interface Reduction extends Serializable
  {
    /**
     * The records are all transitive leafs of one group, and the result is compared with natural
     * ordering, nulls first.
     */
    Comparable<?> reduce(String columnId, List<Object> records);

    boolean isReduceDefined(String columnId);
  }
}

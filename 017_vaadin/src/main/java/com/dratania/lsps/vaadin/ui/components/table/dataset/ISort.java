/*
 * A sort criterion gives a record comparator for in-memory sorting, the type of the sorted value
 * and the id of its table column. A null comparator means the criterion cannot be applied in
 * memory, so only a dataset that supports it natively can sort by it.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import com.google.gwt.thirdparty.guava.common.base.Function;
import com.google.gwt.thirdparty.guava.common.collect.Ordering;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;

import static com.google.gwt.thirdparty.guava.common.base.Preconditions.checkNotNull;

public interface ISort extends Serializable
{
  Ordering<Object> comparator();

  Type getValueType();

  Object getColumnId();

  public static class QueryEnumSort implements ISort
  {
    public final EnumerationImpl constant;
    public final String columnId;

    public QueryEnumSort(String columnId, EnumerationImpl constant)
    {
      this.constant = checkNotNull(constant);
      this.columnId = checkNotNull(columnId);
    }

    @Override
    public Ordering<Object> comparator()
    {
      // Returning null makes this criterion usable only where the underlying dataset reports it as
      // supported.
      return null;
    }

    @Override
    public String toString()
    {
      return "QueryEnumSort{" + constant + '}';
    }

    @Override
    public boolean equals(Object o)
    {
      // Equality and hash use only the constant, so two instances with different column ids are
      // treated as equal.
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      QueryEnumSort that = (QueryEnumSort)o;

      if (!constant.equals(that.constant)) return false;

      return true;
    }

    @Override
    public int hashCode()
    {
      return constant.hashCode();
    }

    @Override
    public Type getValueType()
    {
      return constant.getType();
    }

    @Override
    public String getColumnId()
    {
      return columnId;
    }
  }

  public static class PropertySort implements ISort
  {
    public final Object columnId;
    public final Property property;
    private final Filter.PathValueProvider vp;

    public PropertySort(Object columnId, Property property)
    {
      this.columnId = checkNotNull(columnId);
      this.property = checkNotNull(property);
      vp = new Filter.PathValueProvider(property);
    }

    @Override
    public Ordering<Object> comparator()
    {
      // Values come from the property path of each record and are compared by natural ordering,
      // with nulls first. They must be mutually Comparable, otherwise the cast or the comparison
      // throws ClassCastException.
      Ordering compound = Ordering.natural()
          .nullsFirst()
          .onResultOf(new Function<Object, Comparable<?>>()
      {
        @Override
        public Comparable<?> apply(Object recordHolder)
        {
          return (Comparable)vp.apply(recordHolder);
        }
      });
      return compound;
    }

    @Override
    public Type getValueType()
    {
      return vp.getValueType();
    }

    @Override
    public Object getColumnId()
    {
      return columnId;
    }

    @Override
    public boolean equals(Object o)
    {
      // Equality and hash use only the property, not the column id.
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      PropertySort that = (PropertySort)o;

      if (!property.equals(that.property)) return false;

      return true;
    }

    @Override
    public int hashCode()
    {
      return property.hashCode();
    }

    @Override
    public String toString()
    {
      return "PathSort{" + property + '}';
    }
  }


  public static class ClosureSort implements ISort
  {
    private final Filter.SimpleClosureValueProvider vp;
    private final Object columnId;

    public ClosureSort(Object columnId, Variant.ScopedClosureVariant closure)
    {
      this.vp = new Filter.SimpleClosureValueProvider(closure);
      this.columnId = checkNotNull(columnId);
    }


    @Override
    public Ordering<Object> comparator()
    {
      // Records are ordered by the closure's result under natural ordering, with null results
      // first.
      return Ordering.natural().nullsFirst().onResultOf(
          new Function<Object, Comparable<?>>()
      {
        @Override
        public Comparable<?> apply(Object recordHolder)
        {
          return vp.apply(recordHolder);
        }
      });
    }

    @Override
    public Type getValueType()
    {
      return vp.getValueType();
    }

    @Override
    public Object getColumnId()
    {
      return columnId;
    }

    @Override
    public String toString()
    {
      return "ClosureSort{" + vp + '}';
    }

    @Override
    public boolean equals(Object o)
    {
      // Two closure sorts are equal when their value providers are equal, and the column id is
      // ignored.
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      ClosureSort that = (ClosureSort)o;

      if (!vp.equals(that.vp)) return false;

      return true;
    }

    @Override
    public int hashCode()
    {
      return vp.hashCode();
    }
  }
}

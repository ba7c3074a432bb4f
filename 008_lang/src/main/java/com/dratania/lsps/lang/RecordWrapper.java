package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for generated record wrapper classes.
 */
public abstract class RecordWrapper implements IRecordWrapper
{
    /**
     * When this is null the wrapper is local and the values map holds the data; once set, values
     * is null, except when the holder passed to the constructor was itself not null, where values
     * was never created.
     */
    private RecordHolder holder;

    /**
     * Local storage used if <code>holder</code> is <code>null</code>
     * (the wrapper has been created locally, but) is not associated with
     * a <b>transactional</b> <code>RecordHolder</code> (yet).
     */
    private Map<String, Object> values;

    /**
     * Creates {@code RecordWrapper} that is backed by a Map of values.
     */
    public RecordWrapper()
    {
        this.values = new HashMap<>();
    }

    /**
     * Creates {@code RecordWrapper} that is backed by <code>holder</code>
     * (wrapper created for already executing transaction).
     *
     * @param holder {@code RecordHolder} related to a transactional execution
     */
    public RecordWrapper(RecordHolder holder)
    {
        this.holder = holder;
        if (holder == null)
        {
            this.values = new HashMap<>();
        }
    }

    /**
     * Creates the backing record right away, so values stays null and isCreated is true.
     */
    public RecordWrapper(final HolderFactory factory)
    {
        this.holder = factory.createRecord(getTypeName());
    }

    @Override
    public abstract String getTypeName();

    @Override
    public final RecordHolder holder()
    {
        return holder;
    }

    public final boolean isCreated()
    {
        return holder != null;
    }

    public final Object getProperty(String name)
    {
        return holder != null ? holder.getProperty(name) : values.get(name);
    }

    public final void setProperty(String name, Object value)
    {
        if (holder != null)
        {
            holder.setProperty(name, value);
        }
        else
        {
            this.values.put(name, value);
        }
    }

    /**
     * Moves the local values into a new holder and drops the map, so later reads and writes go to
     * the holder; it can run only once.
     */
    public final void create(final HolderFactory factory)
    {
        if (holder != null)
        {
            throw new IllegalStateException("The record is already created");
        }
        this.holder = factory.createRecord(getTypeName(), this.values);
        this.values = null;
    }

    public final Map<String, Object> asMap()
    {
        if (holder != null)
        {
            return holder.asMap();
        }
        else
        {
            // A read-only view of the live local map, so later setProperty calls show through it.
            return Collections.unmodifiableMap(values);
        }
    }

    @Override
    public String toString()
    {
        if (holder != null)
        {
            return holder.toString();
        }
        else
        {
            return String.valueOf(values);
        }
    }

    /**
     * Hashes both fields, so the hash of a local wrapper changes after create and on each
     * setProperty; such wrappers should not be kept in hash sets while they change.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.holder == null) ? 0 : this.holder.hashCode());
        result = prime * result + ((this.values == null) ? 0 : this.values.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null) return false;
        // Exact class match, so wrappers of two different subclasses are never equal even with
        // equal data.
        if (getClass() != obj.getClass()) return false;
        final RecordWrapper other = (RecordWrapper) obj;
        if (this.holder == null)
        {
            if (other.holder != null) return false;
        }
        else if (!this.holder.equals(other.holder)) return false;
        if (this.values == null)
        {
            if (other.values != null) return false;
        }
        else if (!this.values.equals(other.values)) return false;
        return true;
    }

    /**
     * An utility method to wrap a {@code SetHolder} to a Java collection.
     *
     * @param set     a set of records in PSDL
     * @param clazz   a class of RecordWrapper
     * @param factory a factory that can create specific wrapper for a record
     * @return a Java collection of wrapped records
     */
    protected <E> Set<E> toSet(SetHolder set, Class<E> clazz, RecordWrapperFactory factory)
    {
        if (set == null)
        {
            return null;
        }
        // LinkedHashSet keeps the holder's iteration order; wrappers that are equal collapse into
        // one entry.
        Set<E> result = new LinkedHashSet<>();
        for (Object obj : set)
        {
            // Every element must be a RecordHolder, otherwise a ClassCastException is thrown.
            RecordWrapper wrapper = factory.create((RecordHolder) obj);
            result.add(clazz.cast(wrapper));
        }
        return result;
    }

    /**
     * An utility method to wrap a {@code ListHolder} to a Java collection.
     *
     * @param list    a list of records in PSDL
     * @param clazz   a class of RecordWrapper
     * @param factory a factory that can create specific wrapper for a record
     * @return a Java collection of wrapped records
     */
    protected <E> List<E> toList(ListHolder list, Class<E> clazz, RecordWrapperFactory factory)
    {
        if (list == null)
        {
            return null;
        }
        List<E> result = new ArrayList<>(list.size());
        for (Object obj : list)
        {
            RecordWrapper wrapper = factory.create((RecordHolder) obj);
            result.add(clazz.cast(wrapper));
        }
        return result;
    }

    /**
     * An utility method to wrap a {@code CollectionHolder} to a Java collection.
     *
     * @param collection a list or set of records in PSDL
     * @param clazz      a class of RecordWrapper
     * @param factory    a factory that can create specific wrapper for a record
     * @return a Java collection of wrapped records
     */
    protected <E> Collection<E> toCollection(CollectionHolder collection, Class<E> clazz, RecordWrapperFactory factory)
    {
        if (collection == null)
        {
            return null;
        }
        // Any collection that is not a ListHolder is treated as a SetHolder.
        if (collection instanceof ListHolder)
        {
            return toList((ListHolder) collection, clazz, factory);
        }
        else
        {
            return toSet((SetHolder) collection, clazz, factory);
        }
    }

    /**
     * An utility method to unwrap a Java collection of {@code RecordWrapper}s.
     *
     * @param collection a collection of wrapped records
     * @return a list of unwrapped record holders
     */
    public static List<RecordHolder> unwrap(Collection<? extends IRecordWrapper> collection)
    {
        List<RecordHolder> result = new ArrayList<>(collection.size());
        for (IRecordWrapper rec : collection)
        {
            // Null elements stay null, so the result has the same size and order as the input.
            result.add(rec != null ? rec.holder() : null);
        }
        return result;
    }

    /**
     * A convenient method to get Integer property.
     *
     * @param property name of the property
     * @return a converted int value of the property
     */
    protected int getIntProperty(final String property)
    {
        Object prop = getProperty(property);
        // A missing property reads as 0; intValueExact presumably fails on values with a fraction
        // or outside the int range rather than truncating them.
        return (prop == null) ? 0 : ((Decimal) prop).intValueExact();
    }

    /**
     * A convenient method to set Integer property.
     *
     * @param property name of the property
     * @param val      integer value to store into the property
     */
    protected void setIntProperty(final String property, final int val)
    {
        setProperty(property, Decimal.valueOf(val));
    }
}

/*
 * Replacement for the Lazy Query Container add-on (org.vaadin.addons.lazyquerycontainer, not on
 * Maven Central), written from the calls of the form renderer: the QueryDefinition that the
 * renderer's containers fill.
 */
package org.vaadin.addons.lazyquerycontainer;

import com.vaadin.data.Container;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are never composite here, and no default filters or default sort order are set.
 */
public class LazyQueryDefinition implements QueryDefinition, Serializable {
    private static final long serialVersionUID = 1L;

    private final int batchSize;
    private final Object idPropertyId;

    private final Map<Object, Class<?>> types = new LinkedHashMap<Object, Class<?>>();
    private final List<Object> sortable = new ArrayList<Object>();

    private final List<Container.Filter> filters = new ArrayList<Container.Filter>();
    private Object[] sortPropertyIds = new Object[0];
    private boolean[] sortPropertyAscendingStates = new boolean[0];

    /**
     * The compositeItems argument is ignored here, while the add-on keeps it and returns it from
     * isCompositeItems.
     */
    public LazyQueryDefinition(boolean compositeItems, int batchSize, Object idPropertyId) {
        this.batchSize = batchSize;
        this.idPropertyId = idPropertyId;
    }

    @Override
    public int getBatchSize() {
        return batchSize;
    }

    @Override
    public Object getIdPropertyId() {
        return idPropertyId;
    }

    @Override
    public Collection<?> getPropertyIds() {
        return new ArrayList<Object>(types.keySet());
    }

    @Override
    public Collection<?> getSortablePropertyIds() {
        return new ArrayList<Object>(sortable);
    }

    @Override
    public Class<?> getPropertyType(Object propertyId) {
        return types.get(propertyId);
    }

    /**
     * Adding a property again replaces its earlier definition. Default values and read-only flags are not kept:
     * the renderer's containers never read them.
     */
    @Override
    public void addProperty(Object propertyId, Class<?> type, Object defaultValue, boolean readOnly, boolean sortable) {
        removeProperty(propertyId);
        types.put(propertyId, type);
        if (sortable) this.sortable.add(propertyId);
    }

    @Override
    public void removeProperty(Object propertyId) {
        types.remove(propertyId);
        sortable.remove(propertyId);
    }

    @Override
    public List<Container.Filter> getDefaultFilters() {
        return new ArrayList<Container.Filter>();
    }

    @Override
    public List<Container.Filter> getFilters() {
        return new ArrayList<Container.Filter>(filters);
    }

    @Override
    public void addFilter(Container.Filter filter) {
        filters.add(filter);
    }

    @Override
    public void removeFilter(Container.Filter filter) {
        filters.remove(filter);
    }

    @Override
    public void removeFilters() {
        filters.clear();
    }

    @Override
    public Object[] getDefaultSortPropertyIds() {
        return new Object[0];
    }

    @Override
    public boolean[] getDefaultSortPropertyAscendingStates() {
        return new boolean[0];
    }

    @Override
    public Object[] getSortPropertyIds() {
        return sortPropertyIds.clone();
    }

    @Override
    public boolean[] getSortPropertyAscendingStates() {
        return sortPropertyAscendingStates.clone();
    }

    @Override
    public void setSortState(Object[] sortPropertyIds, boolean[] ascendingStates) {
        this.sortPropertyIds = sortPropertyIds.clone();
        this.sortPropertyAscendingStates = ascendingStates.clone();
    }
}

/*
 * Replacement for the Lazy Query Container add-on (org.vaadin.addons.lazyquerycontainer, not on
 * Maven Central), written from the calls of the form renderer: the properties, batch size,
 * filters and sort order that a container hands to its queries.
 */
package org.vaadin.addons.lazyquerycontainer;

import com.vaadin.data.Container;

import java.util.Collection;
import java.util.List;

public interface QueryDefinition {
    int getBatchSize();

    Object getIdPropertyId();

    Collection<?> getPropertyIds();

    Collection<?> getSortablePropertyIds();

    Class<?> getPropertyType(Object propertyId);

    void addProperty(Object propertyId, Class<?> type, Object defaultValue, boolean readOnly, boolean sortable);

    void removeProperty(Object propertyId);

    List<Container.Filter> getDefaultFilters();

    List<Container.Filter> getFilters();

    void addFilter(Container.Filter filter);

    void removeFilter(Container.Filter filter);

    void removeFilters();

    Object[] getDefaultSortPropertyIds();

    boolean[] getDefaultSortPropertyAscendingStates();

    Object[] getSortPropertyIds();

    boolean[] getSortPropertyAscendingStates();

    void setSortState(Object[] sortPropertyIds, boolean[] sortPropertyAscendingStates);
}

/*
 * Replacement for FilterTable of the FilterTable add-on (org.tepi.filtertable, not on Maven
 * Central), written from the calls of the form renderer and built on Vaadin's own Table: the table
 * keeps one filter field per container property and turns each field's value into a filter of its
 * Container.Filterable data source. The add-on's client part, which draws these fields in a row
 * under the header, is not part of this replacement: the fields are reached through
 * getFilterField and setFilterFieldValue.
 */
package org.tepi.filtertable;

import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.data.util.filter.Between;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.SimpleStringFilter;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Field;
import com.vaadin.ui.TextField;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.tepi.filtertable.datefilter.DateFilterPopup;
import org.tepi.filtertable.datefilter.DateInterval;

public class FilterTable extends CustomTable {
    private static final long serialVersionUID = 1L;

    // Table's constructor sets a data source, which resets the filters before the fields of this
    // class are initialized; so they have no initializers and are created in resetFilters.
    private Map<Object, Component> filterFields;
    private Map<Object, Container.Filter> filters;
    private FilterDecorator filterDecorator;
    private FilterGenerator filterGenerator;
    private boolean resetting;

    @Override
    public void setContainerDataSource(Container newDataSource) {
        super.setContainerDataSource(newDataSource);
        resetFilters();
    }

    public FilterGenerator getFilterGenerator() {
        return filterGenerator;
    }

    public void setFilterGenerator(FilterGenerator filterGenerator) {
        this.filterGenerator = filterGenerator;
        resetFilters();
    }

    public FilterDecorator getFilterDecorator() {
        return filterDecorator;
    }

    public void setFilterDecorator(FilterDecorator filterDecorator) {
        this.filterDecorator = filterDecorator;
        resetFilters();
    }

    /**
     * The argument is ignored in this stub, unlike the add-on's FilterTable, which shows or hides
     * its filter row under the header with it.
     */
    public void setFilterBarVisible(boolean filterBarVisible) {
        // the filter row is not drawn
    }

    public Component getFilterField(Object propertyId) {
        return filterFields == null ? null : filterFields.get(propertyId);
    }

    /**
     * Keyed by the container's property ids; the caller picks the key type.
     */
    @SuppressWarnings("unchecked")
    public <K> Map<K, Component> getColumnIdToFilterMap() {
        return (Map<K, Component>) (Map<?, Component>) new LinkedHashMap<Object, Component>(filterFields);
    }

    public void setFilterFieldVisible(Object propertyId, boolean visible) {
        final Component field = getFilterField(propertyId);
        if (field != null) field.setVisible(visible);
    }

    @SuppressWarnings("unchecked")
    public void setFilterFieldValue(Object propertyId, Object value) {
        final Component field = getFilterField(propertyId);
        if (field instanceof Field) ((Field<Object>) field).setValue(value);
    }

    /**
     * Removes this table's filters from the data source and builds new, empty filter fields for
     * its properties.
     */
    public void resetFilters() {
        if (filters == null) {
            filters = new HashMap<Object, Container.Filter>();
            filterFields = new LinkedHashMap<Object, Component>();
        }
        resetting = true;
        try {
            final Container container = getContainerDataSource();
            for (Container.Filter filter : filters.values()) {
                if (container instanceof Container.Filterable)
                    ((Container.Filterable) container).removeContainerFilter(filter);
            }
            filters.clear();
            filterFields.clear();
            if (container == null) return;
            for (final Object propertyId : container.getContainerPropertyIds()) {
                final AbstractField<?> field = createFilterField(propertyId, container.getType(propertyId));
                field.addValueChangeListener(new Property.ValueChangeListener() {
                    @Override
                    public void valueChange(Property.ValueChangeEvent event) {
                        applyFilter(propertyId, field);
                    }
                });
                filterFields.put(propertyId, field);
            }
        } finally {
            resetting = false;
        }
    }

    private AbstractField<?> createFilterField(Object propertyId, Class<?> type) {
        final AbstractField<?> custom = filterGenerator == null ? null : filterGenerator.getCustomFilterComponent(propertyId);
        final AbstractField<?> field;
        if (custom != null) {
            field = custom;
        } else if (type == Boolean.class || type == boolean.class) {
            final ComboBox select = new ComboBox();
            for (boolean value : new boolean[] { true, false }) {
                select.addItem(value);
                final String caption = filterDecorator == null ? null : filterDecorator.getBooleanFilterDisplayName(propertyId, value);
                select.setItemCaption(value, caption == null ? String.valueOf(value) : caption);
            }
            field = select;
        } else if (type != null && Date.class.isAssignableFrom(type)) {
            field = new DateFilterPopup(filterDecorator, propertyId);
        } else {
            final TextField text = new TextField();
            text.setNullRepresentation("");
            if (filterDecorator != null && filterDecorator.getAllItemsVisibleString() != null)
                text.setInputPrompt(filterDecorator.getAllItemsVisibleString());
            field = text;
        }
        field.setWidth("100%");
        field.setImmediate(true);
        return field;
    }

    /**
     * The generator's filter comes first; the table's own one is used when it gives none. While
     * the filter is swapped the content is not refreshed; switching refreshing back on refreshes
     * it once.
     */
    private void applyFilter(Object propertyId, Field<?> field) {
        if (resetting || !(getContainerDataSource() instanceof Container.Filterable)) return;
        final Container.Filterable container = (Container.Filterable) getContainerDataSource();
        final Object value = field.getValue();
        Container.Filter filter;
        try {
            filter = filterGenerator == null ? null : filterGenerator.generateFilter(propertyId, field);
            if (filter == null) filter = defaultFilter(propertyId, field, value);
        } catch (Exception e) {
            filter = filterGenerator.filterGeneratorFailed(e, propertyId, value);
        }
        setRefreshingEnabled(false);
        final Container.Filter old = filters.remove(propertyId);
        if (old != null) container.removeContainerFilter(old);
        if (filter != null) {
            filters.put(propertyId, filter);
            container.addContainerFilter(filter);
        }
        if (filterGenerator != null) {
            if (filter != null) filterGenerator.filterAdded(propertyId, filter.getClass(), value);
            else if (old != null) filterGenerator.filterRemoved(propertyId);
        }
        setRefreshingEnabled(true);
    }

    private static Container.Filter defaultFilter(Object propertyId, Field<?> field, Object value) {
        if (value == null || "".equals(value)) {
            return null;
        } else if (value instanceof DateInterval) {
            final DateInterval interval = (DateInterval) value;
            if (interval.isNull()) return null;
            if (interval.getFrom() != null && interval.getTo() != null)
                return new Between(propertyId, interval.getFrom(), interval.getTo());
            return interval.getFrom() != null ? new Compare.GreaterOrEqual(propertyId, interval.getFrom())
                : new Compare.LessOrEqual(propertyId, interval.getTo());
        } else if (field instanceof AbstractSelect) {
            return new Compare.Equal(propertyId, value);
        } else {
            return new SimpleStringFilter(propertyId, String.valueOf(value), true, false);
        }
    }
}

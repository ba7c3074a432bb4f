package com.dratania.lsps.vaadin.ui.components.table.filter;

import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.ui.Field;

import java.io.Serializable;

/**
 * Creates filter fields for the properties of a filterable container and keeps the container's
 * filters in step with the values of the bound fields.
 */
public abstract class FilterFieldFactory implements Serializable {

    protected final Container.Filterable container;

    protected FilterFieldFactory(Container.Filterable container) {
        this.container = container;
    }

    public abstract Field<?> createField(Object propertyId);

    /**
     * Returns null when the value entered clears the filter.
     */
    protected abstract Container.Filter createFilter(Object value, Field<?> filterField, Object propertyId);

    protected Class<?> getValueClass(Object propertyId) {
        // The field's value class is the type the container declares for the property.
        return container.getType(propertyId);
    }

    /**
     * Each new value of the field replaces the filter that its previous value set.
     */
    public void bind(final Field<?> field, final Object propertyId) {
        field.addValueChangeListener(new Property.ValueChangeListener() {
            // Each bound field keeps its own filter in its listener, so several fields filter the
            // container side by side.
            private Container.Filter filter;

            @Override
            public void valueChange(Property.ValueChangeEvent event) {
                // The old filter is removed before the new one is added, so a field never holds
                // two filters at once.
                if (filter != null) container.removeContainerFilter(filter);
                filter = createFilter(field.getValue(), field, propertyId);
                // A null filter leaves the field filtering nothing until its next value.
                if (filter != null) container.addContainerFilter(filter);
            }
        });
    }
}

/*
 * Replacement for the FilterTable add-on (org.tepi.filtertable, not on Maven Central), written
 * from the calls of the form renderer: lets the user of a filter table build its filters and
 * filter fields. A null filter or field leaves the table's own one in place.
 */
package org.tepi.filtertable;

import com.vaadin.data.Container;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.Field;

import java.io.Serializable;

public interface FilterGenerator extends Serializable {
    Container.Filter generateFilter(Object propertyId, Object value);

    Container.Filter generateFilter(Object propertyId, Field<?> originatingField);

    AbstractField<?> getCustomFilterComponent(Object propertyId);

    void filterRemoved(Object propertyId);

    void filterAdded(Object propertyId, Class<? extends Container.Filter> filterType, Object value);

    Container.Filter filterGeneratorFailed(Exception reason, Object propertyId, Object value);
}

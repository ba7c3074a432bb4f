/*
 * Checks that a field from DefaultFilterFieldFactory, once bound to a property of an
 * IndexedContainer, filters that container by its value, for number intervals, date intervals and
 * text. Each test adds the property and its items, then creates and binds the field, and reads the
 * result from the container's size, which counts only items passing the filter.
 */
package com.dratania.lsps.vaadin.ui.components.table.filter;

import static org.junit.Assert.assertEquals;

import com.vaadin.data.util.IndexedContainer;
import com.vaadin.ui.Field;
import com.vaadin.ui.TextField;
import com.dratania.lsps.lang.Decimal;

import java.util.Date;

import org.junit.Test;
import org.tepi.filtertable.datefilter.DateInterval;
import org.tepi.filtertable.numberfilter.NumberInterval;

/**
 * The filter row of a grid: a field per column, bound so that its value filters the container.
 */
public class DefaultFilterFieldFactoryTest {

    private final IndexedContainer container = new IndexedContainer();
    private final DefaultFilterFieldFactory factory = new DefaultFilterFieldFactory(container);

    private void addItems(Object propertyId, Class<?> type, Object... values) {
        container.addContainerProperty(propertyId, type, null);
        for (Object value : values) {
            // Each value becomes a new item, so items keep the order of the arguments.
            container.getContainerProperty(container.addItem(), propertyId).setValue(value);
        }
    }

    @SuppressWarnings("unchecked")
    private Field<Object> boundField(Object propertyId) {
        Field<Object> field = (Field<Object>) factory.createField(propertyId);
        factory.bind(field, propertyId);
        return field;
    }

    @Test
    public void numberBoundsAreStrictAndEqualsWins() {
        addItems("n", Integer.class, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        Field<Object> field = boundField("n");

        // With bounds 8 and 3 and no equals value, only 4, 5, 6 and 7 pass, so both bounds are
        // excluded. An equals value of 10 then replaces the bounds and leaves the single item 10.
        field.setValue(new NumberFilterPopup2.NumberInterval(new Decimal(8), new Decimal(3), null));
        assertEquals(4, container.size());

        field.setValue(new NumberFilterPopup2.NumberInterval(new Decimal(8), new Decimal(3), new Decimal(10)));
        assertEquals(1, container.size());
        assertEquals(10, container.getContainerProperty(container.firstItemId(), "n").getValue());
    }

    @Test
    public void dateIntervalIncludesBothEndsAndMayBeOpen() {
        java.sql.Date d1 = new java.sql.Date(1000L), d2 = new java.sql.Date(2000L), d3 = new java.sql.Date(3000L);
        addItems("d", java.sql.Date.class, d1, d2, d3);
        Field<Object> field = boundField("d");

        // From 1000 to 2000 ms keeps d1 and d2, so both ends are included. With no end, 2000
        // onward keeps d2 and d3, and d2 comes first.
        field.setValue(new DateInterval(new Date(1000L), new Date(2000L)));
        assertEquals(2, container.size());

        field.setValue(new DateInterval(new Date(2000L), null));
        assertEquals(2, container.size());
        assertEquals(d2, container.getContainerProperty(container.firstItemId(), "d").getValue());
    }

    @Test
    public void textMatchesAnywhereIgnoringCaseUntilCleared() {
        addItems("s", String.class, "Alice", "Bob", "Natalie");
        Field<Object> field = boundField("s");

        // ALI matches Alice at the start and Natalie in the middle, whatever the case. The empty
        // string removes the filter, and all three items return.
        field.setValue("ALI");
        assertEquals(2, container.size());

        field.setValue("");
        assertEquals(3, container.size());
    }

    @Test(expected = RuntimeException.class)
    public void libraryNumberIntervalIsRefused() {
        addItems("n", Integer.class, 1);
        // Only NumberFilterPopup2's interval is accepted for numbers; the add-on's own
        // NumberInterval makes createFilter throw.
        factory.createFilter(new NumberInterval(), new TextField(), "n");
    }
}

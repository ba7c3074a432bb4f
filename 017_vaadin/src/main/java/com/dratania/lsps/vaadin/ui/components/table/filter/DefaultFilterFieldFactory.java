/*
 * Builds the filter input for each column of a filterable container and turns the values entered
 * there into container filters. createField picks the field from the property's value class: a
 * combo box for booleans and enums, a date popup for date types, a number popup for numbers (when
 * enabled) and a text field otherwise. createFilter later receives the entered value and
 * dispatches on its runtime class: number interval, date interval, or a plain value. The subclass
 * hooks for captions, icons and the "all items" caption are read while the combo boxes are being
 * filled.
 */
package com.dratania.lsps.vaadin.ui.components.table.filter;

import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Between;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.SimpleStringFilter;
import com.vaadin.server.Resource;
import com.vaadin.server.Sizeable;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Field;
import com.vaadin.ui.TextField;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Date;
import java.util.EnumSet;

import org.tepi.filtertable.datefilter.DateFilterPopup;
import org.tepi.filtertable.datefilter.DateInterval;
import org.tepi.filtertable.numberfilter.NumberInterval;

public class DefaultFilterFieldFactory extends FilterFieldFactory {

    public DefaultFilterFieldFactory(Container.Filterable container) {
        super(container);
    }

    /**
     * When <code>true</code>, numeric properties are filtered with a number
     * popup instead of a plain text field.
     * Defaults to <code>true</code>.
     */
    protected boolean isUsePopupForNumericProperty(Object propertyId) {
        return true;
    }

    /**
     * Caption or input prompt for the "no filter" state. A non-null value makes the combo boxes
     * gain an extra null-selection item with this caption and makes text fields show it as a
     * prompt. The default empty string still adds that item, with a blank caption.
     */
    protected String getAllItemsVisibleString() {
        return "";
    }

    @Override
    public Field<?> createField(Object propertyId) {
        // The branches are tested in order, so a type matching several of them takes the first. A
        // null class falls back to a bare text field, which skips the input prompt that
        // createTextField would set.
        Class<?> type = getValueClass(propertyId);
        Object fld;

        if (type == null) {
            // If we don't know the type, we have nothing to do then
            fld = new TextField();
        } else if (type == boolean.class || type == Boolean.class) {
            fld = createBooleanField(propertyId);
        } else if (type.isEnum()) {
            fld = createEnumField(type, propertyId);
        } else if (type == Date.class || type == Timestamp.class || type == java.sql.Date.class) {
            fld = createDateField(propertyId);
        } else if (Number.class.isAssignableFrom(type) && isUsePopupForNumericProperty(propertyId)) {
            fld = createNumericField(type, propertyId);
        } else {
            fld = createTextField(propertyId);
        }
        ((AbstractField) fld).setWidth(100, Sizeable.Unit.PERCENTAGE);
        ((AbstractField) fld).setImmediate(true);
        return (Field<?>) fld;
    }

    /**
     * Lists the constants in EnumSet order, which is declaration order. The optional null item is
     * added first, so it heads the list, and selecting it clears the filter.
     */
    private AbstractField createEnumField(Class<?> type, Object propertyId) {
        ComboBox enumSelect = new ComboBox();
        if (getAllItemsVisibleString() != null) {
            Object nullItem = enumSelect.addItem();
            enumSelect.setNullSelectionItemId(nullItem);
            enumSelect.setItemCaption(nullItem, getAllItemsVisibleString());
        }
        for (Object item : EnumSet.allOf((Class) type)) {
            enumSelect.addItem(item);
            // A null from the hook falls back to the constant's toString(); for example, a
            // constant RED with no override is shown as "RED".
            String caption = getEnumFilterDisplayName(propertyId, (Enum) item);
            enumSelect.setItemCaption(item, caption == null ? item.toString() : caption);
            Resource icon = getEnumFilterIcon(propertyId, (Enum) item);
            if (icon != null) {
                enumSelect.setItemIcon(item, icon);
            }
        }
        return enumSelect;
    }

    /**
     * Returns the icon to use as a filter item for this Enum value. You may return <code>null</code> to not use any icon for this value.
     * <p>
     * The default implementation returns null.
     *
     * @param propertyId The property column identifier
     * @param constant   The Enum value the user can select
     * @return The icon to represent this item, or null if not any
     */
    protected Resource getEnumFilterIcon(Object propertyId, Enum constant) {
        return null;
    }

    /**
     * Returns the text displayed for the filter for a particular value of an enum.
     * <p>
     * The default implementation returns null, in which case the value's toString() is used.
     *
     * @param propertyId The property column identifier
     * @param constant   The Enum value the user can select
     * @return The String to use for the filter item.
     */
    protected String getEnumFilterDisplayName(Object propertyId, Enum constant) {
        return null;
    }

    private AbstractField<?> createTextField(Object propertyId) {
        TextField textField = new TextField();
        if (getAllItemsVisibleString() != null) {
            textField.setInputPrompt(getAllItemsVisibleString());
        }
        return textField;
    }

    /**
     * Only the property id is passed on; the caption argument is null.
     */
    private DateFilterPopup createDateField(Object propertyId) {
        DateFilterPopup dateFilterPopup = new DateFilterPopup(null, propertyId);

        return dateFilterPopup;
    }

    private NumberFilterPopup2 createNumericField(Class<?> type, Object propertyId) {
        NumberFilterPopup2 numberFilterPopup = new NumberFilterPopup2(null);

        return numberFilterPopup;
    }

    /**
     * Adds true and false before the optional null item, so the "all" entry comes last here,
     * unlike the enum box. Item ids are the Boolean values themselves, so the selected value can
     * be compared directly to the property.
     */
    private AbstractField<?> createBooleanField(Object propertyId) {
        final ComboBox booleanSelect = new ComboBox();
        booleanSelect.addItem(true);
        booleanSelect.addItem(false);
        if (getAllItemsVisibleString() != null) {
            Object nullItem = booleanSelect.addItem();
            booleanSelect.setNullSelectionItemId(nullItem);
            booleanSelect.setItemCaption(nullItem, getAllItemsVisibleString());
        }
        String caption = getBooleanFilterDisplayName(propertyId, true);
        booleanSelect.setItemCaption(true, caption == null ? "true" : caption);
        Resource icon = getBooleanFilterIcon(propertyId, true);
        if (icon != null) {
            booleanSelect.setItemIcon(true, icon);
        }
        caption = getBooleanFilterDisplayName(propertyId, false);
        booleanSelect.setItemCaption(false, caption == null ? "false" : caption);
        icon = getBooleanFilterIcon(propertyId, false);
        if (icon != null) {
            booleanSelect.setItemIcon(false, icon);
        }
        return booleanSelect;
    }

    protected Resource getBooleanFilterIcon(Object propertyId, boolean value) {
        return null;
    }

    protected String getBooleanFilterDisplayName(Object propertyId, boolean value) {
        return null;
    }

    /**
     * The class checks come before the empty-value test, so an interval object is never treated as
     * a generic value. A null value or an empty string yields no filter.
     */
    @Override
    protected Container.Filter createFilter(Object value, Field<?> filterField, Object propertyId) {
        if (value instanceof NumberInterval) {
            // Values of the library's own NumberInterval are rejected outright; numeric columns
            // are expected to use NumberFilterPopup2.
            throw new RuntimeException("Invalid value: " + value + " field=" + filterField + ": do not use the original NumberFilterPopup, it can't handle locale");
        } else if (value instanceof NumberFilterPopup2.NumberInterval) {
            return generateNumberFilter((NumberFilterPopup2.NumberInterval) value, propertyId);
        } else if (value instanceof DateInterval) {
            return generateDateFilter((DateInterval) value, propertyId);
        } else if (value != null && !value.equals("")) {
            return generateGenericFilter(filterField, propertyId, value);
        } else {
            return null;
        }
    }

    /**
     * Combo boxes (booleans and enums) need an exact match. Any other field is matched as text,
     * case-insensitively and anywhere in the value: typing "ab" matches "xABy".
     */
    private Container.Filter generateGenericFilter(Property<?> field, Object propertyId, Object value) {
        if (field instanceof ComboBox) {
            return new Compare.Equal(propertyId, value);
        } else {
            return new SimpleStringFilter(propertyId, String.valueOf(value), true, false);
        }
    }

    /**
     * Converts the number to the target type, using the target's static valueOf(String) when it is of another type.
     */
    protected <T extends Number> T convertNumber(Number number, Class<T> target) {
        if (number == null) {
            return null;
        }
        if (target.isInstance(number)) {
            return target.cast(number);
        } else {
            try {
                Method valueOf = target.getMethod("valueOf", String.class);
                return target.cast(valueOf.invoke(null, number.toString()));
            }
            catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    private Container.Filter generateNumberFilter(NumberFilterPopup2.NumberInterval interval, Object propertyId) {
        if (interval == null) {
            return null;
        }
        // Interval bounds come from the popup in whatever Number class it produced. Each bound is
        // converted to the property's own class so that the Compare filters compare like types.
        final Class<?> clazz = getValueClass(propertyId);
        if (!Number.class.isAssignableFrom(clazz)) {
            throw new RuntimeException("Property " + propertyId + " is of type " + clazz + " which is not a Number, yet NumberFilterPopup2.NumberInterval has been passed as a filter value");
        }
        final Class<? extends Number> nclazz = clazz.asSubclass(Number.class);
        Number lt = interval.getLessThanValue();
        Number gt = interval.getGreaterThanValue();
        Number eq = interval.getEqualsValue();

        Object lt2 = convertNumber(lt, nclazz);
        Object gt2 = convertNumber(gt, nclazz);
        Object eq2 = convertNumber(eq, nclazz);

        // An equals value overrides any bounds set together with it.
        if (eq2 != null) {
            return new Compare.Equal(propertyId, eq2);
        }

        // Both bounds are strict: less-than 10 and greater-than 2 keep only 2 < x < 10, leaving
        // out 2 and 10 themselves. No bound at all yields no filter.
        if (lt2 != null && gt2 != null) {
            return new And(new Container.Filter[]{
                    new Compare.Less(propertyId, lt2),
                    new Compare.Greater(propertyId, gt2)
            });
        } else if (lt2 != null) {
            return new Compare.Less(propertyId, lt2);
        } else if (gt2 != null) {
            return new Compare.Greater(propertyId, gt2);
        } else {
            return null;
        }
    }

    private Container.Filter generateDateFilter(DateInterval interval, Object propertyId) {
        // An interval reporting isNull() means nothing was chosen, so no filter is built.
        if (interval == null || interval.isNull()) {
            return null;
        } else {
            Comparable<?> actualFrom = interval.getFrom();
            Comparable<?> actualTo = interval.getTo();
            // The popup supplies the bounds as java.util.Date values. For java.sql.Date and
            // Timestamp columns they are rebuilt from the same millisecond value in the column's
            // class, so the compared values match the property type. Other types keep the popup's
            // values.
            Class<?> type = container.getType(propertyId);
            if (java.sql.Date.class.equals(type)) {
                actualFrom = actualFrom == null ? null : new java.sql.Date(interval.getFrom().getTime());
                actualTo = actualTo == null ? null : new java.sql.Date(interval.getTo().getTime());
            } else if (java.sql.Timestamp.class.equals(type)) {
                actualFrom = actualFrom == null ? null : new Timestamp(interval.getFrom().getTime());
                actualTo = actualTo == null ? null : new Timestamp(interval.getTo().getTime());
            }

            // With both ends set, Between includes both endpoints. With only one end set, the
            // matching inclusive comparison is used instead.
            if (actualFrom != null && actualTo != null) {
                return new Between(propertyId, actualFrom, actualTo);
            } else if (actualFrom != null) {
                return new Compare.GreaterOrEqual(propertyId, actualFrom);
            } else {
                return new Compare.LessOrEqual(propertyId, actualTo);
            }
        }
    }
}

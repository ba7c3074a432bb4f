/*
 * Holds the filter configuration chosen for one table column: a custom filter record, a standard
 * filter record, or neither, as in the NULL instance. forColumn reads the column definition's
 * filter property and the table's dataDataset flag, fills at most one of the two records, and
 * checks that a standard filter suits the column's value type. getDefaultValue then turns a
 * standard filter record into the initial value object expected by the matching filter field. The
 * remaining methods are queries over the two records.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.ui.components.table.filter.NumberFilterPopup2;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tepi.filtertable.datefilter.DateInterval;

/**
 * The filter UI type corresponding to the dataset column being rendered.
 *
 */
public class FilterUI implements Serializable { //FilterUI record
    /**
     * Shared instance with neither record. It is returned whenever a column gets no explicit
     * filter UI, and both has... methods return false for it.
     */
    public static final FilterUI NULL = new FilterUI(null, null);

    private static final Logger log = LoggerFactory.getLogger(FilterUI.class);

    private final Variant.RecordVariant customFilterUI;
    private final Variant.RecordVariant standardFilterUI;

    public FilterUI(final Variant.RecordVariant customFilterUI,
                    final Variant.RecordVariant standardFilterUI) {
        this.customFilterUI = customFilterUI;
        this.standardFilterUI = standardFilterUI;

        // Null means that kind of filter is not used. An absent record is rejected, so a non-null
        // field always holds a present value.
        if (customFilterUI != null && customFilterUI.isAbsent())
            throw new IllegalArgumentException("Parameter customFilterUI: invalid value " + customFilterUI +
                ": must be null or present");
        if (standardFilterUI != null && standardFilterUI.isAbsent())
            throw new IllegalArgumentException("Parameter standardFilterUI: invalid value " + standardFilterUI +
                ": must be null or present");
    }

    /**
     * Returns either:
     *
     * 1) a FilterUI record of a subtype "ui::CustomFilter", or
     * 2) a FilterUI record of some of the standard subtypes
     *    given the data type of the column, or
     * 3) {@link #NULL} if the column should not be filterable.
     *
     * @param col table column to query
     * @return non-null FilterUi object
     */
    public static FilterUI forColumn(UITableColumn col) {
        UITableBase table = col.getUITable();
        Variant.RecordVariant f = Variant.definitionOf(col).getPropertyValue("filter", true).record();

        // Without a value provider, only data datasets can be filtered. A custom filter here is a
        // configuration error and fails; any other filter setting is silently ignored.
        if (col.filterValueProvider == null && !table.dataDataset) {
            if (f.isPresent() && f.isSubtypeOf("ui::CustomFilter"))
                throw f.fail("Custom filters can only be used with data datasets");

            return NULL; //no filter value provider and not a data dataset
        }

        if (f.isAbsent()) //no explicit FilterUI, we will provide the default, lazily
            return NULL;

        Variant.RecordVariant ui = f.getPropertyValue("ui").record();
        if (table.dataDataset) {
            // Data datasets accept only ui::CustomFilter. A custom filter with no ui property
            // yields a new instance with both records null, which answers every query the way NULL
            // does.
            f.checkSubtypeOf("ui::CustomFilter", "Tables with 'Paged Collection' datasource type only support custom filters");
            return new FilterUI(ui.isAbsent() ? null : f, null);
        }

        if (ui.isAbsent()) //don't allow any filter on the column
            return NULL;

        // Past this point the table is not a data dataset, so the earlier check guarantees a
        // non-null filterValueProvider. Custom filters are rejected here.
        if (f.isSubtypeOf("ui::CustomFilter"))
            throw f.fail("Custom filters are only supported for 'data' datasets");

        ui.checkSubtypeOf("ui::FilterUI");

        // Each standard kind is matched against this type. Numeric needs DECIMAL or INTEGER,
        // substring and regexp need STRING, date needs DATE, and options accepts any type. A
        // mismatch is logged and returns NULL instead of failing; for example, a NumericFilterUI
        // on a STRING column yields NULL.
        Type valueType = col.filterValueProvider.getValueType();
        if (ui.isSubtypeOf("ui::NumericFilterUI")) {
            if (!valueType.equals(SimpleType.DECIMAL) && !valueType.equals(SimpleType.INTEGER)) {
                log.error("Numeric filter cannot filter values of type " + valueType +
                    ", providing the default UI instead");
                return NULL;
            }

            return new FilterUI(null, ui);
        }
        else if (ui.isSubtypeOf("ui::SubstringFilterUI")) {
            if (!valueType.equals(SimpleType.STRING)) {
                log.error("Substring filter cannot filter values of type " + valueType +
                    ", providing the default UI instead");
                return NULL;
            }

            return new FilterUI(null, ui);
        }
        else if (ui.isSubtypeOf("ui::OptionsFilterUI"))
            return new FilterUI(null, ui);
        else if (ui.isSubtypeOf("ui::DateFilterUI")) {
            if (!valueType.equals(SimpleType.DATE)) {
                log.error("Date filter cannot filter values of type " + valueType +
                    ", providing the default UI instead");
                return NULL;
            }

            return new FilterUI(null, ui);
        }
        else if (ui.isSubtypeOf("ui::RegExpFilterUI")) {
            if (!valueType.equals(SimpleType.STRING)) {
                log.error("RegExp filter cannot filter values of type " + valueType +
                    ", providing the default UI instead");
                return NULL;
            }

            return new FilterUI(null, ui);
        }
        else
            throw ui.fail("Unsupported filter UI type");
    }

    public Variant.RecordVariant getCustomFilterUI() {
        return customFilterUI;
    }

    public boolean hasCustomFilter() {
        return customFilterUI != null;
    }

    public boolean hasStandardFilter() {
        return standardFilterUI != null;
    }

    public boolean isRegexpFilter() {
        if (hasStandardFilter()) {
            assert standardFilterUI != null;
            return standardFilterUI.isSubtypeOf("ui::RegExpFilterUI");
        }
        else
            return false;
    }

    /**
     * Converts the standard record into the value type the matching filter field uses. That is a
     * NumberInterval, a single option value or a Set of values, a substring or regexp string, or a
     * DateInterval. It returns null when there is no standard filter.
     */
    public Object getDefaultValue() {
        if (standardFilterUI == null) //no default filter
            return null;

        // For a date filter, the interval is built with moreThan as its first argument and
        // lessThan as its second; either may be null.
        Variant.RecordVariant v = standardFilterUI;
        if (v.isSubtypeOf("ui::NumericFilterUI")) {
            Decimal lessThan = v.getPropertyValue("lessThan").decimal().valueOrNull();
            Decimal equal = v.getPropertyValue("equal").decimal().valueOrNull();
            Decimal moreThan = v.getPropertyValue("moreThan").decimal().valueOrNull();

            // The arguments go in the order lessThan, moreThan, then equal, and any of the three
            // may be null.
            return new NumberFilterPopup2.NumberInterval(lessThan, moreThan, equal);
        }
        else if (v.isSubtypeOf("ui::OptionsFilterUI")) {
            // Multiselect defaults to false when the property is unset.
            boolean multiselect = (boolean) v.getPropertyValue("multiselect").bool().or(false);
            Variant.ListVariant<RecordHolder> selected = v.getPropertyValue("selected").listOf(RecordHolder.class).orEmptyList();
            // With multiselect, the result is the set of every selected option's value; otherwise
            // it is only the first selected option's value, or null when none is selected. For
            // example, selected options with values A and B give {A, B}, or just A.
            if (multiselect) {
                // Duplicate option values collapse into one entry, and a null value may be
                // included.
                Set<Object> result = new HashSet<>();
                for (Variant<RecordHolder> item : selected)
                    result.add(item.record().getPropertyValue("value").valueOrNull());

                return result;
            }
            else
                return selected.isNullOrEmpty() ? null :
                    selected.get(0).record().getPropertyValue("value").valueOrNull();
        }
        else if (v.isSubtypeOf("ui::SubstringFilterUI"))
            return v.getPropertyValue("substring").string().valueOrNull();
        else if (v.isSubtypeOf("ui::DateFilterUI"))
            return new DateInterval(
                v.getPropertyValue("moreThan").date().valueOrNull(),
                v.getPropertyValue("lessThan").date().valueOrNull());
        else if (v.isSubtypeOf("ui::RegExpFilterUI"))
            return v.getPropertyValue("regexp").string().valueOrNull();
        else
            throw v.fail("Unsupported FilterUI subtype");
    }

    public Variant.RecordVariant getStandardFilterUI() {
        return standardFilterUI;
    }

    public boolean isOptionsFilter() {
        return hasStandardFilter() && getStandardFilterUI().isSubtypeOf("ui::OptionsFilterUI");
    }

    @Override
    public String toString() {
        return "FilterUI{" +
            "customFilterUI=" + customFilterUI +
            ", standardFilterUI=" + standardFilterUI +
            '}';
    }

    /**
     * Multiselect counts only for options filters and defaults to false when the property is
     * unset.
     */
    public boolean isOptionsMultiselectFilter() {
        return isOptionsFilter() &&
            (boolean) getStandardFilterUI().getPropertyValue("multiselect").bool().or(false);
    }
}

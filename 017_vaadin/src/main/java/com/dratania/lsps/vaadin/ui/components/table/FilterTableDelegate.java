/*
 * Wraps a CustomTable that must be either a FilterTable or a FilterTreeTable and forwards
 * filter-related calls to whichever of the two it is. The constructor rejects any other table.
 * That is why each forwarding method tests only for FilterTable and casts to FilterTreeTable in
 * the other branch. The filter generator, decorator, per-column filter fields, refreshing switch
 * and filter bar visibility all route through this one type check.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.data.Container;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.dratania.lsps.vaadin.ui.UIComponentDefinitionId;

import java.io.Serializable;
import java.util.Map;

import org.tepi.filtertable.FilterDecorator;
import org.tepi.filtertable.FilterGenerator;
import org.tepi.filtertable.FilterTable;
import org.tepi.filtertable.FilterTreeTable;

/**
 * Encapsulates common functions of {@link FilterTable} and {@link FilterTreeTable}.
 *
 */
public class FilterTableDelegate implements Serializable {
    public final CustomTable table;

    public FilterTableDelegate(final CustomTable table) {
        // A null table fails here with NullPointerException rather than reaching the type check.
        this.table = Preconditions.checkNotNull(table);

        if (!(table instanceof FilterTable) && !(table instanceof FilterTreeTable))
            throw new IllegalArgumentException("Parameter table: invalid value " + table +
                ": must be either FilterTable or FilterTreeTable");
    }

    /**
     * Returns null, not an exception, when the table's data source does not support filtering, so
     * callers must check the result.
     */
    public Container.Filterable getFilterable() {
        return table.getContainerDataSource() instanceof Container.Filterable ?
            (Container.Filterable) table.getContainerDataSource() :
            null;
    }

    /**
     * The else branch relies on the constructor's check, so its cast cannot fail for a table that
     * passed it.
     */
    public FilterGenerator getFilterGenerator() {
        if (table instanceof FilterTable)
            return ((FilterTable) table).getFilterGenerator();
        else
            return ((FilterTreeTable) table).getFilterGenerator();
    }

    public void setFilterGenerator(final FilterGenerator generator) {
        if (table instanceof FilterTable)
            ((FilterTable) table).setFilterGenerator(generator);
        else
            ((FilterTreeTable) table).setFilterGenerator(generator);
    }

    /**
     * The returned map is keyed by UIComponentDefinitionId, unlike the String column ids taken by
     * setFilterFieldVisible and setFilterFieldValue.
     */
    public Map<UIComponentDefinitionId, Component> getColumnIdToFilterMap() {
        if (table instanceof FilterTable)
            return ((FilterTable) table).getColumnIdToFilterMap();
        else
            return ((FilterTreeTable) table).getColumnIdToFilterMap();
    }

    public FilterDecorator getFilterDecorator() {
        if (table instanceof FilterTable)
            return ((FilterTable) table).getFilterDecorator();
        else
            return ((FilterTreeTable) table).getFilterDecorator();
    }

    public void setFilterDecorator(final FilterDecorator decorator) {
        if (table instanceof FilterTable)
            ((FilterTable) table).setFilterDecorator(decorator);
        else
            ((FilterTreeTable) table).setFilterDecorator(decorator);
    }

    /**
     * Only forwards the table's own refreshing switch; the delegate keeps no state besides the
     * table.
     */
    public void setRefreshingEnabled(final boolean enabled) {
        if (table instanceof FilterTable)
            ((FilterTable) table).setRefreshingEnabled(enabled);
        else
            ((FilterTreeTable) table).setRefreshingEnabled(enabled);
    }

    public void setFilterFieldVisible(String columnId, boolean visible) {
        if (table instanceof FilterTable)
            ((FilterTable) table).setFilterFieldVisible(columnId, visible);
        else
            ((FilterTreeTable) table).setFilterFieldVisible(columnId, visible);
    }

    public void setFilterFieldValue(String columnId, Object value) {
        if (table instanceof FilterTable)
            ((FilterTable) table).setFilterFieldValue(columnId, value);
        else
            ((FilterTreeTable) table).setFilterFieldValue(columnId, value);
    }

    /**
     * Maps to setFilterBarVisible on either table class.
     */
    public void setFilterBarVisibility(boolean filtersVisible) {
        if (table instanceof FilterTable)
            ((FilterTable) table).setFilterBarVisible(filtersVisible);
        else
            ((FilterTreeTable) table).setFilterBarVisible(filtersVisible);
    }
}

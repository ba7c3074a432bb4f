/*
 * Hosts a Vaadin table whose rows come from a dataset chosen from the definition's "data" property
 * and whose cells are made by column components built from the "columns" records. The constructor
 * builds the table and one hidden column component per column record. refresh() first reconciles
 * the table's sort with the "ordering" reference, then clears row state and rebuilds the generated
 * columns. Rows arrive through onLoad, which gives each row index a scope, so generateCell and
 * updateContextFor can map a table item id back to its row value. The default table calls back
 * into this class on sort, on re-enabled refreshing and on filter reset, and a sort writes the
 * chosen ordering back into "ordering".
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.base.Objects;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.google.gwt.thirdparty.guava.common.collect.ImmutableList;
import com.vaadin.data.Container;
import com.vaadin.server.Sizeable;
import com.vaadin.shared.MouseEventDetails;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Field;
import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIComponentShowingRecords;
import com.dratania.lsps.vaadin.ui.components.UIComponentWithCustomScopes;
import com.dratania.lsps.vaadin.ui.components.table.adapter.AbstractDatasetVaadinAdapter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.DataDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.GenericDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.IDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.InMemoryDatasetFilter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.QueryDataset;
import com.dratania.lsps.vaadin.ui.components.table.dataset.TypeDataset;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.tepi.filtertable.FilterTable;
import org.tepi.filtertable.FilterTreeTable;

public abstract class UITableBase
    extends VerticalLayout
    implements UIComponentWithCustomScopes, UIComponentWithHints2, CustomTable.HeaderClickListener, CustomTable.ColumnGenerator, UIComponentShowingRecords
{
    private static final long serialVersionUID = 1L;

    /**
     * Computed once in the constructor by building a throwaway dataset and testing its type.
     */
    public final boolean dataDataset; // whether the dataset is a DataDataset

    private final UIComponentData componentData;
    /**
     * Keyed by row index, which is also the table item id that generateCell receives; filled by
     * onLoad and cleared by clearData together with scopeToRowData.
     */
    private final Map<Integer, UIComponentScope> itemToScope = new HashMap<Integer, UIComponentScope>();
    /**
     * Reverse lookup from a row scope to its index and wrapped value; updateContextFor and getData
     * depend on it matching itemToScope.
     */
    private final Map<UIComponentScope, RowData> scopeToRowData = new HashMap<UIComponentScope, RowData>();
    /**
     * Column components in definition order, keyed by column id; createAndAddColumn rejects a
     * repeated id.
     */
    private final LinkedHashMap<String, UITableColumn> columns;

    private final CustomTable table;

    /**
     * When true, the filter bar stays hidden whatever the columns say.
     */
    private final boolean disableFiltering;
    /**
     * Wrappers of the rows passed to the most recent onLoad call, read by getShownRecords.
     */
    private final Set<Serializable> data = new HashSet<Serializable>();
    /**
     * Makes attach apply column hints only on the first attach; later refreshes apply them through
     * refreshInt.
     */
    private boolean initialized;
    /**
     * Guard that makes a nested refresh() a no-op while refreshInt runs; being transient, it
     * starts false after deserialization.
     */
    private transient boolean refreshing = false;
    /**
     * Set only while onTableSort calls refresh, so refresh does not push the stale stored ordering
     * back onto the table the user just sorted.
     */
    private transient boolean ignoreActualOrdering = false;

    public UITableBase(UIComponentData componentData) {
        this.componentData = componentData;
        this.addStyleName("ui-table");

        // The property is read as optional, and a missing value counts as false, so filtering
        // stays enabled.
        this.disableFiltering = Variant.definitionOf(this).getPropertyValue("filteringDisabled", true).bool().or(false);

        // creating table
        table = createTableComponent();
        table.addHeaderClickListener(this);
        table.setWidth(100, Sizeable.Unit.PERCENTAGE);
        table.addStyleName("l-table");
        this.addComponent(table);
        this.setExpandRatio(table, 1);
        table.setColumnCollapsingAllowed(true);
        table.setColumnReorderingAllowed(true);

        // This needs componentData, which is assigned above, and it runs before any column exists.
        dataDataset = isDataDataset();

        // Each entry must be a ui::TableColumn record; createAndAddColumn checks that and fails
        // otherwise.
        final Variant.ListVariant<RecordHolder> columnDefinitions = Variant.definitionOf(componentData).getPropertyValue("columns").listOf(RecordHolder.class);

        columns = new LinkedHashMap<String, UITableColumn>();
        for (final Variant<RecordHolder> columnVariant : columnDefinitions) {
            // this is not a dynamic column
            createAndAddColumn(columnVariant.record());
        }
        // Runs only after every declared column has been added to the columns map.
        UIComponents.afterCreate(this);
    }

    protected abstract AbstractDatasetVaadinAdapter getDatasetAdapter();

    /**
     * Unlike columns built in the constructor, a dynamic column is registered with the screen and
     * initialized and refreshed at once. The table is then queued for refresh and the adapter is
     * told about the column. Filters are reset last, so the default FilterTable's override runs
     * onResetFilters and sets up the new column's filter field with the rest.
     */
    public final UITableColumn addDynamicColumn(final Variant.RecordVariant column) {
        final UITableColumn col = createAndAddColumn(column);

        componentData.getScreen().registerUIComponent(col);
        UIComponents.initAndRefreshChildren(Collections.singletonList(col), true);

        componentData.getScreen().addComponentToRefresh(this);

        getDatasetAdapter().onAddDynamicColumn(col);

        // reset filters
        if (getTable() instanceof FilterTable) {
            ((FilterTable)getTable()).resetFilters();
        } else if (getTable() instanceof FilterTreeTable) {
            ((FilterTreeTable)getTable()).resetFilters();
        }

        return col;
    }

    /**
     * The column component joins this layout but stays invisible; its cells reach the screen only
     * through the generated column that addRemoveColumns registers.
     */
    private UITableColumn createAndAddColumn(final Variant.RecordVariant column) {
        final RecordHolder columnDefinition = column.record().checkType("ui::TableColumn").get();
        final UIComponentData columnData = UIComponentData.create(this, columnDefinition, componentData.getScope());
        final UITableColumn columnComponent = createTableColumn(table, columnData);
        columnComponent.setVisible(false);
        addComponent(columnComponent);
        // A repeated columnId ends construction of the column with a RuntimeException naming the
        // id.
        if (columns.put(columnComponent.getColumnId(), columnComponent) != null)
            throw new RuntimeException("Duplicate columnId: " + columnComponent.getColumnId());
        return columnComponent;
    }

    /**
     * Picks the dataset from the runtime value of "data". A type, or the type inside a
     * type-of-type value, gives a TypeDataset and must be a record type. A two-argument closure
     * gives a DataDataset paired with the "dataCount" closure. A closure recognized as a query
     * gives a QueryDataset, and a zero-argument closure gives a GenericDataset. The two-argument
     * test runs before the query test. Anything else, for example a one-argument closure that is
     * not a query, fails with "Unsupported dataset value type".
     */
    static IDataset newDataset(final UIComponentData componentData) {
        final Variant<Object> vdataset = Variant.definitionOf(componentData).getPropertyValue("data");
        Object dataset = vdataset.get();
        final IDataset result;
        if (dataset instanceof Type) {
            if (dataset instanceof TypeType) dataset = ((TypeType) dataset).getType();
            // A type that is not a RecordType fails here with a ClassCastException.
            result = new TypeDataset((RecordType) dataset, componentData.getComponentContext().getContext());
        }
        else if (dataset instanceof ClosureHolder) {
            final ClosureHolder closure = (ClosureHolder) dataset;
            if (closure.getType().getArgumentCount() == 2)
                result = new DataDataset(vdataset.closure().inScope(componentData), Variant.definitionOf(componentData).getPropertyValue("dataCount").closure().inScope(componentData));
            else if (componentData.getScreen().getContextHolder().isClosureWithQuery(closure)) {
                result = new QueryDataset(vdataset.closure().inScope(componentData), componentData.getComponentContext().getContext());
            }
            else if (closure.getType().getArgumentCount() == 0)
                result = new GenericDataset(vdataset.closure().inScope(componentData));
            else
                result = null;
        }
        else {
            result = null;
        }
        if (result == null) throw vdataset.fail("Unsupported dataset value type");
        // Dependencies are injected into the raw dataset before it is wrapped.
        componentData.getScreen().getContextHolder().getAppConnector().getInjector().inject(result);
        // DataDataset is returned as is; every other kind is wrapped in an in-memory filter.
        return result instanceof DataDataset? result : new InMemoryDatasetFilter(result, showPerformanceWarnings(componentData));
    }

    /**
     * Warnings are on whenever initialization has not started yet. After that, they are off only
     * if the hint "disable-runtime-performance-warnings" is true; for example, an absent hint
     * gives or(false), so the result is true.
     */
    private static boolean showPerformanceWarnings(final UIComponentData data) {
        return !data.isInitializationStarted() || !(boolean) data.getHintsNonnull().get("disable-runtime-performance-warnings").bool().or(false);
    }

    /** Method returns scope for given row id/index */
    public UIComponentScope getScope(final Integer itemId) {
        final UIComponentScope scope = itemToScope.get(itemId);
        // Only indices already delivered through onLoad, and not since cleared, have a scope.
        if (scope == null) throw new IllegalArgumentException("Parameter itemId: invalid value " + itemId + ": no scope for item has been created yet");
        return scope;
    }

    /**
     * The index is the row index used by onLoad. The returned value is unwrapped and may be null;
     * an index not loaded yet throws and lists the loaded indices.
     */
    Object getData(final int index) {
        final UIComponentScope scope = itemToScope.get(index);
        if (scope == null) throw new IllegalStateException("Invalid state: " + index + " not available; available items: " + itemToScope.keySet());
        final RowData rowData = scopeToRowData.get(scope);
        return rowData.getValue();
    }

    /**
     * Counts rows loaded since the last clearData, not the dataset's total size.
     */
    int getDataCount() {
        return itemToScope.size();
    }

    public ImmutableList<UITableColumn> getColumns() {
        // columns is assigned after the table is created, so table callbacks made during
        // construction can find it null.
        if (columns == null) throw new IllegalStateException("Invalid state: not yet fully constructed");
        // Returns a snapshot in definition order, so callers cannot alter the column map.
        return ImmutableList.copyOf(columns.values());
    }

    public CustomTable getTable() {
        return table;
    }

    /**
     * The default table is a FilterTable that forwards sorting, re-enabled refreshing and filter
     * resets to this component; subclasses may supply another table.
     */
    protected CustomTable createTableComponent() {
        return new FilterTable() {
            @Override
            public void sort(Object[] propertyId, boolean[] ascending) throws UnsupportedOperationException {
                super.sort(propertyId, ascending);
                // The container is sorted first, then onTableSort rebuilds rows and records the
                // new ordering.
                onTableSort(propertyId, ascending);
            }

            @Override
            public void setRefreshingEnabled(boolean enabled) {
                super.setRefreshingEnabled(enabled);
                // Turning refreshing back on rebuilds this component.
                if (enabled) UITableBase.this.refresh();
            }

            @Override
            public void resetFilters() {
                super.resetFilters();
                UITableBase.this.onResetFilters(this);
            }

            @Override
            public String toString() {
                return "FilterTable";
            }
        };
    }

    /**
     * Visible columns are the shown columns whose id is also a container property, kept in
     * definition order. For example, with columns a, b and c, b hidden and c missing from the
     * container, the result is [a].
     */
    private void fixColumnVisibility() {
        final List<String> visibleColumns = new ArrayList<String>();
        for (final UITableColumn column : columns.values())
            if (column.isShown() && table.getContainerDataSource().getContainerPropertyIds().contains(column.getColumnId()))
                visibleColumns.add(column.getColumnId());

        final Object[] a = visibleColumns.toArray();
        if (!Arrays.equals(a, table.getVisibleColumns())) //we check to reduce unnecessary communication with client
            table.setVisibleColumns(a);
    }

    /**
     * The refresh runs with ignoreActualOrdering set, so the stored ordering cannot undo the
     * user's sort. Then, if an "ordering" reference exists, it receives an empty map when nothing
     * is sorted. Otherwise it receives a one-entry map from the first sorted column's "ordering"
     * value to Ascending or Descending. Any sort properties after the first are not recorded.
     */
    protected final void onTableSort(final Object[] propertyId, final boolean[] ascending) {
        ignoreActualOrdering = true;
        refresh();
        ignoreActualOrdering = false;

        final Variant<ReferenceHolder> actualOrdering = Variant.definitionOf(this).getPropertyValue("ordering").reference();
        if (actualOrdering.isPresent()) {
            final Map<Object, EnumerationImpl> o;
            if (propertyId.length == 0)
                o = Collections.emptyMap();
            else {
                final Variant.RecordVariant definition = Variant.definitionOf(getColumn((String) propertyId[0]));
                final EnumerationType ascDescType = (EnumerationType) componentData.getComponentContext().getNamespace().resolveType("ui::OrderDirection");
                final EnumerationImpl ascDesc = new EnumerationImpl(ascDescType, ascending[0] ? "Ascending" : "Descending");
                // The key is the column's own "ordering" property value, or null when the column
                // defines none.
                o = Collections.singletonMap(definition.getPropertyValue("ordering", true).valueOrNull(), ascDesc);
            }
            actualOrdering.setReferencedValue(this, getComponentData().getScreen().getScreenContext().getNamespace().createMap(o));
        }
    }

    protected final void onResetFilters(final CustomTable table) {
        // when filters are reset, we have to reset visibility too (due to possible column collapsing) and set default values
        // this method is called by table#resetFilters() at load, so we do NOT call refresh here
        if (columns == null) return; // not fully initialized

        // For every column, the filter field is shown only when the column is filtrable. Default
        // filter values are applied only when UIFilterDecorator reports it is safe to set them.
        final FilterTableDelegate d = new FilterTableDelegate(table);
        for (final UITableColumn column : getColumns()) {
            d.setFilterFieldVisible(column.getColumnId(), column.isFiltrable());

            if (UIFilterDecorator.isSafeToSetDefaultFilterValues(table)) {
                final Object defaultFilterValue = column.getFilterUI().getDefaultValue();
                if (defaultFilterValue != null) d.setFilterFieldValue(column.getColumnId(), defaultFilterValue);
            }
        }
        updateFilterBarVisibility(table);
    }

    /**
     * With no columns this returns false, which hides the filter bar.
     */
    private boolean isAnyColumnFiltrable() {
        for (final UITableColumn column : getColumns()) {
            if (column.isFiltrable()) return true;
        }
        return false;
    }

    /**
     * Builds and injects a complete dataset just to test its type; a subclass may override the
     * test.
     */
    protected boolean isDataDataset() {
        return newDataset() instanceof DataDataset;
    }

    protected UITableColumn createTableColumn(final CustomTable table, final UIComponentData componentData) {
        return new UITableColumn(table, componentData);
    }

    /**
     * All generated columns are removed first, each column refreshes its definition, and only then
     * are the shown ones re-added with this class as cell generator. Each shown column is
     * therefore registered once, and visibility changes in the definitions take effect.
     */
    private void addRemoveColumns() {
        for (final UITableColumn column : columns.values())
            table.removeGeneratedColumn(column.getColumnId());
        for (final UITableColumn col : columns.values())
            col.refreshColumn();
        for (final UITableColumn column : columns.values())
            if (column.isShown()) table.addGeneratedColumn(column.getColumnId(), this);
    }

    private void applyColumnHints() {
        for (final UITableColumn column : columns.values())
            Hints.updateHints(column);
    }

    @Override
    public void attach() {
        super.attach();

        // Later re-attachments skip hint application; refreshInt applies hints on each refresh
        // instead.
        if (initialized) return;
        initialized = true;
        applyColumnHints();
    }

    /**
     * Releases the screen's retention of every handle registered in onLoad, then drops both row
     * maps and each column's per-row data, so previously loaded indices have no scope until loaded
     * again.
     */
    protected void clearData() {
        final LspsScreen screen = componentData.getScreen();
        for (final RowData rowData : scopeToRowData.values()) {
            final Variant<?> v = rowData.getWrapper();
            if (v.hasHandle()) screen.unregisterValueToRetain(v.getHandle());
        }
        itemToScope.clear();
        scopeToRowData.clear();
        for (final UITableColumn col : columns.values()) {
            col.clearData();
        }
    }

    /**
     * Subclass hook run by refreshInt right after clearData.
     */
    protected abstract void clearContent();

    @Override
    public void registerChildren() {
        UIComponents.register(columns.values());
        // Custom filter components are registered only when the table has a filter decorator.
        final UIFilterDecorator d = UIFilterDecorator.get(table);
        if (d != null) UIComponents.register(d.getCustomFilterComponents());
    }

    @Override
    public void unregisterChildren() {
        UIComponents.unregister(columns.values());
        final UIFilterDecorator d = UIFilterDecorator.get(table);
        if (d != null) UIComponents.unregister(d.getCustomFilterComponents());
    }

    @Override
    public void initChildren(final boolean isFirstLoad) {
        final UIFilterDecorator d = UIFilterDecorator.get(table);
        // Only the decorator's filter components are initialized here; columns are not.
        if (d != null) UIComponents.initChildren(d.getCustomFilterComponents(), isFirstLoad);
    }

    private void updateFilterBarVisibility(final CustomTable table) {
        new FilterTableDelegate(table).setFilterBarVisibility(!disableFiltering && isAnyColumnFiltrable());
    }

    /**
     * Returns the first column whose "ordering" value equals the given key, comparing with
     * null-tolerant equality; no match throws IllegalArgumentException.
     */
    private String findColumnByOrdering(final Object ordering) {
        for (final UITableColumn column : columns.values()) {
            final Object o = Variant.definitionOf(column).getPropertyValue("ordering", true).valueOrNull();
            if (Objects.equal(o, ordering)) return column.getColumnId();
        }
        throw new IllegalArgumentException("Parameter ordering: invalid value " + ordering + ": no column exists which defines such ordering");
    }

    @Override
    public final void refresh() {
        // Calls made while refreshInt runs, such as table callbacks, return at once.
        if (refreshing) return;

        // we have to check if requested ordering is already set
        final Variant<ReferenceHolder> actualOrdering = Variant.definitionOf(this).getPropertyValue("ordering", true).reference();
        // A stored ordering is applied only if it is present, not being ignored and holds at least
        // one entry; only its first entry is used.
        if (!ignoreActualOrdering && actualOrdering.isPresent()) {
            final Variant.MapVariant<Object, EnumerationImpl> map = actualOrdering.dereference(this).mapOf(Object.class, EnumerationImpl.class);
            if (!map.isNullOrEmpty()) {
                final Object currentSortColumn = table.getSortContainerPropertyId();
                final boolean currentAsc = table.isSortAscending();
                final Map.Entry<Object, EnumerationImpl> sortBy = map.get().entrySet().iterator().next();
                final String desiredSortColumn = findColumnByOrdering(sortBy.getKey());
                if (!columns.keySet().contains(desiredSortColumn))
                    throw actualOrdering.fail("References column not present in this map (" + toString() + ")");

                final UITableColumn col = getColumn(desiredSortColumn);
                // The referenced column must define a sort, otherwise the ordering reference
                // fails.
                if (col.sort == null)
                    throw actualOrdering.fail("References column which has no sorting defined (" + toString() + ")");
                // Any constant other than "Ascending" counts as descending.
                final boolean desiredAsc = sortBy.getValue().getConstant().equals("Ascending");
                // For example, stored {name ordering: Descending} while the table sorts by that
                // column ascending changes only the direction. The method then returns before
                // rebuilding, so the rebuild depends on the table's sort reaching the sort()
                // override above.
                if (!Objects.equal(currentSortColumn, desiredSortColumn) || currentAsc != desiredAsc) {
                    table.setSortContainerPropertyId(desiredSortColumn);
                    table.setSortAscending(desiredAsc);
                    return;
                }
            }
        }

        // The flag stays set across refreshInt and the visibility fix, so any refresh they trigger
        // is ignored.
        refreshing = true;
        refreshInt();
        fixColumnVisibility(); // make sure only shown columns are visible
        refreshing = false;
    }

    /**
     * Order matters: popups close and sort and filter state are updated before the rows are
     * cleared. Row state is cleared before the subclass content, and generated columns are rebuilt
     * before hints and the decorator refresh run against them.
     */
    protected void refreshInt() {
        final UIFilterDecorator d = UIFilterDecorator.get(table);
        if (d != null) d.hideAllCustomFilterPopups();
        table.setSortEnabled(!(boolean) Variant.definitionOf(this).getPropertyValue("orderingDisabled", true).bool().or(false));
        updateFilterBarVisibility(table);
        clearData();
        clearContent();
        addRemoveColumns();
        applyColumnHints();
        if (d != null) d.refresh();
    }

    public IDataset newDataset() {
        // Each call builds and injects a new dataset.
        return newDataset(getComponentData());
    }

    /**
     * Unlike getData, the values here are the Variant wrappers kept in RowData, keyed by row
     * index.
     */
    public Map<Integer, Serializable> getCurrentData() {
        final Map<Integer, Serializable> result = new HashMap<Integer, Serializable>(itemToScope.size());
        for (Map.Entry<Integer, UIComponentScope> i : itemToScope.entrySet()) {
            result.put(i.getKey(), scopeToRowData.get(i.getValue()).value);
        }
        return result;
    }

    @Override
    public Set<RecordHolder> getShownRecords() {
        // Unwraps the rows of the last onLoad call and keeps only record values.
        final Set<RecordHolder> set = new HashSet<RecordHolder>();

        for (final Serializable serializable : data) {
            final Object o = UIComponents.unwrap(serializable);
            if (o instanceof RecordHolder) set.add((RecordHolder)o);
        }
        return set;
    }

    public void onLoad(final Collection<Object> data, final int startIndex) {
        onLoad(data, startIndex, true);
    }

    /**
     * Rows get consecutive indices from startIndex; for example, startIndex 20 with three values
     * gives 20, 21 and 22. Null data throws a NullPointerException. After the loop, every column
     * refreshes its children for exactly these indices, and event processing is triggered only
     * when requested.
     */
    protected void onLoad(final Collection<Object> data, final int startIndex, final boolean triggerEventProcessing) {
        Preconditions.checkNotNull(data, "data");

        // The data set holds only the wrappers of the rows in this call, so getShownRecords reflects
        // the most recent load rather than every row ever cached.
        this.data.clear();

        final LspsScreen screen = componentData.getScreen();
        final LspsContextHolder contextHolder = screen.getContextHolder();

        int index = startIndex;
        final Set<Integer> refreshRows = new HashSet<Integer>(data.size());
        for (final Object value : data) {
            refreshRows.add(index);
            // An index that already has a scope keeps its first wrapper, and the newly passed
            // value is ignored until clearData runs.
            if (itemToScope.get(index) == null) {
                final Variant<?> wrapper = Variant.wrap(value, contextHolder);
                this.data.add(wrapper);

                // The handle is retained until clearData releases it.
                if (wrapper.hasHandle()) screen.registerValueToRetain(wrapper.getHandle());

                final UIComponentScope scope = new UIComponentScope(this);
                scopeToRowData.put(scope, new RowData(index, wrapper));
                itemToScope.put(index, scope);
            } else {
                this.data.add(scopeToRowData.get(itemToScope.get(index)).getWrapper());
            }
            ++index;
        }

        for (final UITableColumn uiColumn : columns.values())
            uiColumn.refreshChildren(refreshRows);

        if (triggerEventProcessing) componentData.getScreen().triggerEventProcessing(null);
    }

    /**
     * The column must be shown and already hold a component for the scope; the Vaadin wrapper
     * component, not the UI component, goes into the cell.
     */
    private Component getRow(final String columnId, final UIComponentScope scope) {
        final UITableColumn column = getColumn(columnId);
        if (!column.isShown()) throw new IllegalStateException("Parameter columnId: invalid value " + columnId + ": the column is hidden: " + column);
        ComponentTuple tuple = column.getComponent(scope);
        if (tuple == null) throw new IllegalArgumentException("Parameter scope: invalid value " + scope + ": no component exist for this scope; columnId=" + columnId);
        return tuple.wrapper;
    }

    @Override
    public Object generateCell(final CustomTable source, final Object itemId, final Object columnId) {
        source.getItem(itemId);
        // Item ids are row indices; rows not loaded yet produce an empty cell (null).
        final UIComponentScope scope = itemToScope.get((Integer) itemId);
        if (scope != null) return getRow((String) columnId, scope);
        else return null;
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    /**
     * Points the "iterator" reference at the row's value and, if "idx" is defined, sets it to the
     * row index as a Decimal; for example, row 4 gives idx 4. Evaluation errors are rethrown
     * unchecked.
     */
    @Override
    public void updateContextFor(final UIComponentScope scope) {
        final Variant.RecordVariant rdef = Variant.definitionOf(this);
        final ReferenceHolder iterator = rdef.getPropertyValue("iterator").reference().get();
        final ReferenceHolder idx = rdef.getPropertyValue("idx", true).reference().valueOrNull(); // idx is optional
        try {
            final RowData rowData = scopeToRowData.get(scope);

            if (rowData == null) throw new RuntimeException("Unregistered scope " + scope + "; known scopes: " + scopeToRowData.keySet());

            iterator.setValue(rowData.getValue());
            if (idx != null) idx.setValue(Decimal.valueOf(rowData.getIndex()));
        }
        catch (ErrorException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final UIComponentData getComponentData() {
        return componentData;
    }

    /**
     * Only single left clicks fire a ui::ActionEvent on the column component, which is then
     * processed; double clicks and other buttons are ignored.
     */
    @Override
    public void headerClick(final CustomTable.HeaderClickEvent event) {
        if (event.getButton() == MouseEventDetails.MouseButton.LEFT) {
            if (event.isDoubleClick()) return;

            final String columnId = (String) event.getPropertyId();

            final UITableColumn column = getColumn(columnId);
            UIComponents.fireAndProcess(new UIEvent(column, "ui::ActionEvent"));
        }
    }

    public String getUnformattedHeaderCaption(final String columnId) {
        return getColumn(columnId).getUnformattedCaption();
    }

    public final UITableColumn getColumn(final String columnId) {
        final UITableColumn result = columns.get(columnId);
        // Unknown ids throw IllegalArgumentException rather than returning null.
        if (result == null) throw new IllegalArgumentException("Parameter columnId: invalid value " + columnId + ": no column registered with given id");
        return result;
    }

    @Override
    public Set<UIComponent> getRefreshedComponents() {
        final Set<UIComponent> set = new HashSet<UIComponent>();
        for (final UITableColumn column : columns.values())
            set.addAll(column.getRefreshedComponents());

        return set;
    }

    @Override
    public boolean applyHint(final String hintName, final Variant<Object> newValue, final Variant<Object> oldValue) {
        // Hints are passed on to the table and its children.
        Hints.applyHintsToChildrenWrapper(hintName, newValue, oldValue, table);
        return false;
    }

    @Override
    public boolean unapplyHint(final String hintName, final Variant<Object> oldValue) {
        Hints.unapplyHintsToChildrenWrapper(hintName, oldValue, table);
        return false;
    }

    public Container.Filterable getFilterable() {
        // Returns null when the table's container is not filterable.
        return getTable().getContainerDataSource() instanceof Container.Filterable? (Container.Filterable) getTable().getContainerDataSource() : null;
    }

    public Field<Object> getFilterComponentForColumn(final int col) {
        // The index is the column's position in definition order; the cast only succeeds when the
        // table is a FilterTable.
        return (Field<Object>) ((FilterTable) table).getFilterField(getColumns().get(col).getColumnId());
    }

    public boolean showPerformanceWarnings() {
        return showPerformanceWarnings(getComponentData());
    }

    protected boolean isInferFilteringDisabled() {
        // A missing property counts as false.
        return (boolean) Variant.definitionOf(this).getPropertyValue("inferFilteringDisabled", true).bool().or(false);
    }

    /**
     * Pairs a row index with its wrapped value. The wrapper must be non-null, while the value it
     * holds may be null.
     */
    private static class RowData implements Serializable {
        private static final long serialVersionUID = 1L;

        private final int index;
        private final Variant<?> value;

        private RowData(final int index, final Variant<?> data) {
            this.index = index;
            this.value = Preconditions.checkNotNull(data);
        }

        public int getIndex() {
            return index;
        }

        public Object getValue() {
            return value.valueOrNull();
        }

        public Variant<?> getWrapper() {
            return value;
        }
    }

    /**
     * Pairs a UI component with the Vaadin component that getRow places in the cell.
     */
    public static class ComponentTuple implements Serializable {
        private static final long serialVersionUID = 1L;

        public final UIComponent uiComponent;
        public final Component wrapper;

        public ComponentTuple(final UIComponent uiComponent, final Component wrapper) {
            this.uiComponent = uiComponent;
            this.wrapper = wrapper;
        }

        public void unregister() {
            // Does nothing when uiComponent is null or is not currently registered.
            if (uiComponent != null && uiComponent.getComponentData().isRegistered())
                UIComponents.unregister(Collections.singletonList(uiComponent));
        }
    }

    /**
     * The text comes from UIComponents and also appears in ordering failure messages.
     */
    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}

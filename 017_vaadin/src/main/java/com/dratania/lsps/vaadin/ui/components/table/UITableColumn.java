/*
 * Represents one column of a Vaadin CustomTable whose behaviour comes from a model definition. At
 * construction it works out how the column sorts and filters from definition properties. On
 * refresh it evaluates visibility and header text, then creates, caches and refreshes one cell
 * component per row scope. Cell components are kept in a map keyed by UIComponentScope, so later
 * refreshes reuse them; clearData unregisters and drops them. The table header is rebuilt as HTML
 * whenever the caption or component error changes. Layout hints are forwarded to the table under
 * this column's id.
 */
package com.dratania.lsps.vaadin.ui.components.table;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.google.gwt.thirdparty.guava.common.collect.Ordering;
import com.vaadin.server.ErrorMessage;
import com.vaadin.server.Sizeable;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.CustomTable;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.engine.HolderHelper;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.Bindings;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentDefinitionId;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.UIComponentWithCustomVisibility;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIRefreshHandler;
import com.dratania.lsps.vaadin.ui.components.table.dataset.Filter;
import com.dratania.lsps.vaadin.ui.components.table.dataset.ISort;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.Hints;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The component itself is never shown as an ordinary Vaadin child: the constructor forces it
 * invisible and setVisible ignores callers. The column's presence is tracked through the shown
 * flag instead.
 */
public class UITableColumn extends AbstractComponent implements UIComponent, UIComponentWithHints2, UIRefreshHandler, UIComponentWithCustomVisibility, UIComponentListeningOnRefresh {

    private static final long serialVersionUID = 1L;

    /**
     * Style put on a cell wrapper while its caption-less component reports an error.
     */
    private static final String L_HELPER_WRAPPER_PADDED = "l-helperWrapper-padded";

    private final UIComponentData componentData;
    /**
     * Either the explicit "ordering" property, a property inferred from a child binding, or null.
     * Null leaves the column unsortable and lets only an explicit "filter" property make it
     * filterable.
     */
    private final Variant<?> ordering;
    public final ISort sort;
    private final FilterUI filterUI;
    public final Filter.ValueProvider<?> filterValueProvider;
    public final Variant.ScopedClosureVariant groupValue;
    /**
     * One cell tuple per row scope, created lazily by refreshChildren and reused until clearData.
     */
    private final Map<UIComponentScope, UITableBase.ComponentTuple> components = new HashMap<>();
    /**
     * Passed to UIComponents.refreshRecursively and exposed through getRefreshedComponents;
     * refresh and clearData empty it.
     */
    private final Set<UIComponent> refreshedComponents = new HashSet<>();
    protected final CustomTable table;

    /**
     * Set after the first hidden-to-shown switch; its negation is passed as the first-load flag to
     * initChildren.
     */
    private boolean initialized = false;
    private boolean shown = false;
    /**
     * Lazy cache for isClickable; null means the listeners have not been scanned yet.
     */
    private Boolean hasActionOrGenericListeners = null;
    /**
     * Caption as last set before HTML decoration, recorded only while the column is shown.
     */
    private String unformattedHeader;

    /**
     * The order of steps matters: ordering must exist before newSort and newOrderingValueProvider
     * read it. FilterUI.forColumn receives this column while groupValue is still unassigned.
     */
    public UITableColumn(CustomTable table, UIComponentData componentData) {
        this.table = Preconditions.checkNotNull(table);
        this.componentData = Preconditions.checkNotNull(componentData);
        ordering = computeOrdering();
        // Evaluate the ordering eagerly
        getOrdering();
        sort = newSort(ordering);
        // First try to create filtering value provider from an explicitly
        // specified "filter" property of the column.
        Filter.ValueProvider<?> filteringValueProvider = newFilteringValueProvider();
        // If "filter" property is not specified, try to create filtering value
        // provider from the ordering property.
        if (filteringValueProvider == null && !isInferFilteringDisabled()) {
            filteringValueProvider = newOrderingValueProvider(ordering);
        }
        filterValueProvider = filteringValueProvider;
        filterUI = FilterUI.forColumn(this);
        // Optional "groupValue" closure, bound to this column's scope.
        groupValue = Variant.definitionOf(componentData).getPropertyValue("groupValue", true).closure().inScope(this);
        // By default column is not visible until it changes to "shown"
        super.setVisible(false);
        UIComponents.afterCreate(this);
    }

    /**
     * Ignoring outside visibility changes keeps the component hidden. Column presence is governed
     * by refreshColumn and the "hidden" hint instead.
     */
    @Override
    public void setVisible(boolean visible) {
        // Do nothing
    }

    /**
     * Always wraps the component in a new CssLayout and attaches the error-style listener, so
     * every wrapper is a CssLayout.
     */
    private static Component wrapInLayoutIfNecessary(final UIComponent component) {
        final CssLayout layout = new CssLayout(component);
        patchCssLayoutToShowErrorMessagesCorrectly(layout, component);
        return layout;
    }

    /**
     * Only error events are handled; other component events are ignored. For example, a component
     * with an empty caption that receives an error event with a non-null message gets the padded
     * style on its parent. An error event with a null message, or any error on a captioned
     * component, removes the style.
     */
    public static void patchCssLayoutToShowErrorMessagesCorrectly(final CssLayout parent, final UIComponent component) {
        component.addListener(new Component.Listener() {
            @Override
            public void componentEvent(Component.Event event) {
                if (event instanceof Component.ErrorEvent) {
                    boolean workaround = ((Component.ErrorEvent) event).getErrorMessage() != null && Strings.isEmpty(component.getCaption());
                    if (workaround) {
                        parent.addStyleName(L_HELPER_WRAPPER_PADDED);
                    } else {
                        parent.removeStyleName(L_HELPER_WRAPPER_PADDED);
                    }
                }
            }
        });
    }

    /**
     * The column's parent must be the table component, or the cast throws ClassCastException; the
     * assert only runs when assertions are enabled.
     */
    protected final UITableBase getUITable() {
        UIComponent parent = componentData.getParent();
        assert parent != null;
        return (UITableBase) parent;
    }

    /**
     * Evaluates the ordering variant on every call, and returns null when no ordering was found.
     */
    public Object getOrdering() {
        return ordering == null ? null : ordering.get();
    }

    /**
     * Inference is off if either the table or this column sets "inferOrderingDisabled"; an absent
     * property counts as false.
     */
    private boolean isInferOrderingDisabled() {
        return Variant.definitionOf(getUITable()).getPropertyValue("inferOrderingDisabled", true).bool().or(false) ||
                Variant.definitionOf(this).getPropertyValue("inferOrderingDisabled", true).bool().or(false);
    }

    /**
     * The table-level flag comes from the table itself; the column-level property is
     * absent-means-false.
     */
    private boolean isInferFilteringDisabled() {
        return getUITable().isInferFilteringDisabled() ||
                Variant.definitionOf(this).getPropertyValue("inferFilteringDisabled", true).bool().or(false);
    }

    /**
     * An explicit "ordering" wins. Otherwise, unless inference is disabled, the first bound
     * property found among the column's children is used. For example, a column whose content is a
     * field bound to a property sorts by that property.
     */
    private Variant<?> computeOrdering() {
        Variant<Object> ordering = Variant.definitionOf(this).getPropertyValue("ordering", true);
        if (ordering.isAbsent()) {
            if (!isInferOrderingDisabled()) {
                return findBindingProperty(Variant.definitionOf(this));
            }
            return null;
        } else {
            return ordering;
        }
    }

    /**
     * Picks the sort strategy. Tables with dataDataset get a DataSort. Other tables branch on the
     * ordering value: enumeration constant gives a query enum sort, property gives a property
     * sort, closure gives a closure sort scoped to this column. Anything else fails.
     */
    private ISort newSort(Variant<?> ordering) {
        if (ordering == null) {
            return null;
        }
        if ((getUITable()).dataDataset) {
            // Reads the field, which holds the same variant the constructor passes as the
            // parameter.
            return new DataSort(this.ordering);
        }
        if (ordering.get() instanceof EnumerationImpl) {
            return new ISort.QueryEnumSort(getColumnId(), (EnumerationImpl) ordering.get());
        } else if (ordering.isProperty()) {
            return new ISort.PropertySort(getColumnId(), ordering.property().get());
        } else if (ordering.isClosure()) {
            return new ISort.ClosureSort(getColumnId(), ordering.closure().inScope(this));
        } else {
            throw ordering.fail("Unsupported order object type");
        }
    }

    /**
     * For data datasets, only a custom filter UI makes the column filterable. Otherwise a value
     * provider is required, and its type must be decimal, string, date, boolean or an enumeration.
     * For example, a provider yielding a record type makes the column not filterable.
     */
    public boolean isFiltrable() {
        if ((getUITable()).dataDataset) {
            return filterUI.hasCustomFilter();
        } else if (filterValueProvider == null) {
            return false;
        } else {
            Type type = filterValueProvider.getValueType();
            return type.getJavaClass().equals(Decimal.class) || type.equals(SimpleType.STRING) || type.equals(SimpleType.DATE) || type.equals(SimpleType.BOOLEAN) || type instanceof EnumerationType;
        }
    }

    /**
     * Absent filters and CustomFilter records yield no provider here. PropertyFilter uses its "p"
     * property, and ClosureFilter uses its "c" closure scoped to this column. Any other record
     * type fails with a message naming that type.
     */
    private Filter.ValueProvider<?> newFilteringValueProvider() {
        final Variant.RecordVariant filter = Variant.definitionOf(this).getPropertyValue("filter", true).record();
        if (filter.isAbsent()) {
            return null;
        } else if (filter.isSubtypeOf("ui::CustomFilter")) {
            return null;
        } else if (filter.isSubtypeOf("ui::PropertyFilter")) {
            return new Filter.PathValueProvider(filter.<Property>getPropertyValue("p").cast(Property.class).get());
        } else if (filter.isSubtypeOf("ui::ClosureFilter")) {
            return new Filter.SimpleClosureValueProvider(filter.getPropertyValue("c").closure().inScope(this));
        } else {
            throw filter.fail("Unsupported filter type: " + filter.getTypeFullName());
        }
    }

    public FilterUI getFilterUI() {
        return filterUI;
    }

    private Filter.ValueProvider<?> newOrderingValueProvider(Variant<?> ordering) {
        if (ordering == null) {
            return null;
        }
        // No value provider is inferred for a "data" dataset
        if (getUITable().dataDataset) {
            return null;
        }
        // An enumeration constant is accepted only when the table's "data" property is a closure
        // holding a query; in every other case this fails.
        if (ordering.get() instanceof EnumerationImpl) {
            EnumerationImpl enumConstant = (EnumerationImpl) ordering.get();
            Object dataset = Variant.definitionOf(getUITable()).getPropertyValue("data").get();
            if (dataset instanceof ClosureHolder && HolderHelper.isClosureWithQuery((ClosureHolder) dataset)) {
                return Filter.PathValueProvider.forQueryEnumConstant((ClosureHolder) dataset, enumConstant);
            }
            throw ordering.fail("Enumeration constants may only be used with Data or Query data sources");
        } else if (ordering.isProperty()) {
            return new Filter.PathValueProvider(ordering.property().get());
        } else if (ordering.isClosure()) {
            return new Filter.SimpleClosureValueProvider(ordering.closure().inScope(this));
        } else {
            throw ordering.fail("Unsupported order object type");
        }
    }

    /**
     * Searches the children depth-first. Each present child's own binding is checked before its
     * descendants, so the first binding met in child order wins. Returns null when no child has a
     * bound property.
     */
    private Variant<Property> findBindingProperty(Variant.RecordVariant def) {
        for (Variant<RecordHolder> child : UIComponents.getChildren(def)) {
            if (child.isAbsent()) {
                continue;
            }
            // Try local binding
            Variant<ReferenceHolder> binding = Bindings.getBinding(child.record());
            if (binding.isPresent() && binding.get().getProperty() != null) {
                // Re-wraps the bound property as a property variant derived from the binding
                // variant.
                return binding.cast(Object.class).toValue(binding.get().getProperty()).<Property>property();
            }
            // Try child's children
            Variant<Property> result = findBindingProperty(child.record());
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public boolean isSortable() {
        return sort != null;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    /**
     * The column must be refreshed before its cells, because refreshChildren reads shown to decide
     * whether new cells are initialized. The null argument means all current rows.
     */
    @Override
    public void refresh() {
        refreshedComponents.clear();
        refreshColumn();
        refreshChildren(null);
    }

    /**
     * An explicit "visible" closure takes precedence over "shown". A closure result with no
     * boolean value counts as shown.
     */
    public void refreshColumn() {
        // Children are initialized only when the column becomes shown.
        boolean shown;
        if (Variant.definitionOf(this).getPropertyValue("visible", true).isPresent()) {
            shown = Variant.definitionOf(this).getPropertyValue("visible", true).closure().inScope(this).call().bool().or(true);
        } else {
            // Without a 'visible' property, the 'shown' property is evaluated
            shown = Variant.definitionOf(this).getPropertyValue("shown").closure().inScope(this).call().bool().or(true);
        }
        // Column switched from hidden to shown
        if (shown && !this.shown) {
            // Only the first switch to shown is treated as a first load; later switches
            // re-initialize with false.
            UIComponents.initChildren(Collections.singletonList((UIComponent) this), !initialized);
            initialized = true;
        }
        // Assigned after the comparison above, so that check sees the previous state.
        this.shown = shown;

        final String header = Variant.definitionOf(this).getPropertyValue("header").closure().inScope(this).call().string().valueOrNull();
        // setCaption also rebuilds the table header. This happens only when the column is now
        // shown, because shown was updated just before.
        this.setCaption(componentData.getLocalizedString(header, this.getUITable()));
    }

    UITableBase.ComponentTuple getComponent(UIComponentScope scope) {
        return components.get(scope);
    }


    /**
     * A null set processes every row in the table's current data; otherwise rows whose ids are not
     * listed are skipped. Existing cells are queued for refresh. New cells are created only if the
     * column defines "content" and are queued for initialization only while the column is shown.
     * Without content, an empty CssLayout placeholder is stored with a null uiComponent.
     */
    public void refreshChildren(Set<Integer> itemIDsToRefresh) {
        List<UIComponent> componentsToInit = new ArrayList<>();
        List<UIComponent> componentsToRefresh = new ArrayList<>();

        final LspsScreen screen = componentData.getScreen();
        final Map<Integer, Serializable> data = getUITable().getCurrentData();
        for (Map.Entry<Integer, Serializable> entry : data.entrySet()) {
            final Integer itemId = entry.getKey();
            if (itemIDsToRefresh != null && !itemIDsToRefresh.contains(itemId)) {
                continue;
            }
            // Create or retrieve an already existing UI component and its container for the current record.

            final UIComponentScope scope = getUITable().getScope(itemId);

            // Check if there is an existing component in the scope
            UITableBase.ComponentTuple componentTuple = components.get(scope);
            if (componentTuple != null) {
                componentsToRefresh.add(componentTuple.uiComponent);
            } else {
                // Component does not exist yet, create new one
                // But only initialize it if the column is shown currently.

                boolean shouldInitialize = shown;

                // Create the UI component (if a cell type is specified for this column) and its container.
                UIComponent uiComponent;
                Component columnComponent;
                RecordHolder content = Variant.definitionOf(this).getPropertyValue("content").record().valueOrNull();
                if (null != content) {
                    uiComponent = screen.createUIComponent(this, content, scope);
                    uiComponent.setLocale(this.getLocale());

                    // Enforce the maximum width of 100%
                    uiComponent.setWidth(100, Sizeable.Unit.PERCENTAGE);
                    // Registered with the screen before wrapping; clearData's unregister on the
                    // tuple is the counterpart.
                    screen.registerUIComponent(uiComponent);
                    if (shown) {
                        if (shouldInitialize) {
                            componentsToInit.add(uiComponent);
                        } else {
                            componentsToRefresh.add(uiComponent);
                        }
                    }
                    columnComponent = wrapInLayoutIfNecessary(uiComponent);
                } else {
                    columnComponent = new CssLayout();
                    uiComponent = null;
                }
                // Storing under the scope makes later passes over the same row take the refresh
                // branch instead of recreating the cell.
                components.put(scope, new UITableBase.ComponentTuple(uiComponent, columnComponent));
            }
        }
        // Newly created cells are initialized before existing ones are refreshed.
        UIComponents.initAndRefreshChildren(componentsToInit, true);
        UIComponents.refreshRecursively(componentsToRefresh, refreshedComponents);
    }

    /**
     * Linear scan over all cells; returns null when the child is not a cell of this column.
     */
    private Component getWrapper(UIComponent child) {
        for (UITableBase.ComponentTuple componentTuple : components.values()) {
            if (componentTuple.uiComponent == child) {
                return componentTuple.wrapper;
            }
        }
        return null;
    }

    /**
     * A child that partly fills its parent's width gets a wrapper at 100% with no style. Any other
     * child gets a content-sized wrapper with the "ui-wrapper" style. The CssLayout cast holds
     * because every wrapper is created as a CssLayout.
     */
    @Override
    public void onChildRefresh(UIComponent child) {
        CssLayout wrapper = (CssLayout) getWrapper(child);
        if (wrapper != null) {
            if (Hints.Size.widthOf(child).isFillParentPartially()) {
                wrapper.setWidth(100.0f, Sizeable.Unit.PERCENTAGE);
                wrapper.setStyleName("");
            } else {
                wrapper.setWidth(null);
                wrapper.setStyleName("ui-wrapper");
            }
        }
    }

    /**
     * Unregisters every tuple before emptying the map, so the next refreshChildren recreates all
     * cells.
     */
    void clearData() {
        for (UITableBase.ComponentTuple componentTuple : components.values()) {
            componentTuple.unregister();
        }
        components.clear();
        refreshedComponents.clear();
    }

    /**
     * Rebuilds the header so the table shows or drops the error indicator.
     */
    @Override
    public void setComponentError(ErrorMessage componentError) {
        super.setComponentError(componentError);
        updateColumnHeader();
    }

    @Override
    public void setCaption(String caption) {
        super.setCaption(caption);
        updateColumnHeader();
    }

    /**
     * The listener set is scanned only once per column, but sortability is checked on every call.
     */
    private boolean isClickable() {
        if (hasActionOrGenericListeners == null) {
            hasActionOrGenericListeners = false;
            final SetVariant<RecordHolder> listeners = Variant.definitionOf(this).getPropertyValue("listeners", true).setOf(RecordHolder.class).orEmptySet();
            for (Variant<RecordHolder> listener : listeners) {
                String listenerType = listener.record().getTypeFullName();
                if (listenerType.equals("ui::ActionListener") || listenerType.equals("ui::GenericListener")) {
                    hasActionOrGenericListeners = true;
                    break;
                }
            }
        }
        return hasActionOrGenericListeners || isSortable();
    }

    public String getUnformattedCaption() {
        return unformattedHeader;
    }

    /**
     * Skipped while the column is hidden. For example, a sortable column captioned "Name" with no
     * error gets <div class='l-column-clickable'>Name</div>. With an error, the indicator span is
     * placed before the caption inside the div.
     */
    private void updateColumnHeader() {
        if (!isShown()) {
            return;
        }

        String header = getCaption();
        unformattedHeader = header;
        ErrorMessage componentError = getErrorMessage();
        if (componentError != null) {
            // The message is put into a single-quoted HTML title attribute. Ampersands are
            // escaped before quotes, so the added entities are not escaped again, and HTML special
            // characters are escaped too.
            String error = componentError.getFormattedHtmlMessage().replace("<BR>", "; ").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
            header = "<span class='v-errorindicator' title='" + error + "'></span>" + header;
        }

        // Columns with action or generic listeners, or sortable ones, get the clickable style
        header = "<div class='" + (isClickable() ? "l-column-clickable" : "l-column-non-clickable") + "'>" + header + "</div>";

        // The header HTML is keyed by the same column id used for sorting and hints.
        table.setColumnHeader(getColumnId(), header);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);                                                       // Exposing fireEvent() directly.
    }

    /**
     * The modeling id takes precedence. The result keys every table call for this column, so it
     * must stay stable while the column exists.
     */
    public String getColumnId() {
        String id = getComponentData().getModelingId();                         // First try to get modeling ID from the component data.
        return id != null ? id : UIComponentDefinitionId.get(this).id;          // Otherwise fall back to the definition ID.
    }

    @Override
    public Set<UIComponent> getRefreshedComponents() {
        return refreshedComponents;
    }

    /**
     * Nothing to register here; cells are registered one by one in refreshChildren.
     */
    @Override
    public void registerChildren() {
    }

    /**
     * Unregistering children means dropping every per-row cell.
     */
    @Override
    public void unregisterChildren() {
        clearData();
    }

    /**
     * Cells are initialized in refreshChildren instead, according to the shown flag.
     */
    @Override
    public void initChildren(boolean isFirstLoad) {
    }

    /**
     * Returns true for the four handled hints even when the column is hidden, though nothing is
     * applied then; returns false for any other name. For width, a decimal is truncated to whole
     * pixels, for example 120.7 becomes 120. A string such as "100px" is parsed through the width
     * hint, and any non-pixel unit fails.
     */
    @Override
    public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
        if ("expand".equals(hintName)) {
            float ratio = newValue.decimal().or(Decimal.ZERO).floatValue();
            if (this.isShown()) {
                table.setColumnExpandRatio(getColumnId(), ratio);
            }
            return true;
        } else if ("hidden".equals(hintName)) {
            if (isShown()) {
                table.setColumnCollapsed(getColumnId(), newValue.bool().or(false));
            }
            return true;
        } else if ("width".equals(hintName)) {
            if (isShown()) {
                if (newValue.instanceOf(Decimal.class)) {
                    table.setColumnWidth(getColumnId(), newValue.decimal().get().intValue());
                } else if (newValue.isAbsent() || newValue.instanceOf(String.class)) {
                    Hints.Size.widthOf(this).setHintValue(newValue);     // Reuse the hint infrastructure to parse values like "100px" or "100%"
                    if (getWidthUnits() != Unit.PIXELS) {
                        throw newValue.fail("Column width can be specified in pixels only.");
                    }
                    table.setColumnWidth(getColumnId(), (int) getWidth());
                } else {
                    throw newValue.fail("Decimal or String value expected.");
                }
            }
            return true;
        } else if ("children-align".equals(hintName)) {
            if (isShown()) {
                // An absent alignment defaults to middle-left. Only the horizontal part maps to
                // the table's LEFT, CENTER or RIGHT.
                Alignment alignment = newValue.isAbsent() ? Alignment.MIDDLE_LEFT : Hints.parseAlignment(newValue.string().get());
                table.setColumnAlignment(getColumnId(), alignment.isLeft() ? CustomTable.Align.LEFT : (alignment.isCenter() ? CustomTable.Align.CENTER : CustomTable.Align.RIGHT));
            }
            return true;
        }
        return false;
    }

    /**
     * Re-applies the hint with a null value. A removed expand therefore becomes ratio 0, and a
     * removed hidden uncollapses the column.
     */
    @Override
    public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
        return applyHint(hintName, oldValue.toNull(), oldValue);
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

    /**
     * Sort used for data datasets. It carries only the raw ordering value and the column id, with
     * no comparator and an object value type. A null ordering is mapped to Variant.NULL, so
     * getValue then returns null.
     */
    private class DataSort implements ISort {

        private final Variant<?> value;

        private DataSort(Variant<?> value) {
            this.value = value == null ? Variant.NULL : value;
        }

        public Object getValue() {
            return value.valueOrNull();
        }

        @Override
        public Ordering<Object> comparator() {
            return null;
        }

        @Override
        public Type getValueType() {
            return SimpleType.OBJECT;
        }

        @Override
        public String getColumnId() {
            return UITableColumn.this.getColumnId();
        }
    }
}

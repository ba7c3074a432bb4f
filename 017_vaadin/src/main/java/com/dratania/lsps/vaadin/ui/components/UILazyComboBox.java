/*
 * Backs a combo box whose options are fetched in batches from the definition's options closure
 * (called with filter, start index and count) and counted by its optionsCount closure. While
 * enabled and writable, the box works on container item ids, and SelectionBindingProperty maps a
 * chosen id to its model value. The filter typed in the browser is captured in changeVariables and
 * pushed into the loader each time options are listed. Loaded option values held as handles are
 * registered with the screen for retention, and refresh unregisters them before reloading. When
 * disabled or read-only, a plain container holding only the current value is used instead.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.data.util.IndexedContainer;
import com.vaadin.data.util.filter.UnsupportedFilterException;
import com.vaadin.shared.ui.combobox.FilteringMode;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.ComboBox;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.LspsProperty;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithInputPrompt;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.LazyLspsContainer;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements LSPS combo boxes with lazily loaded options.
 * IMPLEMENTATION NOTES: When editable, the combo box operates on the container item ids instead of the actual options.
 *
 * So we have two Properties - the actual LspsProperty of the component and the SelectionBindingProperty.
 * The SelectionBindingProperty is a "translator" between the item ids and the "wrapped" actual value.
 */
public class UILazyComboBox extends ComboBox implements UIComponent, UIComponentWithInputPrompt, UIField {
    private static final long serialVersionUID = 1L;

    private final UIComponentData componentData;
    private String originalFilterString; // captures the filter, as this is not accessible through the container.
    /**
     * Handles of loaded option values registered for retention with the screen; refresh
     * unregisters them before building a new container.
     */
    private final Set<Handle> retainedOptionValues = new HashSet<>();

    public UILazyComboBox(UIComponentData componentData) {
        this.componentData = componentData;

        // expectation - "options" and "optionsCount" must be present closures
        Variant.definitionOf(this).getPropertyValue("options").checkPresent().closure();
        // Checking both closures here makes a missing one fail at construction rather than at the
        // first option load; the returned closures are not kept.
        Variant.definitionOf(this).getPropertyValue("optionsCount").checkPresent().closure();

        setItemCaptionMode(AbstractSelect.ItemCaptionMode.PROPERTY);
        setFilteringMode(FilteringMode.CONTAINS);
        setNullSelectionAllowed(false);

        // New items are allowed only when a createNewOption closure exists; typed text is then
        // handed to it by UIComboBoxNewItemHandler.
        if (Variant.definitionOf(this).getPropertyValue("createNewOption").isPresent()) {
            setNewItemsAllowed(true);
            setNewItemHandler(new UIComboBoxNewItemHandler());
        }
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        UIComponents.applyInputCommonProperties(this);

        final LspsScreen screen = componentData.getScreen();
        for (Handle h : retainedOptionValues) {
            screen.unregisterValueToRetain(h);
        }

        if (isEnabled() && !isReadOnly()) {
            // Each refresh builds a new loader and container, with 10 passed as the batch size, so
            // options cached by the previous container are not reused.
            final LazyComboBoxContainer container = new LazyComboBoxContainer(new LazyComboBoxLoader(this), 10);
            setContainerDataSource(container);

            SelectionBindingProperty d = new SelectionBindingProperty(this, container);

            setPropertyDataSource(d);

            // The new binding property starts without an item id, so the current model value is
            // shown through the input prompt. A null value replaces the prompt only when none is
            // set yet, giving an empty caption unless a formatter says otherwise.
            if (getPropertyDataSource().getValue() == null) {
                final Object value = d.getWrappedValue();
                if (value != null || getInputPrompt() == null) {
                    setInputPrompt(getCaptionForValue(value));
                }
            }
        } else {
            // Read-only path: the component's own property holds the model value directly, and the
            // container holds that value as its only item so it can be displayed.
            LspsProperty d = new LspsProperty(this);

            final IndexedContainer c = new IndexedContainer();
            setContainerDataSource(c);
            final Object value = d.getValue();
            if (value != null) {
                c.addItem(value);
            }
            setPropertyDataSource(d);

        }
    }

    @Override
    public void changeVariables(Object source, Map<String, Object> variables) {
        super.changeVariables(source, variables);
        // A filter from the client replaces the stored one; otherwise a non-empty new item clears
        // it, so later option loads receive a null filter.
        String newFilter = (String) variables.get("filter");
        if (newFilter != null) {
            originalFilterString = newFilter;
        } else if (isNewItemsAllowed()) {
            String newitem = (String) variables.get("newitem");
            if (newitem != null && newitem.length() > 0) {
                // consume the filter - does not make sense when adding a new item
                originalFilterString = null;
            }
        }
    }

    @Override
    protected List<?> getOptionsWithFilter(final boolean needNullSelectOption) {
        // The stored filter is pushed into the lazy container before the base class lists options,
        // so the closures see the client's text; setFilterString also calls discard on the
        // container each time.
        final Container container = getContainerDataSource();
        if (container instanceof LazyComboBoxContainer) {
            ((LazyComboBoxContainer) container).setFilterString(originalFilterString);
        }
        return super.getOptionsWithFilter(needNullSelectOption);
    }

    @Override
    public String getItemCaption(Object itemId) {
        final Container container = getContainerDataSource();
        // In the editable path item ids are translated to model values before formatting; in the
        // read-only path the item id is the value itself.
        if (container instanceof LazyComboBoxContainer) {
            final Object value = ((LazyComboBoxContainer) container).getValue(itemId);
            return getCaptionForValue(value);
        }
        return getCaptionForValue(itemId);
    }

    private String getCaptionForValue(Object value) {
        final String label;
        // An absent formatter result becomes "", and without a formatter null gives "" and other
        // values their toString; the label is then localized.
        Variant.ClosureVariant formatter = Variant.definitionOf(this).getPropertyValue("formatter").closure();
        if (formatter.isPresent()) {
            label = formatter.inScope(this).call(value).string().or("");
        } else {
            label = (value == null)
                    ? ""
                    : value.toString();
        }

        return componentData.getLocalizedString(label, this);
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    /**
     * Passes the typed caption to createNewOption and stores the result directly as the wrapped
     * value, bypassing item ids. The caption becomes the prompt so the new value is shown even
     * though it is not a container item. removeAllContainerFilters then resets the loader filter
     * to "".
     */
    public class UIComboBoxNewItemHandler implements NewItemHandler {
        private static final long serialVersionUID = 1L;

        @Override
        public void addNewItem(final String newItemCaption) {
            Object value = Variant.definitionOf(componentData).
                    getPropertyValue("createNewOption").
                    closure().inScope(componentData).
                    call(newItemCaption).
                    valueOrNull();
            ((SelectionBindingProperty) getPropertyDataSource()).setWrappedValue(value);
            setInputPrompt(newItemCaption);

            // clear all filters
            ((LazyComboBoxContainer) getContainerDataSource()).removeAllContainerFilters();
        }
    }

    /**
     * This class is used to keep the item id of the selection in sync with the value.
     */
    private static class SelectionBindingProperty extends LspsProperty {
        private static final long serialVersionUID = 1L;

        private final LazyLspsContainer container;
        /**
         * Item id of the current selection; set to null when a value is stored directly through
         * setWrappedValue.
         */
        private Object itemId;

        protected SelectionBindingProperty(UIComponent component, LazyLspsContainer container) {
            super(component);
            this.container = container;
        }

        @Override
        public Class<?> getType() {
            return Integer.class;
        }

        public Object getWrappedValue() {
            return super.getValue();
        }

        /**
         * Only a real change is stored, so setting an equal value does nothing. The item id is
         * dropped because the new value need not be a loaded option, and listeners are notified
         * explicitly.
         */
        public void setWrappedValue(Object value) {
            final Object oldValue = super.getValue();
            if (value != oldValue && (value == null || !value.equals(oldValue))) {
                super.setValue(value);
                itemId = null;
                fireValueChange();
            }
        }

        /**
         * The field passes an item id here; the matching model value is looked up in the container
         * and stored, while the id is kept so getValue returns it.
         */
        @Override
        public void setValue(Object newValue) throws Property.ReadOnlyException {
            this.itemId = newValue;
            if (itemId != null) {
                final Object lspsValue = container.getValue(itemId);
                super.setValue(lspsValue);
            } else {
                super.setValue(null);
            }
        }

        @Override
        public Object getValue() {
            return itemId;
        }
    }

    /**
     * Adapts the options and optionsCount closures to the lazy container; every count and load
     * calls them with the current filter string.
     */
    private static class LazyComboBoxLoader implements LazyLspsContainer.LazyLspsLoader {
        private static final long serialVersionUID = 1L;

        private final UILazyComboBox component;

        private String filterString;

        private LazyComboBoxLoader(UILazyComboBox component) {
            this.component = Assert.checkNotNull(component);
        }

        @Override
        public LspsContextHolder getContextHolder() {
            return component.componentData.getScreen().getContextHolder();
        }

        @Override
        public Type getType() {
            return Variant.definitionOf(component).getPropertyValue("options").closure().get().
                    getType().getReturnType();
        }

        @Override
        public int countData() {
            final Decimal count = Variant.definitionOf(component).
                    getPropertyValue("optionsCount").closure().inScope(component).
                    call(filterString).decimal().get();
            return count.intValue();
        }

        /**
         * Container filters are ignored; only the filter string from the client applies.
         */
        @Override
        public int countData(List<Container.Filter> filters) {
            return countData();
        }

        @Override
        public List<Object> loadData(int startIndex, int count) {
            // Start index and count are passed as decimals, so startIndex 20 and count 10 call
            // options(filter, 20, 10).
            final Decimal ind = Decimal.valueOf(startIndex);
            final Decimal cnt = Decimal.valueOf(count);

            final List<Object> values = (List) Variant.definitionOf(component).
                    getPropertyValue("options").
                    closure().inScope(component).
                    call(filterString, ind, cnt).
                    listHolder().get();

            final LspsScreen screen = component.componentData.getScreen();
            final LspsContextHolder contextHolder = screen.getContextHolder();
            final Set<Handle> retainedValues = component.retainedOptionValues;
            // Only ValueHolder items get a handle; other values are returned without retention.
            // Each handle is both registered with the screen and recorded so refresh can
            // unregister it.
            for (Object item : values) {
                if (item instanceof ValueHolder) {
                    final Handle h = contextHolder.getHandle((ValueHolder) item);
                    screen.registerValueToRetain(h);
                    retainedValues.add(h);
                }
            }

            return values;
        }

        @Override
        public Collection<Object> loadData(int startIndex, int count, List<Container.Filter> filters, List<Object> sortPropertyIDs, Set<Object> sortPropertyIDsAscending) {
            return loadData(startIndex, count);
        }

        public void setFilterString(String filterString) {
            this.filterString = filterString;
        }
    }

    /**
     * Filters the combo box adds or removes through the container API are ignored; filtering
     * happens only through the filter string handed to the loader.
     */
    private static class LazyComboBoxContainer extends LazyLspsContainer {
        private static final long serialVersionUID = 1L;

        private final LazyComboBoxLoader loader;

        public LazyComboBoxContainer(LazyComboBoxLoader loader, int batchSize) {
            super(loader, batchSize, null);
            this.loader = loader;
        }

        @Override
        public void addContainerFilter(Container.Filter filter) throws UnsupportedFilterException {
            // do nothing
        }

        @Override
        public void removeContainerFilter(Container.Filter filter) {
            // do nothing
        }

        @Override
        public void removeAllContainerFilters() {
            // Resets to an empty string, not null, so the closures then receive "".
            setFilterString("");
        }

        private void setFilterString(String filterString) {
            loader.setFilterString(filterString);
            discard();
        }
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}

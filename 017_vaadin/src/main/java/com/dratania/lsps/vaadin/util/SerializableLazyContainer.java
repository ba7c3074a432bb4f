/*
 * Makes a LazyQueryContainer usable inside serializable state by keeping it in a transient field
 * and forwarding every container, index, filter, sort and listener call to it. A subclass must
 * call setWrappedContainer from its constructor, and again after deserialization, building the
 * container from its own serializable fields. Until then every call fails in get() with
 * IllegalStateException.
 */
package com.dratania.lsps.vaadin.util;

import com.vaadin.data.Container;
import com.vaadin.data.Item;
import com.vaadin.data.Property;
import com.vaadin.data.util.filter.UnsupportedFilterException;

import java.util.Collection;
import java.util.List;

import org.vaadin.addons.lazyquerycontainer.LazyQueryContainer;

/**
 * Implements the five container interfaces only by delegation, so each call behaves as the wrapped
 * container does.
 */
abstract class SerializableLazyContainer implements Container.Filterable, Container.Indexed, Container.Sortable, Container.ItemSetChangeNotifier, Container.PropertySetChangeNotifier {
    /**
     * This class can be overrided as follow:<pre>
     *
     * private static class SerializableLazyTestContainer extends SerializableLazyContainer {
     *
     *      private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
     *          stream.defaultReadObject();
     *          setWrappedContainer(createWrappedContainer());
     *      }
     *
     *      public SerializableLazyTestContainer(......constructor parameters.........) {
     *          super();
     *          // INITIALIZE HERE SERIALIZABLE DATA  AND CREATE INSTANCE OF LazyQueryContainer
     *          setWrappedContainer(createWrappedContainer());
     *      }
     *
     *      // Factory method for instance of LazyQueryContainer that can not be saved directly
     *      private LazyQueryContainer createWrappedContainer() {
     *          return new LazyQueryContainer(......serializable parameters........);
     *      }
     *
     *      .... All other methods .....
     *
     * }
     *
     * </pre>
     */

    private static final long serialVersionUID = 1L;

    /**
     * Not serialized, so it is null after deserialization until a subclass sets it again.
     */
    private transient LazyQueryContainer wrapped;

    /**
     * Replacing the instance drops everything registered on the old one, including any listeners
     * added through this class.
     */
    protected void setWrappedContainer(LazyQueryContainer wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Single access point for every delegate, so a missing container fails with a clear exception
     * instead of a NullPointerException deep in a call.
     */
    private LazyQueryContainer get() {
        if (wrapped == null) {
            throw new IllegalStateException("Invalid state: wrapped is not null. See setWrappedContainer() for details");
        }
        return wrapped;
    }

    // Container interface

    public void refresh() {
        get().refresh();
    }

    public void discard() {
        get().discard();
    }

    /**
     * Items come from the wrapped container, which builds them through its query factory.
     */
    public Item getItem(Object itemId) {
        return get().getItem(itemId);
    }

    public Collection<?> getContainerPropertyIds() {
        return get().getContainerPropertyIds();
    }

    public Collection<?> getItemIds() {
        return get().getItemIds();
    }

    public Property getContainerProperty(Object itemId, Object propertyId) {
        return get().getContainerProperty(itemId, propertyId);
    }

    public Class<?> getType(Object propertyId) {
        return get().getType(propertyId);
    }

    public int size() {
        return get().size();
    }

    public boolean containsId(Object itemId) {
        return get().containsId(itemId);
    }

    /**
     * Adds and removes of items and properties are passed through unchanged. The wrapped container
     * decides whether they are supported and may throw UnsupportedOperationException, as declared.
     */
    public Item addItem(Object itemId) throws UnsupportedOperationException {
        return get().addItem(itemId);
    }

    public Object addItem() throws UnsupportedOperationException {
        return get().addItem();
    }

    public boolean removeItem(Object itemId) throws UnsupportedOperationException {
        return get().removeItem(itemId);
    }

    public boolean addContainerProperty(Object propertyId, Class<?> type, Object defaultValue) throws UnsupportedOperationException {
        return get().addContainerProperty(propertyId, type, defaultValue);
    }

    public boolean removeContainerProperty(Object propertyId) throws UnsupportedOperationException {
       return get().removeContainerProperty(propertyId);
    }

    public boolean removeAllItems() throws UnsupportedOperationException {
        return get().removeAllItems();
    }

    // Indexed interface

    public Object nextItemId(Object itemId) {
        // Index navigation is answered entirely by the wrapped container.
        return get().nextItemId(itemId);
    }

    public Object prevItemId(Object itemId) {
        return get().prevItemId(itemId);
    }

    public Object firstItemId() {
        return get().firstItemId();
    }

    public Object lastItemId() {
        return get().lastItemId();
    }

    public boolean isFirstId(Object itemId) {
        return get().isFirstId(itemId);
    }

    public boolean isLastId(Object itemId) {
        return get().isLastId(itemId);
    }

    public Object addItemAfter(Object previousItemId) throws UnsupportedOperationException {
        return get().addItemAfter(previousItemId);
    }

    public Item addItemAfter(Object previousItemId, Object newItemId) throws UnsupportedOperationException {
        return get().addItemAfter(previousItemId, newItemId);
    }

    public int indexOfId(Object itemId) {
        return get().indexOfId(itemId);
    }

    public Object getIdByIndex(int index) {
        return get().getIdByIndex(index);
    }

    /**
     * Ranged id lookup, forwarded with the same start index and count.
     */
    public List<?> getItemIds(int startIndex, int numberOfItems) {
        return get().getItemIds(startIndex, numberOfItems);
    }

    public Object addItemAt(int index) throws UnsupportedOperationException {
        return get().addItemAt(index);
    }

    public Item addItemAt(int index, Object newItemId) throws UnsupportedOperationException {
        return get().addItemAt(index, newItemId);
    }

    // Filterable interface

    public Collection<Filter> getContainerFilters() {
        // Filters are stored by the wrapped container, not by this class.
        return get().getContainerFilters();
    }

    public void addContainerFilter(Filter filter) throws UnsupportedFilterException {
        get().addContainerFilter(filter);
    }

    public void removeContainerFilter(Filter filter) {
        get().removeContainerFilter(filter);
    }

    public void removeAllContainerFilters() {
        get().removeAllContainerFilters();
    }

    // Sortable interface

    public void sort(Object[] propertyId, boolean[] ascending) {
        get().sort(propertyId, ascending);
    }

    /**
     * The sortable ids are whatever the wrapped container reports.
     */
    public Collection<?> getSortableContainerPropertyIds() {
        return get().getSortableContainerPropertyIds();
    }

    // ItemSetChangeNotifier interface

    public void addItemSetChangeListener(ItemSetChangeListener listener) {
        get().addItemSetChangeListener(listener);
    }

    /**
     * addListener and removeListener are the older aliases of the ItemSetChangeListener add and
     * remove methods, and forward the same way.
     */
    public void addListener(ItemSetChangeListener listener) {
        get().addListener(listener);
    }

    public void removeItemSetChangeListener(ItemSetChangeListener listener) {
        get().removeItemSetChangeListener(listener);
    }

    public void removeListener(ItemSetChangeListener listener) {
        get().removeListener(listener);
    }

    // PropertySetChangeNotifier interface

    public void addPropertySetChangeListener(PropertySetChangeListener listener) {
        get().addPropertySetChangeListener(listener);
    }

    /**
     * The same older aliases for property set change listeners.
     */
    public void addListener(PropertySetChangeListener listener) {
        get().addListener(listener);
    }

    public void removePropertySetChangeListener(PropertySetChangeListener listener) {
        get().removePropertySetChangeListener(listener);
    }

    public void removeListener(PropertySetChangeListener listener) {
        get().removeListener(listener);
    }

}

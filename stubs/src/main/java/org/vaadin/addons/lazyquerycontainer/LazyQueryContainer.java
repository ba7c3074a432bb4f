/*
 * Replacement for the Lazy Query Container add-on (org.vaadin.addons.lazyquerycontainer, not on
 * Maven Central), written from the calls of the form renderer: a read-only container that pages
 * through the Query its factory builds, one batch at a time. A change of filters or sort order
 * builds a new Query.
 */
package org.vaadin.addons.lazyquerycontainer;

import com.vaadin.data.Container;
import com.vaadin.data.Item;
import com.vaadin.data.Property;
import com.vaadin.data.util.AbstractContainer;

import java.util.AbstractList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item ids are the row indexes, or the value of the definition's id property when it names one;
 * such an id is known once its batch has been read.
 */
public class LazyQueryContainer extends AbstractContainer implements Container.Indexed, Container.Sortable,
        Container.Filterable, Container.ItemSetChangeNotifier, Container.PropertySetChangeNotifier {
    private static final long serialVersionUID = 1L;

    private final QueryDefinition queryDefinition;
    private final QueryFactory queryFactory;

    private Query query;
    private Integer size;
    private final Map<Integer, Item> items = new HashMap<Integer, Item>();
    private final Map<Object, Integer> idToIndex = new HashMap<Object, Integer>();

    public LazyQueryContainer(QueryDefinition queryDefinition, QueryFactory queryFactory) {
        this.queryDefinition = queryDefinition;
        this.queryFactory = queryFactory;
    }

    private Query getQuery() {
        if (query == null) query = queryFactory.constructQuery(queryDefinition);
        return query;
    }

    /**
     * Drops the query and every read item, so the next call reads the data again.
     */
    public void refresh() {
        query = null;
        size = null;
        items.clear();
        idToIndex.clear();
        fireItemSetChange();
    }

    /**
     * The add-on's discard throws away added, modified and removed items that have not been
     * committed yet; this stub buffers no writes, so here it only drops the query and every read
     * item.
     */
    public void discard() {
        refresh();
    }

    private Item getItemAt(int index) {
        if (index < 0 || index >= size()) return null;
        Item item = items.get(index);
        if (item == null) {
            final int batchSize = Math.max(1, queryDefinition.getBatchSize());
            final int start = index - index % batchSize;
            final List<Item> batch = getQuery().loadItems(start, Math.min(batchSize, size() - start));
            for (int i = 0; i < batch.size(); i++) {
                items.put(start + i, batch.get(i));
                if (queryDefinition.getIdPropertyId() != null)
                    idToIndex.put(batch.get(i).getItemProperty(queryDefinition.getIdPropertyId()).getValue(), start + i);
            }
            item = items.get(index);
        }
        return item;
    }

    @Override
    public int size() {
        if (size == null) size = getQuery().size();
        return size;
    }

    @Override
    public Object getIdByIndex(int index) {
        if (queryDefinition.getIdPropertyId() == null) return index >= 0 && index < size() ? index : null;
        final Item item = getItemAt(index);
        return item == null ? null : item.getItemProperty(queryDefinition.getIdPropertyId()).getValue();
    }

    @Override
    public int indexOfId(Object itemId) {
        if (queryDefinition.getIdPropertyId() != null) {
            final Integer index = idToIndex.get(itemId);
            return index == null ? -1 : index;
        }
        return itemId instanceof Integer && (Integer) itemId >= 0 && (Integer) itemId < size() ? (Integer) itemId : -1;
    }

    @Override
    public Item getItem(Object itemId) {
        return getItemAt(indexOfId(itemId));
    }

    @Override
    public boolean containsId(Object itemId) {
        return indexOfId(itemId) >= 0;
    }

    @Override
    public Collection<?> getItemIds() {
        return getItemIds(0, size());
    }

    @Override
    public List<?> getItemIds(final int startIndex, final int numberOfItems) {
        final int count = Math.max(0, Math.min(numberOfItems, size() - startIndex));
        return new AbstractList<Object>() {
            @Override
            public Object get(int i) {
                return getIdByIndex(startIndex + i);
            }

            @Override
            public int size() {
                return count;
            }
        };
    }

    @Override
    public Collection<?> getContainerPropertyIds() {
        return queryDefinition.getPropertyIds();
    }

    @Override
    public Property getContainerProperty(Object itemId, Object propertyId) {
        final Item item = getItem(itemId);
        return item == null ? null : item.getItemProperty(propertyId);
    }

    @Override
    public Class<?> getType(Object propertyId) {
        return queryDefinition.getPropertyType(propertyId);
    }

    @Override
    public boolean addContainerProperty(Object propertyId, Class<?> type, Object defaultValue) {
        queryDefinition.addProperty(propertyId, type, defaultValue, false, false);
        fireContainerPropertySetChange();
        return true;
    }

    @Override
    public boolean removeContainerProperty(Object propertyId) {
        queryDefinition.removeProperty(propertyId);
        fireContainerPropertySetChange();
        return true;
    }

    @Override
    public Object nextItemId(Object itemId) {
        final int index = indexOfId(itemId);
        return index < 0 ? null : getIdByIndex(index + 1);
    }

    @Override
    public Object prevItemId(Object itemId) {
        final int index = indexOfId(itemId);
        return index < 1 ? null : getIdByIndex(index - 1);
    }

    @Override
    public Object firstItemId() {
        return getIdByIndex(0);
    }

    @Override
    public Object lastItemId() {
        return getIdByIndex(size() - 1);
    }

    @Override
    public boolean isFirstId(Object itemId) {
        return itemId != null && itemId.equals(firstItemId());
    }

    @Override
    public boolean isLastId(Object itemId) {
        return itemId != null && itemId.equals(lastItemId());
    }

    // Filterable and Sortable: each change builds a new query

    @Override
    public Collection<Filter> getContainerFilters() {
        return queryDefinition.getFilters();
    }

    @Override
    public void addContainerFilter(Filter filter) {
        queryDefinition.addFilter(filter);
        refresh();
    }

    @Override
    public void removeContainerFilter(Filter filter) {
        queryDefinition.removeFilter(filter);
        refresh();
    }

    @Override
    public void removeAllContainerFilters() {
        queryDefinition.removeFilters();
        refresh();
    }

    @Override
    public void sort(Object[] propertyId, boolean[] ascending) {
        queryDefinition.setSortState(propertyId, ascending);
        refresh();
    }

    @Override
    public Collection<?> getSortableContainerPropertyIds() {
        return queryDefinition.getSortablePropertyIds();
    }

    // Writing items through the container is not part of this replacement

    @Override
    public Item addItem(Object itemId) {
        // The add-on buffers added and removed items until commit, whereas in this stub every
        // write method throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object addItem() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeItem(Object itemId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAllItems() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object addItemAfter(Object previousItemId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Item addItemAfter(Object previousItemId, Object newItemId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object addItemAt(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Item addItemAt(int index, Object newItemId) {
        throw new UnsupportedOperationException();
    }

    // the notifier interfaces are public

    @Override
    public void addItemSetChangeListener(ItemSetChangeListener listener) {
        super.addItemSetChangeListener(listener);
    }

    @Override
    public void addListener(ItemSetChangeListener listener) {
        super.addListener(listener);
    }

    @Override
    public void removeItemSetChangeListener(ItemSetChangeListener listener) {
        super.removeItemSetChangeListener(listener);
    }

    @Override
    public void removeListener(ItemSetChangeListener listener) {
        super.removeListener(listener);
    }

    @Override
    public void addPropertySetChangeListener(PropertySetChangeListener listener) {
        super.addPropertySetChangeListener(listener);
    }

    @Override
    public void addListener(PropertySetChangeListener listener) {
        super.addListener(listener);
    }

    @Override
    public void removePropertySetChangeListener(PropertySetChangeListener listener) {
        super.removePropertySetChangeListener(listener);
    }

    @Override
    public void removeListener(PropertySetChangeListener listener) {
        super.removeListener(listener);
    }
}

/*
 * Replacement for the Lazy Query Container add-on (org.vaadin.addons.lazyquerycontainer, not on
 * Maven Central), written from the calls of the form renderer: a Query over beans, each shown
 * as a BeanItem.
 */
package org.vaadin.addons.lazyquerycontainer;

import com.vaadin.data.Item;
import com.vaadin.data.util.BeanItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractBeanQuery<T> implements Query {

    private final QueryDefinition queryDefinition;
    private final Object[] sortPropertyIds;
    private final boolean[] sortStates;

    /**
     * The queryConfiguration argument is dropped here, while the add-on's AbstractBeanQuery keeps
     * it so that subclasses can read it through getQueryConfiguration.
     */
    public AbstractBeanQuery(QueryDefinition queryDefinition, Map<String, Object> queryConfiguration,
                             Object[] sortPropertyIds, boolean[] sortStates) {
        this.queryDefinition = queryDefinition;
        this.sortPropertyIds = sortPropertyIds;
        this.sortStates = sortStates;
    }

    protected abstract T constructBean();

    protected abstract List<T> loadBeans(int startIndex, int count);

    protected abstract void saveBeans(List<T> addedBeans, List<T> modifiedBeans, List<T> removedBeans);

    public QueryDefinition getQueryDefinition() {
        return queryDefinition;
    }

    public Object[] getSortPropertyIds() {
        return sortPropertyIds;
    }

    public boolean[] getSortStates() {
        return sortStates;
    }

    @Override
    public List<Item> loadItems(int startIndex, int count) {
        final List<Item> items = new ArrayList<Item>();
        for (T bean : loadBeans(startIndex, count)) {
            items.add(new BeanItem<T>(bean));
        }
        return items;
    }

    @Override
    public Item constructItem() {
        return new BeanItem<T>(constructBean());
    }

    @Override
    public void saveItems(List<Item> addedItems, List<Item> modifiedItems, List<Item> removedItems) {
        saveBeans(beans(addedItems), beans(modifiedItems), beans(removedItems));
    }

    @SuppressWarnings("unchecked")
    private List<T> beans(List<Item> items) {
        final List<T> beans = new ArrayList<T>();
        for (Item item : items) {
            beans.add(((BeanItem<T>) item).getBean());
        }
        return beans;
    }

    @Override
    public boolean deleteAllItems() {
        throw new UnsupportedOperationException();
    }
}

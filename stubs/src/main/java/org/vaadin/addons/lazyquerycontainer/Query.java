/*
 * Replacement for the Lazy Query Container add-on (org.vaadin.addons.lazyquerycontainer, not on
 * Maven Central), written from the calls of the form renderer: one read of the data, with the
 * filters and sort order of its QueryDefinition.
 */
package org.vaadin.addons.lazyquerycontainer;

import com.vaadin.data.Item;

import java.util.List;

public interface Query {
    int size();

    List<Item> loadItems(int startIndex, int count);

    void saveItems(List<Item> addedItems, List<Item> modifiedItems, List<Item> removedItems);

    boolean deleteAllItems();

    Item constructItem();
}

/*
 * Tree event tagged with TREE_EVENT_TYPE; its listener properties are the base ones, copied into a
 * new map, plus treeItem holding the item's record.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.vaadin.ui.components.TreeItem;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Events;

import java.util.HashMap;
import java.util.Map;

public class UITreeEvent extends UIEvent {

	private final TreeItem treeItem;

	public UITreeEvent(UIComponent component, TreeItem treeItem) {
		super(component, Events.TREE_EVENT_TYPE);
		this.treeItem = treeItem;
	}

	@Override
	protected Map<String, ?> getEventProperties(UIComponent component) {
		Map<String, Object> map = new HashMap<>(super.getEventProperties(component));
		// The constructor does not check treeItem, so a null item only fails here.
		map.put("treeItem", treeItem.record.get());
		return map;
	}

}

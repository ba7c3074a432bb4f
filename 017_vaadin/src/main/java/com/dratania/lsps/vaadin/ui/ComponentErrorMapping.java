package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.ui.components.UIComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class used for mapping Components and validation messages (errors).
 *
 */
public class ComponentErrorMapping {
    /**
     * Each component's list is a private copy, so later appends never touch the caller's list.
     */
    private final Map<UIComponent, List<String>> mapping = new HashMap<UIComponent, List<String>>();

    public ComponentErrorMapping() {

    }

    public ComponentErrorMapping(final Map<UIComponent, List<String>> map) {
        this();
        add(map);
    }

    /**
     * Adds validation <i>message</i> for a <i>component</i>. If there are other messages for that component, the new message
     * is added to the end of the list.
     */
    public void add(UIComponent component, String message) {
        add(component, Collections.singletonList(message));
    }

    /**
     * Adds list of validation <i>messages</i> for a <i>component</i>. If there are other messages for that component, the new message
     * is added to the end of the list.
     */
    public void add(UIComponent component, List<String> messages) {
        List<String> list = mapping.get(component);

        if (list == null) {
            // Copying matters here: singletonList from add(component, message) is immutable and
            // addAll on it would throw.
            mapping.put(component, new ArrayList<String>(messages));
        } else {
            list.addAll(messages);
        }
    }

    /**
     * @see #add(java.util.Map) with <i>errorMapping.getMap()</i> as a parameter
     */
    public void add(ComponentErrorMapping errorMapping) {
        add(errorMapping.getMap());
    }

    /**
     * Adds all validation messages from <i>map</i> to this instance of ComponentErrorMapping. If a component is in <i>map</i>
     * but not in this instance of ComponentErrorMapping, the component (org. also messages) is added to this instance.
     * If it is in both, this instance and the <i>map</i>, the newer messages are added to the older/existing ones.
     */
    public void add(Map<UIComponent, List<String>> map) {
        // Merging keeps insertion order per component: existing messages first, then the new ones.
        for (Map.Entry<? extends UIComponent, List<String>> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    public Map<UIComponent, List<String>> getMap() {
        // Read-only view backed by the live map, so later add calls show through it.
        return Collections.unmodifiableMap(mapping);
    }

    public Set<UIComponent> getComponents() {
        return Collections.unmodifiableSet(mapping.keySet());
    }

    /**
     * Returns a message list for a given component.
     */
    public List<String> getMessages(UIComponent component) {
        List<String> list = mapping.get(component);

        if (list != null) {
            return Collections.unmodifiableList(list);
        } 

        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "ComponentErrorMapping " + mapping.toString();
    }
}

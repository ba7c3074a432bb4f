package com.dratania.lsps.vaadin.widgets.client;

import com.google.gwt.dom.client.Element;

/**
 * DOM helpers of the dashboard widgets.
 */
public class ElementUtil {

    /**
     * Holds static helpers only.
     */
    private ElementUtil() {
    }

    /**
     * Whether the element or one of its ancestors has the class name, so an event on any part of
     * a widget sees the widget's own style.
     */
    public static boolean hasClassName(Element element, String className) {
        // Stops after the root, whose parent is null; a null element gives false.
        for (Element e = element; e != null; e = e.getParentElement()) {
            if (e.hasClassName(className)) {
                return true;
            }
        }
        return false;
    }
}

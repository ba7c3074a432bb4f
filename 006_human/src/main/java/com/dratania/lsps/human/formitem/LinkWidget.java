/*
 * Read-only widget for a hyperlink. The widget holds only its type, label, refresh items and
 * hints, while the link's url and text travel separately as a LinkWidgetValue.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Form item widget displaying a hyperlink.
 */
public class LinkWidget extends FormWidget {

    private static final long serialVersionUID = 1L;

    public LinkWidget(
        Type type,
        String label,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        // Help text is always null and the widget is always read-only.
        super(type, label, null, true, refreshItems, hints);
    }

    /**
     * Value of the link widget. Contains link text and url.
     */
    public static class LinkWidgetValue implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String url;
        private final String text;

        /**
         * Both parts are stored as given and either may be null.
         */
        public LinkWidgetValue(String url, String text) {
            this.url = url;
            this.text = text;
        }

        public String getUrl() {
            return this.url;
        }

        public String getText() {
            return this.text;
        }
    }
}

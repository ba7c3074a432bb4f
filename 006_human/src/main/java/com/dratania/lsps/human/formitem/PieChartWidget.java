/*
 * Read-only chart widget whose slices sit in a map from arbitrary keys to PieSlice entries. Each
 * entry gives a label and an AWT color for one slice.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.awt.Color;
import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Pie chart gui-form widget.
 */
public class PieChartWidget extends FormWidget {

    private static final long serialVersionUID = 1L;

    private final Map<Object, PieSlice> slices;

    /**
     * @param label     widget label
     * @param helpText  help text
     */
    public PieChartWidget(
        Type type,
        String label,
        String helpText,
        Map<Object, PieSlice> slices,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        // The read-only flag is always true, so the chart is never editable.
        super(type, label, helpText, true, refreshItems, hints);
        // The slice map is stored as given, with no copy and no null check.
        this.slices = slices;
    }

    public Map<Object, PieSlice> getSlices() {
        return this.slices;
    }

    /**
     * Pie slice properties.
     */
    public static class PieSlice implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String label;
        private final Color color;

        public PieSlice(
            String label,
            Color color) {
            // Label and color are stored as given and may be null.
            this.label = label;
            this.color = color;
        }

        public String getLabel() {
            return this.label;
        }

        public Color getColor() {
            return this.color;
        }
    }
}

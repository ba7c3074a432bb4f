/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the data labels of a series.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public class Labels implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean enabled;
    private String formatter;

    public Labels() {
    }

    public Labels(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }
}

/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): listens to clicks on the chart's area.
 */
package com.vaadin.addon.charts;

import com.vaadin.util.ReflectTools;

import java.io.Serializable;
import java.lang.reflect.Method;

public interface ChartClickListener extends Serializable {
    Method METHOD = ReflectTools.findMethod(ChartClickListener.class, "onClick", ChartClickEvent.class);

    void onClick(ChartClickEvent event);
}

/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): listens to clicks on a point of a series.
 */
package com.vaadin.addon.charts;

import com.vaadin.util.ReflectTools;

import java.io.Serializable;
import java.lang.reflect.Method;

public interface PointClickListener extends Serializable {
    Method METHOD = ReflectTools.findMethod(PointClickListener.class, "onClick", PointClickEvent.class);

    void onClick(PointClickEvent event);
}

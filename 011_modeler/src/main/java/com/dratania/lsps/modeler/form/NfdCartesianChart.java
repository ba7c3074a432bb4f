/*
 * Axis chart that adds a rotate-axes property held as text.
 */
package com.dratania.lsps.modeler.form;

public interface NfdCartesianChart extends NfdAxisChart {

    String getRotateAxes();
    void setRotateAxes(String rotateAxes);
}

/*
 * Layout constraint holding an integer offset on each axis.
 */
package com.dratania.lsps.modeler.diagram;

public interface RelativeLocation extends LayoutConstraint {

    int getRelativeX();

    void setRelativeX(int value);

    int getRelativeY();

    void setRelativeY(int value);
}

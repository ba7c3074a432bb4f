/*
 * Layout constraint holding an integer position and size, with copy() returning another Bounds.
 */
package com.dratania.lsps.modeler.diagram;

public interface Bounds extends LayoutConstraint {

    int getX();

    void setX(int value);

    int getY();

    void setY(int value);

    int getWidth();

    void setWidth(int value);

    int getHeight();

    void setHeight(int value);

    Bounds copy();
}

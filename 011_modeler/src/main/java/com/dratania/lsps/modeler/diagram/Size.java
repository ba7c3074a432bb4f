/*
 * Layout constraint holding a single integer size value.
 */
package com.dratania.lsps.modeler.diagram;

public interface Size extends LayoutConstraint {

    int getSize();

    void setSize(int value);
}

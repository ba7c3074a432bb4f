/*
 * Layout constraint for a connection label that holds an integer width and height plus source and
 * target dimension pairs. The pairs are the same four values a ConnectionBendpoint holds.
 */
package com.dratania.lsps.modeler.diagram;

public interface ConnectionLabelLocation extends LayoutConstraint {

    int getWidth();

    void setWidth(int value);

    int getHeight();

    void setHeight(int value);

    int getSourceDimX();

    void setSourceDimX(int value);

    int getSourceDimY();

    void setSourceDimY(int value);

    int getTargetDimX();

    void setTargetDimX(int value);

    int getTargetDimY();

    void setTargetDimY(int value);
}

/*
 * Holds a dashboard widget's top, left, width, height, z-index and minimized and maximized flags
 * as plain values. One constructor reads them from a live widget; otherwise they are set field by
 * field. clone gives an independent copy, since every field is a primitive.
 */
package com.dratania.lsps.vaadin.widgets;

import com.vaadin.ui.AbsoluteLayout;

import java.io.Serializable;

/**
 * Position, size and state of a dashboard widget, in pixels. Copies are taken with
 * {@link #clone()}, since the container keeps its own instances.
 */
public class WidgetDimensions implements Serializable, Cloneable {

  private static final long serialVersionUID = 1L;

  private int top;
  private int left;
  private int width;
  private int height;
  private int zIndex;
  private boolean minimized;
  private boolean maximized;

  public WidgetDimensions() {
  }

  /**
   * Leaves z-index at 0 and both flags false.
   */
  public WidgetDimensions(int top, int left, int width, int height) {
    this.top = top;
    this.left = left;
    this.width = width;
    this.height = height;
  }

  /**
   * Reads the widget's current place on the canvas.
   */
  public WidgetDimensions(DashboardWidget widget, boolean minimized, boolean maximized) {
    AbsoluteLayout.ComponentPosition position = widget.getPosition();
    // A position with no top or left value counts as 0. A set value is truncated, so 12.9 becomes
    // 12.
    this.top = position.getTopValue() == null ? 0 : position.getTopValue().intValue();
    this.left = position.getLeftValue() == null ? 0 : position.getLeftValue().intValue();
    // getWidth and getHeight return floats in the widget's own unit, and the cast drops any
    // fraction, so 300.5 gives 300.
    this.width = (int) widget.getWidth();
    this.height = (int) widget.getHeight();
    this.zIndex = position.getZIndex();
    this.minimized = minimized;
    this.maximized = maximized;
  }

  public int getTop() {
    return top;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public int getLeft() {
    return left;
  }

  public void setLeft(int left) {
    this.left = left;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getZIndex() {
    return zIndex;
  }

  public void setZIndex(int zIndex) {
    this.zIndex = zIndex;
  }

  public boolean isMinimized() {
    return minimized;
  }

  public void setMinimized(boolean minimized) {
    this.minimized = minimized;
  }

  public boolean isMaximized() {
    return maximized;
  }

  public void setMaximized(boolean maximized) {
    this.maximized = maximized;
  }

  /**
   * A minimized widget is hidden, so it fills the viewport only when maximized and not minimized.
   */
  public boolean isReallyMaximized() {
    return maximized && !minimized;
  }

  @Override
  public WidgetDimensions clone() {
    try {
      // Object.clone copies each field, so the copy shares nothing with this instance. The class
      // is Cloneable, so the exception cannot occur here.
      return (WidgetDimensions) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public String toString() {
    // For example, new WidgetDimensions(10, 20, 300, 200) prints top=10, left=20, width=300,
    // height=200, zIndex=0 and both flags false.
    return "WidgetDimensions{top=" + top + ", left=" + left + ", width=" + width + ", height="
        + height + ", zIndex=" + zIndex + ", minimized=" + minimized + ", maximized=" + maximized
        + "}";
  }
}

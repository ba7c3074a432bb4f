/*
 * View that can hold view proxies. It adds visibility, a layout constraint, notation style,
 * collapsed state, string colours and font, and the last width and height.
 */
package com.dratania.lsps.modeler.diagram;

public interface Node extends View, ViewProxyContainer {

    boolean isVisible();

    void setVisible(boolean value);

    /**
     * Any LayoutConstraint subtype fits here, such as Bounds, RelativeLocation or Size, so callers
     * must check the type before reading coordinates.
     */
    LayoutConstraint getLayoutConstraint();

    void setLayoutConstraint(LayoutConstraint value);

    NotationType getNotation();

    void setNotation(NotationType value);

    boolean isCollapsed();

    void setCollapsed(boolean value);

    String getFillColor();

    void setFillColor(String value);

    String getOutlineColor();

    void setOutlineColor(String value);

    String getTextColor();

    void setTextColor(String value);

    String getTextFont();

    void setTextFont(String value);

    int getLastWidth();

    void setLastWidth(int value);

    int getLastHeight();

    void setLastHeight(int value);

    boolean isVisualFormatAware();
}

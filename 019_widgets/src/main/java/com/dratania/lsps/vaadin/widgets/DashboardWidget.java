/*
 * A panel that frames one dashboard component on the container's canvas, with caption buttons
 * supplied by a CaptionButtons extension. Its geometry and state belong to the DashboardContainer.
 * Maximize and minimize requests go to the container, which calls applyDimensions back to place
 * the widget, size it, set its z-index and maximized style, and refresh its buttons. Client-side
 * moves and resizes arrive through changeVariables and are reported to the container.
 */
package com.dratania.lsps.vaadin.widgets;

import com.vaadin.ui.AbsoluteLayout;
import com.vaadin.ui.Button;
import com.vaadin.ui.Panel;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonType;
import com.dratania.lsps.vaadin.widgets.shared.DashboardStyles;
import com.dratania.lsps.vaadin.widgets.shared.DashboardWidgetState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DashboardWidget extends Panel {

  private static final long serialVersionUID = 1L;

  private final DashboardContainer widgetContainer;

  private final CaptionButtons buttons;

  public DashboardWidget(DashboardComponent component, DashboardContainer widgetContainer) {
    // Null caption; the component becomes the panel content.
    super(null, component);
    this.widgetContainer = widgetContainer;
    this.buttons = new CaptionButtons();

    // The container's grid size is copied into shared state for the client.
    getState().gridSize = widgetContainer.gridSize();
    setStyleName("dashWidget");
    // Starts with the button set of a widget that is neither minimized nor maximized.
    buttons.extend(this, buttonsFor(component, false, false));
    component.setVisible(true);
    component.setSizeFull();
    this.setVisible(true);

  }

  @Override
  protected DashboardWidgetState getState() {
    return (DashboardWidgetState) super.getState();
  }

  @Override
  public DashboardComponent getContent() {
    return (DashboardComponent) super.getContent();
  }

  public void updateCaptionButtons(boolean minimized, boolean maximized) {
    buttons.setButtons(buttonsFor(getContent(), minimized, maximized));
  }

  /**
   * Buttons come in the order minimize, maximize, restore, close. Example: a maximized,
   * non-mandatory widget gets MINIMIZE, RESTORE and CLOSE; a normal one gets MINIMIZE, MAXIMIZE
   * and CLOSE.
   */
  private static List<CaptionButtonType> buttonsFor(DashboardComponent component,
      boolean minimized, boolean maximized) {
    List<CaptionButtonType> buttons = new ArrayList<CaptionButtonType>();

    if (!minimized) {
      buttons.add(CaptionButtonType.MINIMIZE);
    }

    if (!maximized) {
      buttons.add(CaptionButtonType.MAXIMIZE);
    }

    if (minimized || maximized) {
      buttons.add(CaptionButtonType.RESTORE);
    }

    if (!component.isMandatory()) {
      buttons.add(CaptionButtonType.CLOSE);
    }

    return buttons;
  }

  public AbsoluteLayout.ComponentPosition getPosition() {
    // Valid only while the parent is an AbsoluteLayout, such as the container's canvas.
    AbsoluteLayout layout = (AbsoluteLayout) getParent();
    return layout.getPosition(this);
  }

  @Override
  public void changeVariables(Object source, Map<String, Object> variables) {
    super.changeVariables(source, variables);
    // location holds four decimal strings: left, top, width and height in pixels; a non-numeric
    // entry throws NumberFormatException. The widget is raised above the others before the
    // container records the new geometry.
    if (variables.containsKey("location")) {
      String[] location = (String[]) variables.get("location");
      int left = Integer.valueOf(location[0]).intValue();
      int top = Integer.valueOf(location[1]).intValue();
      int w = Integer.valueOf(location[2]).intValue();
      int h = Integer.valueOf(location[3]).intValue();
      AbsoluteLayout layout = (AbsoluteLayout) getParent();
      AbsoluteLayout.ComponentPosition position = layout.getPosition(this);
      position.setLeft((float) left, Unit.PIXELS);
      position.setTop((float) top, Unit.PIXELS);
      setWidth(w, Unit.PIXELS);
      setHeight(h, Unit.PIXELS);
      position.setZIndex(widgetContainer.getMaxZIndex() + 1);
      widgetContainer.widgetPositionChanged(this);
    }

  }

  public void registerButtonListener(CaptionButtonType button, Button.ClickListener action) {
    buttons.registerButtonListener(button, action);
  }

  public void unregisterButtonListener(CaptionButtonType button) {
    buttons.unregisterButtonListener(button);
  }

  /**
   * The minimized state is the widget's visibility, which the container's updateWidget sets.
   */
  public boolean isMinimized() {
    return !isVisible();
  }

  /**
   * Reads the container's stored dimensions, so it throws IllegalArgumentException once the widget
   * is no longer registered.
   */
  public boolean isMaximized() {
    return widgetContainer.getDimensions(this).isMaximized();
  }

  public boolean isReallyMaximized() {
    return widgetContainer.getDimensions(this).isReallyMaximized();
  }

  public void maximize() {
    widgetContainer.maximizeWidget(this);
  }

  public void minimize() {
    // Does nothing if the widget is already hidden; otherwise the container hides it and fires a
    // change event.
    if (!isMinimized()) {
      WidgetDimensions position = widgetContainer.getDimensions(this).clone();
      position.setMinimized(true);
      widgetContainer.updateWidget(this, position);
    }
  }

  @Override
  public String toString() {
    return "DashboardWidget{" + widgetContainer.getDimensions(this) + "}";
  }

  /**
   * Applies given dimensions to this widget.
   */
  void applyDimensions(WidgetDimensions dimensions) {
    // The widget must already be on the canvas. This only changes what is shown; the container's
    // stored entry is left to the caller.
    AbsoluteLayout.ComponentPosition position = getPosition();
    position.setLeftValue((float) dimensions.getLeft());
    position.setTopValue((float) dimensions.getTop());
    this.setWidth(dimensions.getWidth(), Unit.PIXELS);
    this.setHeight(dimensions.getHeight(), Unit.PIXELS);
    position.setZIndex(dimensions.getZIndex());
    setStyleName(DashboardStyles.WIDGET_MAXIMIZED, dimensions.isMaximized());
    updateCaptionButtons(dimensions.isMinimized(), dimensions.isMaximized());
  }

}

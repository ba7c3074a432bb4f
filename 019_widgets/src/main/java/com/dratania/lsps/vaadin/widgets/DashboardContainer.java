/*
 * Lays out dashboard widgets on an absolutely positioned canvas inside a scrolling CSS layout, and
 * keeps each widget's stored dimensions in the positions map. addWidget creates a widget and wires
 * its caption buttons to close, maximize, restore and minimize. Every later change then flows
 * through updateWidget, which keeps at most one widget maximized, applies on-screen dimensions to
 * the widget and records the requested ones. After geometry changes, cutToSize grows the canvas to
 * fit the visible widgets, and listeners get copies of the stored dimensions through
 * dimension-change and close events. The viewport size used for maximizing comes from an
 * ElementResizeInterest attached to the container itself.
 */
package com.dratania.lsps.vaadin.widgets;

import com.vaadin.ui.AbsoluteLayout;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CssLayout;
import com.vaadin.util.ReflectTools;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonType;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DashboardContainer extends CssLayout {

  private static final long serialVersionUID = 1L;

  private static final String STYLE_DASHBOARD_PANEL = "dashContainer";

  private static final String STYLE_DASHBOARD_CANVAS = "dashCanvas";

  private static final String STYLE_DASHBOARD_NOSCROLL = "noscroll";

  private final AbsoluteLayout canvas;

  /**
   * Reports the container's inner size from the client; getViewportDimensions reads it, and until
   * the first report both sizes are zero.
   */
  private ElementResizeInterest contentResizeInterest;

  /**
   * Stored dimensions of each registered widget; a widget counts as registered exactly while it
   * has an entry here. For a maximized widget it holds the normal geometry with the maximized flag
   * set, not the viewport-sized dimensions shown on screen, so restoring can return to that
   * geometry.
   */
  private final Map<DashboardWidget, WidgetDimensions> positions = new HashMap<>();

  /**
   * Pixels added to the canvas extent and subtracted from the maximized size, leaving room for a
   * shadow.
   */
  private static final int RESERVE_FOR_SHADOW_PX = 10;

  public DashboardContainer() {
    contentResizeInterest = ElementResizeInterest.addTo(this);
    canvas = new AbsoluteLayout();
    canvas.setSizeUndefined();
    canvas.addStyleName(STYLE_DASHBOARD_CANVAS);
    setSizeFull();
    addStyleName(STYLE_DASHBOARD_PANEL);

    // The canvas is this layout's only child; widgets go into the canvas, not here.
    addComponent(canvas);
    // With an empty canvas this sets it to the 640 by 480 minimum plus the reserve, 650 by 490
    // pixels.
    cutToSize();
  }

  public void closeWidget(DashboardWidget widget) {

    // Dimensions are read before removal so the close event carries the widget's last stored
    // state; an unregistered widget throws IllegalArgumentException here, before anything changes.
    WidgetDimensions dimensions = getDim(widget);

    positions.remove(widget);

    // With the widget gone, the container may scroll again once no maximized widget remains.
    if (getMaximizedWidget() == null) {
      removeStyleName(STYLE_DASHBOARD_NOSCROLL);
    }

    canvas.removeComponent(widget);

    cutToSize();

    fireWidgetClose(widget, dimensions);

  }

  /**
   * Throws NullPointerException on null and otherwise returns its argument, so it can wrap a map
   * key inline.
   */
  static <T> T requireNotNull(T object) {
    if (object == null) {
      throw new NullPointerException();
    }
    return object;
  }

  /**
   * Throws the same exceptions as getDim for a null or unregistered widget and discards the
   * result.
   */
  private void checkPresent(DashboardWidget widget) {
    getDim(widget);
  }

  /**
   * Returns the stored instance itself, not a copy, so callers that change it alter the
   * container's state directly.
   */
  private WidgetDimensions getDim(DashboardWidget widget) {
    WidgetDimensions pos = positions.get(requireNotNull(widget));
    if (pos == null) {
      throw new IllegalArgumentException("Parameter widget: invalid value " + widget
          + ": not registered in this container. Widgets=" + positions.keySet());
    }
    return pos;
  }

  /**
   * Returns a copy of current widget dimensions.
   */
  public WidgetDimensions getDimensions(DashboardWidget widget) {
    return getDim(widget).clone();
  }

  /**
   * Add a widget at given position and dimensions. Position and dimensions are copied.
   */
  public DashboardWidget addWidget(DashboardComponent c, WidgetDimensions pos) {

    // Cloning keeps later changes to the caller's object from reaching the container.
    pos = pos.clone();

    final DashboardWidget widget = new DashboardWidget(c, this);

    // The widget must be on the canvas before applyDimensions runs, because
    // DashboardWidget.getPosition looks its position up in the parent AbsoluteLayout.
    canvas.addComponent(widget, "");

    // The entry is stored unmaximized so that getMaximizedWidget, called from updateWidget, does
    // not yet count the new widget as maximized; a requested maximized state is then handled by
    // updateWidget like any other change.
    WidgetDimensions unmaximized = pos.clone();
    unmaximized.setMaximized(false);
    positions.put(widget, unmaximized);

    widget.applyDimensions(pos);

    cutToSize();

    addWidgetActions(widget);

    // The newly-added flag makes updateWidget skip the remains-maximized shortcut and the change
    // event.
    updateWidget(widget, pos, true);

    return widget;
  }

  /**
   * Adds listeners to widget caption buttons close, maximize, restore and minimize.
   */
  private void addWidgetActions(final DashboardWidget widget) {
    final DashboardComponent component = widget.getContent();
    // Mandatory content gets no close listener, matching DashboardWidget.buttonsFor, which leaves
    // out its close button.
    if (!component.isMandatory()) {
      widget.registerButtonListener(CaptionButtonType.CLOSE, new Button.ClickListener() {
        private static final long serialVersionUID = 1L;

        @Override
        public void buttonClick(Button.ClickEvent event) {
          closeWidget(widget);
        }
      });
    }

    widget.registerButtonListener(CaptionButtonType.MAXIMIZE, new Button.ClickListener() {
      private static final long serialVersionUID = 1L;

      @Override
      public void buttonClick(Button.ClickEvent event) {
        widget.maximize();
      }
    });

    widget.registerButtonListener(CaptionButtonType.RESTORE, new Button.ClickListener() {
      private static final long serialVersionUID = 1L;

      @Override
      public void buttonClick(Button.ClickEvent event) {
        unmaximizeWidget();
      }
    });

    widget.registerButtonListener(CaptionButtonType.MINIMIZE, new Button.ClickListener() {
      private static final long serialVersionUID = 1L;

      @Override
      public void buttonClick(Button.ClickEvent event) {
        widget.minimize();
      }
    });
  }

  /**
   * Public entry point for any geometry or state change on a registered widget; unlike the add
   * path it fires a dimensions-change event.
   */
  public void updateWidget(DashboardWidget widget, WidgetDimensions position) {
    updateWidget(widget, position, false);
  }

  /**
   * The widget's maximized checks read the positions map, so every decision is taken before
   * positions is updated. Example: if widget A is maximized and B is asked to maximize,
   * isOtherWidgetMaximized and the requested flag make needsUnmaximize true. A is then restored to
   * its stored geometry and reported first, and B gets viewport-sized dimensions and the noscroll
   * style.
   */
  private void updateWidget(DashboardWidget widget, WidgetDimensions position,
      boolean widgetNewlyAdded) {

    checkPresent(widget);
    position = position.clone();

    // Minimizing works purely by hiding the widget; DashboardWidget.isMinimized reads visibility
    // back.
    widget.setVisible(!position.isMinimized());

    // state for this widget can stay the same
    boolean remainsMaximized =
        position.isReallyMaximized() && widget.isReallyMaximized() && !widgetNewlyAdded;

    // The widget is already maximized and stays so: only the stored entry changes, the
    // viewport-sized on-screen dimensions stay, and no event fires.
    if (remainsMaximized) {
      positions.put(widget, position);
    } else {

      DashboardWidget currentlyMaximizedWidget = getMaximizedWidget();
      boolean isSomeWidgetMaximized = (currentlyMaximizedWidget != null);

      boolean isThisWidgetMaximized =
          widget.isReallyMaximized() && currentlyMaximizedWidget.equals(widget);

      boolean isOtherWidgetMaximized = (isSomeWidgetMaximized && !isThisWidgetMaximized);

      // another widget needs to be unmaximized
      boolean thisWidgetIsMaximizedAndReplacesOtherMaximizedWidget =
          (isOtherWidgetMaximized && position.isReallyMaximized());

      boolean isNoLongerMaximized =
          (isThisWidgetMaximized && !position.isReallyMaximized());

      boolean needsUnmaximize =
          thisWidgetIsMaximizedAndReplacesOtherMaximizedWidget || isNoLongerMaximized;

      boolean needsMaximize = !isThisWidgetMaximized && position.isReallyMaximized();

      if (needsUnmaximize) {
        // unmaximize the currently maximized widget
        WidgetDimensions pos = positions.get(currentlyMaximizedWidget);
        // The stored entry is changed in place to clear the flag, then reapplied to the widget and
        // reported to listeners.
        pos.setMaximized(false);
        currentlyMaximizedWidget.applyDimensions(pos);
        widgetPositionChanged(currentlyMaximizedWidget, pos);
        removeStyleName(STYLE_DASHBOARD_NOSCROLL);
      }

      WidgetDimensions onscreenDimension = position;

      // Only the on-screen dimensions become viewport-sized; positions still receives the
      // requested geometry below.
      if (needsMaximize) {
        onscreenDimension = newMaximizedDimensions();
        addStyleName(STYLE_DASHBOARD_NOSCROLL);
      }

      positions.put(widget, position);

      widget.applyDimensions(onscreenDimension);

      if (!widgetNewlyAdded) {
        // notify only already existing widgets
        widgetPositionChanged(widget, position);
      }

    }

  }

  /**
   * Scans every registered widget and throws IllegalStateException if more than one reports being
   * maximized; returns null when none is.
   */
  private DashboardWidget getMaximizedWidget() {
    DashboardWidget result = null;
    for (DashboardWidget widget : positions.keySet()) {
      if (widget.isReallyMaximized()) {
        if (result != null) {
          throw new IllegalStateException("Invalid state: two maximized widgets: " + result
              + " and " + widget);
        }
        result = widget;
      }
    }
    return result;
  }

  /**
   * Returns dimension for a maximized dashWidget.
   */
  private WidgetDimensions newMaximizedDimensions() {

    // Example: with an inner viewport of 1200 by 800, the result is 1190 by 790, flagged
    // maximized, with a z-index above every visible widget.
    WidgetDimensions maximized = new WidgetDimensions();

    // subtract reserve from width and height -> allow space for shadow
    maximized.setWidth(getViewportDimensions().getWidth() - RESERVE_FOR_SHADOW_PX);
    maximized.setHeight(getViewportDimensions().getHeight() - RESERVE_FOR_SHADOW_PX);

    maximized.setZIndex(getMaxZIndex() + 1);

    maximized.setMaximized(true);
    return maximized;

  }

  /**
   * Keeps the stored geometry, sets the maximized flag and a topmost z-index, and lets
   * updateWidget swap in viewport-sized dimensions on screen; DashboardWidget.maximize calls it.
   */
  void maximizeWidget(DashboardWidget widget) {
    WidgetDimensions dim = getDim(widget).clone();
    dim.setMaximized(true);
    dim.setZIndex(getMaxZIndex() + 1);
    updateWidget(widget, dim);
  }

  /**
   * Shows the widget.
   */
  public void unminimize(DashboardWidget widget) {
    // Acts only on a hidden widget, which must be registered for the positions lookup.
    if (widget.isMinimized()) {
      WidgetDimensions position = positions.get(widget).clone();
      position.setMinimized(false);
      updateWidget(widget, position);
    }
  }

  /**
   * Implements unmaximize for the maximized widget.
   */
  private void unmaximizeWidget() {

    // Restores whichever widget is maximized, not necessarily the one whose button was clicked;
    // with none maximized it does nothing.
    DashboardWidget w = getMaximizedWidget();

    if (w != null) {
      WidgetDimensions position = positions.get(w).clone();
      position.setMaximized(false);
      updateWidget(w, position);
    }

  }

  /**
   * Fixed value that the DashboardWidget constructor copies into each widget's shared state.
   */
  public int gridSize() {
    return 5;
  }

  /**
   * Used internally to update model if needed.
   */
  void widgetPositionChanged(DashboardWidget widget) {
    // DashboardWidget calls this after the client moves or resizes it; the stored entry is rebuilt
    // from the widget with both boolean constructor arguments false.
    widgetPositionChanged(widget, new WidgetDimensions(widget, false, false));
  }

  /**
   * Stores a copy so the caller's object stays independent, then regrows the canvas and fires a
   * change event carrying another copy.
   */
  private void widgetPositionChanged(DashboardWidget widget, WidgetDimensions pos) {
    positions.put(widget, pos.clone());
    cutToSize();
    fireWidgetDimensionsChange(widget);
  }

  /**
   * Left and top are always zero; width and height are the container's inner size as last reported
   * by the client.
   */
  public WidgetDimensions getViewportDimensions() {
    return new WidgetDimensions(0, 0, contentResizeInterest.getInnerWidth(),
        contentResizeInterest.getInnerHeight());
  }

  /**
   * Starts from a 640 by 480 minimum and extends it to the furthest right and bottom edge of any
   * visible component, so hidden widgets never enlarge the scroll area. Example: a widget at left
   * 700 with width 300 gives a width of 1000, so the canvas is set to 1010 pixels.
   */
  private void cutToSize() {
    int width = 640;
    int height = 480;

    for (Iterator<Component> i = canvas.iterator(); i.hasNext();) {
      Component c = i.next();
      if (!c.isVisible()) {
        // invisible widgets are excluded from calculation
      } else {
        AbsoluteLayout.ComponentPosition p = canvas.getPosition(c);

        // Components without a top or left value are skipped on that axis.
        if (p.getTopValue() != null) {
          height = Math.max(p.getTopValue().intValue() + (int) c.getHeight(), height);
        }

        if (p.getLeftValue() != null) {
          width = Math.max(p.getLeftValue().intValue() + (int) c.getWidth(), width);
        }
      }
    }
    // add space from right&bottom
    canvas.setWidth(width + RESERVE_FOR_SHADOW_PX, Unit.PIXELS);
    canvas.setHeight(height + RESERVE_FOR_SHADOW_PX, Unit.PIXELS);
  }

  /**
   * Returns -1 on an empty canvas, so the next z-index handed out is 0; hidden components are not
   * considered.
   */
  public int getMaxZIndex() {
    int maxZIndex;
    if (canvas.getComponentCount() == 0) {
      maxZIndex = -1;
    } else {
      maxZIndex = Integer.MIN_VALUE;
      for (Iterator<Component> i = canvas.iterator(); i.hasNext();) {
        Component each = i.next();
        if (each.isVisible()) {
          maxZIndex = Math.max(maxZIndex, canvas.getPosition(each).getZIndex());
        }
      }
    }
    return maxZIndex;
  }

  public void bringToFront(DashboardWidget widget) {
    assert canvas.getComponentCount() > 0;
    // A widget alone on the canvas is already in front, so nothing changes and no event fires.
    if (canvas.getComponentCount() == 1) {
      return;
    }
    int topmostZIndex = getMaxZIndex() + 1;
    AbsoluteLayout.ComponentPosition position = canvas.getPosition(widget);
    // Both the on-screen position and the stored entry get the new z-index, so reapplying stored
    // dimensions later keeps the widget on top.
    position.setZIndex(topmostZIndex);
    positions.get(widget).setZIndex(topmostZIndex);
    fireWidgetDimensionsChange(widget);
  }

  /**
   * Fired after a widget's stored dimensions change; it carries a copy taken when the event was
   * created.
   */
  public static class WidgetDimensionsChangeEvent extends Component.Event {

    private static final long serialVersionUID = 1L;

    private final WidgetDimensions dimensions;

    public WidgetDimensionsChangeEvent(DashboardWidget source, WidgetDimensions dimensions) {
      super(source);
      this.dimensions = dimensions;
    }

    @Override
    public DashboardWidget getComponent() {
      return (DashboardWidget) super.getComponent();
    }

    public WidgetDimensions getDimensions() {
      return dimensions;
    }

    @Override
    public String toString() {
      return "WidgetDimensionsChangeEvent{" + dimensions + "}";
    }

  }

  public interface WidgetDimensionsChangeListener extends Serializable {

    /**
     * Handler method looked up by reflection; addListener uses it to dispatch events to this
     * listener type.
     */
    Method METHOD = ReflectTools.findMethod(WidgetDimensionsChangeListener.class,
        "widgetDimensionsChange", WidgetDimensionsChangeEvent.class);

    public void widgetDimensionsChange(WidgetDimensionsChangeEvent event);

  }

  /**
   * Fired after a widget has been removed; its dimensions are the entry the widget had when it was
   * closed.
   */
  public static class WidgetCloseEvent extends Component.Event {

    private static final long serialVersionUID = 1L;

    private final WidgetDimensions dimensions;

    public WidgetCloseEvent(DashboardWidget source, WidgetDimensions dimensions) {
      super(source);
      this.dimensions = dimensions;
    }

    @Override
    public DashboardWidget getComponent() {
      return (DashboardWidget) super.getComponent();
    }

    public WidgetDimensions getDimensions() {
      return dimensions;
    }

    @Override
    public String toString() {
      return "WidgetCloseEvent{" + dimensions + "}";
    }

  }

  public interface WidgetCloseListener extends Serializable {

    Method METHOD = ReflectTools.findMethod(WidgetCloseListener.class, "widgetClose",
        WidgetCloseEvent.class);

    public void widgetClose(WidgetCloseEvent event);

  }

  /**
   * The stored entry is cloned so listeners cannot alter container state; the widget must still be
   * registered.
   */
  protected void fireWidgetDimensionsChange(DashboardWidget widget) {
    fireEvent(new WidgetDimensionsChangeEvent(widget, positions.get(widget).clone()));
  }

  public void addWidgetDimensionsChangeListener(WidgetDimensionsChangeListener listener) {
    addListener(WidgetDimensionsChangeEvent.class, listener, WidgetDimensionsChangeListener.METHOD);
  }

  public void removeWidgetDimensionsChangeListener(WidgetDimensionsChangeListener listener) {
    removeListener(WidgetDimensionsChangeEvent.class, listener,
        WidgetDimensionsChangeListener.METHOD);
  }

  protected void fireWidgetClose(DashboardWidget widget, WidgetDimensions dimensions) {
    fireEvent(new WidgetCloseEvent(widget, dimensions));
  }

  public void addWidgetCloseListener(WidgetCloseListener listener) {
    addListener(WidgetCloseEvent.class, listener, WidgetCloseListener.METHOD);
  }

  public void removeWidgetCloseListener(WidgetCloseListener listener) {
    removeListener(WidgetCloseEvent.class, listener, WidgetCloseListener.METHOD);
  }

}

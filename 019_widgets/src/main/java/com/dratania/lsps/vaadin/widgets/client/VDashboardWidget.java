/*
 * A panel widget that the user moves by dragging its caption and resizes by dragging one of eight
 * edge or corner handles, with the result snapped to a grid. A left mousedown on a handle or the
 * caption records the start geometry and four direction factors, and shows a ghost div on the
 * body. Mouse moves then reshape the ghost. On mouseup the ghost is removed, the final geometry is
 * applied to the widget and its parent, and it is sent to the server as the location variable. A
 * global preview handler cancels the browser's default mousedown action on these same targets.
 */
package com.dratania.lsps.vaadin.widgets.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.Style;
import com.google.gwt.dom.client.Style.Cursor;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Event.NativePreviewEvent;
import com.google.gwt.user.client.Event.NativePreviewHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;
import com.vaadin.client.ui.VPanel;

public class VDashboardWidget extends VPanel implements NativePreviewHandler {


    private Element handleN;
    private Element handleS;
    private Element handleE;
    private Element handleW;
    private Element handleSE;
    private Element handleSW;
    private Element handleNW;
    private Element handleNE;

    private boolean dragging;
    private int dragStartX;
    private int dragStartY;

    private int initX;
    private int initY;
    private int initWidth;
    private int initHeight;

    private Element resizeFeedback;
    private int feedbackX;
    private int feedbackY;
    private int feedbackWidth;
    private int feedbackHeight;

    /**
     * Direction factors set by initDragging. Each mouse delta is multiplied by dx or dy for the
     * position and by dw or dh for the size, so a factor of 0 leaves that value unchanged.
     */
    private int dx;
    private int dy;
    private int dw;
    private int dh;

    /**
     * The snap step in pixels, written by DashboardWidgetConnector from the shared state.
     */
    protected int gridSize;

    public VDashboardWidget() {
        super();

        addStyleName("dashWidget");
        createHandles();
        sinkEvents(Event.ONMOUSEDOWN | Event.ONMOUSEUP | Event.ONMOUSEOVER | Event.ONMOUSEOUT | Event.ONMOUSEMOVE);

        // The preview handler is global, so it sees native events from the whole page, not only
        // those inside this widget.
        Event.addNativePreviewHandler(this);
    }

    private void createHandles() {
        handleN = createHandleDiv("dashWidget-handle-n");
        getElement().appendChild(handleN);
        handleS = createHandleDiv("dashWidget-handle-s");
        getElement().appendChild(handleS);
        handleE = createHandleDiv("dashWidget-handle-e");
        getElement().appendChild(handleE);
        handleW = createHandleDiv("dashWidget-handle-w");
        getElement().appendChild(handleW);

        handleSE = createHandleDiv("dashWidget-handle-se");
        getElement().appendChild(handleSE);
        handleSW = createHandleDiv("dashWidget-handle-sw");
        getElement().appendChild(handleSW);
        handleNW = createHandleDiv("dashWidget-handle-nw");
        getElement().appendChild(handleNW);
        handleNE = createHandleDiv("dashWidget-handle-ne");
        getElement().appendChild(handleNE);
    }

    private Element createHandleDiv(String className) {
        Element div = DOM.createDiv();
        div.setClassName("dashWidget-handle " + className);
        return div;
    }

    @Override
    public void onBrowserEvent(Event event) {
        super.onBrowserEvent(event);

        int eventType = DOM.eventGetType(event);
        int eventButton = event.getButton();
        Element eventTarget = DOM.eventGetTarget(event);

        if (eventType == Event.ONMOUSEDOWN && eventButton == Event.BUTTON_LEFT) {
            // A widget with the maximized class cannot be dragged or resized.
            if (!ElementUtil.hasClassName(getElement(), "maximized")) {
                handleDragStart(event, eventTarget);
            }

        } else if (eventType == Event.ONMOUSEUP) {
            if (dragging) {
                handleDragFinish(event);
            }

        } else if (eventType == Event.ONMOUSEMOVE && dragging) {
            handleDragMove(event);
        }
    }

    private void handleDragMove(Event event) {
        int mouseDx = getX(event) - dragStartX;
        int mouseDy = getY(event) - dragStartY;

        Style style = resizeFeedback.getStyle();
        // The ghost starts from page coordinates taken at drag start, while the final result
        // starts from the parent's left and top. Both receive the same mouse delta.
        style.setLeft(snap(feedbackX + dx * mouseDx, dx != 0), Unit.PX);
        style.setTop(snap(feedbackY + dy * mouseDy, dy != 0), Unit.PX);
        style.setWidth(snap(feedbackWidth + dw * mouseDx, dw != 0), Unit.PX);
        style.setHeight(snap(feedbackHeight + dh * mouseDy, dh != 0), Unit.PX);
    }


    private void handleDragStart(Event event, Element eventTarget) {
        // Factors per handle, given as (dx, dy, dw, dh). A west drag 30 px left with (1, 0, -1, 0)
        // moves the left edge by -30 and widens the widget by 30, so the right edge stays put. The
        // caption uses (1, 1, 0, 0) to move without resizing. Caption buttons are excluded so that
        // pressing one is not taken as a move.
        if (eventTarget == handleN) {
            initDragging(0, 1, 0, -1, Style.Cursor.N_RESIZE, event);
        } else if (eventTarget == handleS) {
            initDragging(0, 0, 0, 1, Style.Cursor.S_RESIZE, event);
        } else if (eventTarget == handleE) {
            initDragging(0, 0, 1, 0, Style.Cursor.E_RESIZE, event);
        } else if (eventTarget == handleW) {
            initDragging(1, 0, -1, 0, Style.Cursor.W_RESIZE, event);
        } else if (eventTarget == handleSE) {
            initDragging(0, 0, 1, 1, Style.Cursor.SE_RESIZE, event);
        } else if (eventTarget == handleSW) {
            initDragging(1, 0, -1, 1, Style.Cursor.SW_RESIZE, event);
        } else if (eventTarget == handleNW) {
            initDragging(1, 1, -1, -1, Style.Cursor.NW_RESIZE, event);
        } else if (eventTarget == handleNE) {
            initDragging(0, 1, 1, -1, Style.Cursor.NE_RESIZE, event);
        } else if (captionNode.isOrHasChild(eventTarget) && !"BUTTON".equalsIgnoreCase(
                        eventTarget.getNodeName())) {
            initDragging(1, 1, 0, 0, Style.Cursor.MOVE, event);
        }
    }

    private void handleDragFinish(Event event) {
        // The ghost is removed and capture released first. The final geometry is then built from
        // the init values plus the total mouse delta, not from the ghost's size.
        RootPanel.getBodyElement().removeChild(resizeFeedback);
        resizeFeedback = null;
        dragging = false;
        DOM.releaseCapture(getElement());

        int mouseDx = getX(event) - dragStartX;
        int mouseDy = getY(event) - dragStartY;


        int x = snap(initX + dx * mouseDx, dx != 0);
        int y = snap(initY + dy * mouseDy, dy != 0);
        int w = snap(initWidth + dw * mouseDx, dw != 0);
        int h = snap(initHeight + dh * mouseDy, dh != 0);

        setLocation(new Integer(x).toString(), new Integer(y).toString(), new Integer(w).toString(),
                        new Integer(h).toString());

    }

    /**
     * Position goes on the parent element's style and size on the widget's own element, matching
     * where initDragging reads them.
     */
    private void setLocation(String x, String y, String w, String h) {
        Element parent = DOM.getParent(getElement());
        parent.getStyle().setProperty("left", x + "px");
        parent.getStyle().setProperty("top", y + "px");
        getElement().getStyle().setProperty("width", w + "px");
        getElement().getStyle().setProperty("height", h + "px");

        // send the new location to the server immediately

        if (id != null && client != null) {
            client.updateVariable(id, "location", new String[]{x, y, w, h}, true);
        }
    }


    /**
     * Rounds to the nearest multiple of gridSize and clamps at zero. With gridSize 20, 29 gives
     * (39 / 20) * 20 = 20, 31 gives 40, and -15 gives 0. Because gridSize is the divisor, it must
     * be positive when snapping. Axes that do not move are only clamped.
     */
    private int snap(int x, boolean snap) {
        if (snap) {
            return Math.max(gridSize * ((x + gridSize / 2) / gridSize), 0);
        } else {
            return Math.max(x, 0);
        }
    }


    private void initDragging(int dx, int dy, int dw, int dh, Cursor cursor, Event event) {
        this.dx = dx;
        this.dy = dy;
        this.dw = dw;
        this.dh = dh;

        dragging = true;
        Element element = getElement();
        Element parent = DOM.getParent(element);

        // These inline style values must exist and end in a two-letter unit such as px, because
        // getPixels strips the last two characters before parsing.
        initX = getPixels(parent.getStyle().getProperty("left"));
        initY = getPixels(parent.getStyle().getProperty("top"));
        initWidth = getPixels(element.getStyle().getProperty("width"));
        initHeight = getPixels(element.getStyle().getProperty("height"));

        feedbackX = element.getAbsoluteLeft();
        feedbackY = element.getAbsoluteTop();
        feedbackWidth = initWidth;
        feedbackHeight = initHeight;

        resizeFeedback = DOM.createDiv();
        resizeFeedback.setClassName("dashWidget-ghost");
        RootPanel.getBodyElement().appendChild(resizeFeedback);

        Style style = resizeFeedback.getStyle();
        style.setLeft(feedbackX, Unit.PX);
        style.setTop(feedbackY, Unit.PX);
        style.setWidth(feedbackWidth, Unit.PX);
        style.setHeight(feedbackHeight, Unit.PX);
        style.setZIndex(1000 * 1000);
        style.setCursor(cursor);

        // Capturing the mouse on the widget keeps mousemove and mouseup events coming here even
        // after the pointer leaves it.
        DOM.setCapture(element);
        dragStartX = getX(event);
        dragStartY = getY(event);
    }


    /**
     * A string shorter than two characters makes substring throw, and a value with a fraction such
     * as 1.5px makes parseInt throw.
     */
    private int getPixels(String string) {
        // remove last two letters ("px") and convert to integer
        return Integer.parseInt(string.substring(0, string.length() - 2));
    }


    private int getX(Event event) {
        // Adds the element and window scroll to the pointer position relative to the element. The
        // element does not move during a drag, so only differences of these values are used, which
        // gives the mouse movement.
        int x = event.getClientX() - getElement().getAbsoluteLeft() +
                        getElement().getPropertyInt("scrollLeft") +
                        Window.getScrollLeft();
        return x;
    }


    private int getY(Event event) {
        int y = event.getClientY() - getElement().getAbsoluteTop() +
                        getElement().getPropertyInt("scrollTop") +
                        Window.getScrollTop();
        return y;
    }


    @Override
    public void onPreviewNativeEvent(NativePreviewEvent event) {
        EventTarget eventTarget = event.getNativeEvent().getEventTarget();
        // Cancels the default mousedown action, such as starting a text selection, on the same
        // targets that handleDragStart tests. Here the maximized check is not applied, and caption
        // buttons keep their default behaviour.
        if (event.getTypeInt() == Event.ONMOUSEDOWN && Element.is(eventTarget)) {
            Element el = Element.as(eventTarget);
            if (handleN == el || handleS == el || handleE == el ||
                            handleW == el || handleSE == el || handleSW == el ||
                            handleNE == el || handleNW == el ||
                            (captionNode.isOrHasChild(el) && !"BUTTON".equalsIgnoreCase(
                                            el.getNodeName()))) {

                event.getNativeEvent().preventDefault();
            }
        }
    }
}

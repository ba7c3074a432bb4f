/*
 * Adds a span of buttons to the caption of a VPanel or the header of a VWindow, and reports a
 * click on any of them to the server over RPC as a CaptionButtonType. extend() finds the caption
 * element and builds the span. It also hooks attach events so the span enters the caption on
 * attach and leaves it on detach. The buttons inside the span are rebuilt from the shared state
 * list at extend time and again on every state change. Each button's click listener calls
 * handleButton, which maps the clicked element's class back to a type.
 */
package com.dratania.lsps.vaadin.widgets.client;

import com.google.gwt.dom.client.Element;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;
import com.vaadin.client.ComponentConnector;
import com.vaadin.client.ServerConnector;
import com.vaadin.client.VConsole;
import com.vaadin.client.communication.RpcProxy;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.extensions.AbstractExtensionConnector;
import com.vaadin.client.ui.VPanel;
import com.vaadin.client.ui.VWindow;
import com.vaadin.shared.ui.Connect;
import com.dratania.lsps.vaadin.widgets.CaptionButtons;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonType;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonsServerRpc;
import com.dratania.lsps.vaadin.widgets.shared.CaptionButtonsState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Connect(CaptionButtons.class)
public class CaptionButtonsConnector extends AbstractExtensionConnector {
    private CaptionButtonsServerRpc rpc = RpcProxy.create(CaptionButtonsServerRpc.class, this);

    private Element buttonArea;
    /**
     * Holds button elements keyed by their type's CSS class. A repeated type in the state list
     * overwrites the earlier entry, though both buttons stay in the span.
     */
    private Map<String, Element> buttons = new HashMap<>();

    private Widget widget;
    private Element captionElement;

    @Override
    protected void extend(final ServerConnector target) {
        widget = ((ComponentConnector) target).getWidget();
        // Any widget that is not a VPanel is cast to VWindow, so any other widget type fails here
        // with a ClassCastException.
        captionElement = widget instanceof VPanel ? ((VPanel) widget).captionNode : (
                        (VWindow) widget).header;

        widget.addAttachHandler(new AttachEvent.Handler() {
            @Override
            public void onAttachOrDetach(AttachEvent event) {
                if (event.isAttached()) {
                    addCaptionButtons();
                } else {
                    removeCaptionButtons();
                }
            }
        });

        // The span is created once and reused, and only its buttons are rebuilt, so the attach
        // handler moves the same span in and out of the caption.
        buttonArea = DOM.createSpan();
        buttonArea.setClassName("dashWidget-buttons");
        displayButtons(getState().buttons);
    }

    @Override
    public CaptionButtonsState getState() {
        return (CaptionButtonsState) super.getState();
    }


    @Override
    public void onStateChanged(final StateChangeEvent stateChangeEvent) {
        super.onStateChanged(stateChangeEvent);
        displayButtons(getState().buttons);
    }

    private void displayButtons(List<CaptionButtonType> list) {
        for (Element each : buttons.values()) {
            removeButtonOnClick(each);
            each.removeFromParent();
        }
        for (CaptionButtonType each : list) {
            Element button = DOM.createButton();
            button.addClassName(each.cssClass());
            buttonArea.appendChild(button);
            addButtonOnClick(button);

            buttons.put(each.cssClass(), button);
        }
    }

    private void addCaptionButtons() {
        captionElement.appendChild(buttonArea);
    }

    private void removeCaptionButtons() {
        captionElement.removeChild(buttonArea);
    }


    /**
     * The listener passes event.target to handleButton, then cancels the default action and stops
     * propagation so the click goes no further up the page.
     */
    public native void addButtonOnClick(Element button) /*-{
        var self = this;
        button.addEventListener("click", function(event) {
            self.@com.dratania.lsps.vaadin.widgets.client.CaptionButtonsConnector::handleButton(Lcom/google/gwt/dom/client/Element;)(event.target);
            event.preventDefault();
            event.stopPropagation();
        });
    }-*/;

    public native void removeButtonOnClick(Element button) /*-{
    }-*/;

    @SuppressWarnings("unused")
    protected void handleButton(Element eventTarget) {
        VConsole.log("CAPTIONBUTTONS: handleButton " + eventTarget.getClassName());
        // The lookup relies on each button carrying a single class, its type's cssClass(). A null
        // result sends nothing to the server.
        CaptionButtonType buttonType = CaptionButtonType.forCssClass(eventTarget.getClassName());
        if (buttonType != null) {
            rpc.buttonClicked(buttonType);
        }
    }
}

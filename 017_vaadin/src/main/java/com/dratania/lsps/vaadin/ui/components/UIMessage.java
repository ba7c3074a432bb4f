/*
 * Displays a component error as HTML text with an error style, shown only while the visible
 * property is true and an error is set. setComponentError writes the message text and updates
 * visibility, refresh re-reads the visible property, and outside setVisible calls are ignored.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.ErrorMessage;
import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Label;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithCustomVisibility;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIMessage extends Label implements UIComponentWithCustomVisibility {
    private static final long serialVersionUID = 1L;
    public static final String ERROR_MESSAGE_STYLE_NAME = "l-error";

    private final UIComponentData componentData;
    /**
     * Visibility requested by the visible property; isShown reports it even while the label is
     * hidden for lack of an error.
     */
    private boolean visible = true;

    public UIMessage(UIComponentData componentData) {
        this.componentData = componentData;

        setContentMode(ContentMode.HTML);
        addStyleName(ERROR_MESSAGE_STYLE_NAME);
        // Starts hidden because no error is set yet.
        super.setVisible(false);
        UIComponents.afterCreate(this);
    }

    @Override
    public void setVisible(boolean visible) {
        // ignore silently the visibility change.
    }

    @Override
    public boolean isShown() {
        return visible;
    }

    @Override
    public void refresh() {
        visible = Variant.definitionOf(this).
                getPropertyValue("visible", true).
                closure().inScope(this).call().
                bool().or(true);
        super.setVisible(visible && getComponentError() != null);
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public void setComponentError(ErrorMessage componentError) {
        super.setComponentError(componentError);
        // The error's toString becomes the label text, rendered as HTML; a null error clears it.
        setValue(componentError != null ? componentError.toString() : null);
        super.setVisible(visible && componentError != null);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}

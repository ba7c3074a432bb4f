/*
 * Shows an external web page inside the screen at full width. On each refresh, the page address is
 * computed by evaluating the component definition's url closure in this component's scope. UI
 * events are passed straight to Vaadin's event dispatch.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.ExternalResource;
import com.vaadin.server.Sizeable;
import com.vaadin.ui.BrowserFrame;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

/**
 * Frame for embedding content of an external HTML page.
 */
public class UIBrowserFrame extends BrowserFrame implements UIComponent {

    private static final long serialVersionUID = 1L;
    protected UIComponentData componentData;


    public UIBrowserFrame(UIComponentData componentData) {
        this.componentData = componentData;
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        // Only the width is fixed here; the height is left as it is.
        setWidth(100, Sizeable.Unit.PERCENTAGE);
        // Unlike the optional texts of other components, the address is read with get() rather
        // than valueOrNull().
        String source = Variant.definitionOf(this)
                .getPropertyValue("url").closure()
                .inScope(this).call().string().get();
        setSource(new ExternalResource(source));
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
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

/*
 * Always-visible wrapper that creates its optional child from the "child" property once, in the
 * constructor, and keeps it for its whole lifetime. Its refresh does nothing. Only the child's
 * refresh notifications adjust its height, through the placeholder-height rule shared with
 * UIConditional.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.Sizeable;
import com.vaadin.ui.CssLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentListeningOnRefresh;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Collections;
import java.util.List;

public class UIContainer extends CssLayout implements UIComponentContainer, UIComponentListeningOnRefresh {
    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;
    protected final UIComponent content;

    public UIContainer(UIComponentData componentData) {
        this.componentData = componentData;
        setWidth(100f, Sizeable.Unit.PERCENTAGE);
        addStyleName("ui-container ui-allow-overflow");
        // The child is built eagerly, unlike in UIConditional, so the definition must be readable
        // at construction time.
        RecordHolder child = Variant.definitionOf(this).getPropertyValue("child").record().valueOrNull();
        if (child != null) {
            content = componentData.getScreen().createUIComponent(this, child, null);
            addComponent(content);
        } else {
            content = null; // the child is optional
        }
        UIComponents.afterCreate(this);
    }

    @Override
    public void refresh() {
        // no-op
    }

    @Override
    public void onChildRefresh(UIComponent child) {
        // The height follows a percentage-height child unless the container's hints set "height".
        UIConditional.updatePlaceholderHeight(this, content);
    }

    @Override
    public List<UIComponent> getChildUIComponents() {
        // Returns an empty list, not null, when there is no child.
        return content != null ? Collections.singletonList(content) : Collections.emptyList();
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

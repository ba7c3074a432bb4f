/*
 * Vertical layout with spacing whose child components are created from the definition's "children"
 * list at construction. Refresh does nothing here, and the child UI components are read back from
 * the layout's own contents.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.VerticalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.List;

public class UIVerticalLayout extends VerticalLayout implements UIComponentContainer {
    private static final long serialVersionUID = 1L;

    protected UIComponentData componentData;

    public UIVerticalLayout(final UIComponentData componentData) {
        this.componentData = componentData;
        setSpacing(true);
        UIComponents.appendChildren2(this,
                Variant.definitionOf(this).getPropertyValue("children").listOf(RecordHolder.class));
        UIComponents.afterCreate(this);
    }

    /**
     * Children are not rebuilt on refresh; the set created at construction stays in place.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public List<UIComponent> getChildUIComponents() {
        return UIComponents.getChildrenAsUIComponent(this);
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

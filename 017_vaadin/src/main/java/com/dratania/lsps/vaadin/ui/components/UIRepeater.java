/*
 * Layout that shows one copy of a content definition per data item, with the row handling
 * delegated to UIRepeater2. The helper creates, registers and initializes row components during
 * refresh and adds them into this CssLayout. That is why registerChildren and initChildren do
 * nothing here, while unregisterChildren destroys the rows.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.CssLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;

import java.util.Set;

public class UIRepeater extends CssLayout
    implements UIComponentWithCustomScopes, UIComponentShowingRecords {

    private static final long serialVersionUID = 1L;
    private final UIComponentData componentData;
    private final UIRepeater2 helper;

    public UIRepeater(final UIComponentData componentData) {
        this.componentData = componentData;
        addStyleName("ui-repeater");
        // The helper adds and removes rows by casting this repeater to AbstractComponentContainer,
        // which CssLayout satisfies.
        helper = new UIRepeater2(this);
        UIComponents.afterCreate(this);
    }

    @Override
    public Set<RecordHolder> getShownRecords() {
        return helper.getShownRecords();
    }

    @Override
    public void initChildren(boolean isFirstLoad) {
        // do nothing because children are already initialized
    }

    @Override
    public void registerChildren() {
        // do nothing because children are already registered
    }

    @Override
    public void unregisterChildren() {
        // Each row's component is unregistered from the screen, its retained value released and
        // the component removed from this layout.
        helper.destroyRows();
    }

    @Override
    public void refresh() {
        helper.refresh();
    }

    @Override
    public void fireUIEvent(final UIEvent event) {
        fireEvent(event);
    }

    @Override
    public void updateContextFor(final UIComponentScope scope) {
        helper.updateContextFor(scope);
    }

    @Override
    public UIComponentData getComponentData() {
        return componentData;
    }

    @Override
    public Set<UIComponent> getRefreshedComponents() {
        return helper.getRefreshedComponents();
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }

}

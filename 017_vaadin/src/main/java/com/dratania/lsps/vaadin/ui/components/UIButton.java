/*
 * Turns single left-button clicks into ui::ActionEvent events for the LSPS screen. The button
 * registers itself as its own click listener. It reads the mouse details of each click through
 * reflection and ignores double clicks and other buttons. On refresh, it updates the read-only
 * state and sets the caption and tooltip from the localized results of the definition's text and
 * helpText closures.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.shared.MouseEventDetails;
import com.vaadin.ui.Button;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.lang.reflect.Field;

/**
 * Clickable button.
 */
@SuppressWarnings("deprecation")
public class UIButton extends Button implements Button.ClickListener, UIComponent {

    private static final long serialVersionUID = 1L;
    protected final UIComponentData componentData;


    public UIButton(UIComponentData componentData) {
        // The constructor rejects null component data up front, registers the click listener and
        // only then runs afterCreate, so the hook sees a fully set-up button.
        this.componentData = Assert.checkNotNull(componentData);
        addClickListener(this);
        UIComponents.afterCreate(this);
    }

    /**
     * The private details field of Button.ClickEvent is resolved once. If Vaadin has no such
     * field, loading this class fails with a RuntimeException.
     */
    private static final Field DETAILS;

    static {
        try {
            DETAILS = Button.ClickEvent.class.getDeclaredField("details");
            DETAILS.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    private static MouseEventDetails getDetails(Button.ClickEvent event) {
        try {
            return (MouseEventDetails) DETAILS.get(event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void buttonClick(Button.ClickEvent event) {
        MouseEventDetails details = getDetails(event);
        // Only left-button clicks go on to the event; a right click, for example, falls through
        // and does nothing.
        if (details.getButton() == MouseEventDetails.MouseButton.LEFT) {
            if (details.isDoubleClick()) {
                return; // ignore double clicks
            }
            UIComponents.fireAndProcess(new UIEvent(this, "ui::ActionEvent"));
        }
    }

    /**
     * Builds a synthetic left-button click so that it passes the checks in buttonClick and is
     * handled like a user click.
     */
    protected void fireClick() {
        MouseEventDetails d = new MouseEventDetails();
        d.setButton(MouseEventDetails.MouseButton.LEFT);
        fireEvent(new Button.ClickEvent(this, d));
    }

    @Override
    public void refresh() {
        // The read-only state is updated before the texts; a null text or helpText is passed on to
        // localization as null.
        UIComponents.updateReadOnly(this);
        String text = Variant.definitionOf(this)
                .getPropertyValue("text").closure()
                .inScope(this)
                .call().string().valueOrNull();
        setCaption(componentData.getLocalizedString(text, this));
        String description = Variant.definitionOf(this)
                .getPropertyValue("helpText").closure()
                .inScope(this)
                .call().string().valueOrNull();
        setDescription(componentData.getLocalizedString(description, this));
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

package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.ErrorMessage;
import com.vaadin.ui.Component;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;

import java.util.Locale;

/**
 * Interface for any whiteLSPS GUI component.
 */
public interface UIComponent extends Component {

    /**
     * Init the component and reload its model
     */
    void refresh();

    /**
     * Fire a ui event.
     */
    void fireUIEvent(UIEvent uiEvent);

    /**
     * Returns the runtime object which is assigned to this component.
     */
    UIComponentData getComponentData();

    /**
     * Sets a UI-related error without a ScreenDefinitionError. This is useful if a component
     * receives an exception in its {@link #refresh()} method.
     */
    void setComponentError(ErrorMessage message);

    /**
     * Returns the component's error.
     */
    ErrorMessage getComponentError();

    /**
     * Allows setting the component's immediate attribute from code.
     */
    void setImmediate(boolean b);

    /**
     * Returns if the component is immediate.
     */
    boolean isImmediate();

    /**
     * Set component's locale from definition.
     */
    void setLocale(Locale locale);
}

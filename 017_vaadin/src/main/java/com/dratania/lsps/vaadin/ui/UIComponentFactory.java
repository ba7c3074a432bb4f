package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.ui.events.UIListenerAction;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.List;
import java.util.Map;

/**
 * Interface for creating components.
 */
public interface UIComponentFactory {

    /**
     * Creates a model component for the specified definition.
     */
    UIComponent createComponent(LspsScreen screen, UIComponent parent, RecordHolder definition, UIComponentScope componentScope);

    /**
     * Updates component's hints.
     * @param component Component for which hints are being updated.
     * @param oldHints If previous value was not empty, new value is stored there. Otherwise (if previous value was
     *                 empty), this value is undefined.
     * @param newHints New hints with which this component is being updated.
     */
    void updateHints(UIComponent component, Variant.MapVariant<String, Object> oldHints, Variant.MapVariant<String, Object> newHints);
    
    /**
     * Applies all listeners to this component.
     * Called after the component has been initialized.
     *
     * @param component Component to which listeners should be applied.
     */
    void applyListeners(UIComponent component);

    /**
     * Creates specific listener events.
     * Each event is of different type and has other properties.
     *
     * @param targetScreen Screen on which component listener belongs to.
     * @param listener Component listener which must execute when event is fired.
     * @param eventDefinition Definition of the event, holds type and variables.
     * @param sourceComponent Component on which the listener executes.
     *
     * @return Returns action which can execute the listener's closure, or null if no action is created for the event.
     */
    UIListenerAction createListenerAction (UIScreen targetScreen,
                                       UIListener listener,
                                       RecordHolder eventDefinition,
                                       UIComponent sourceComponent);

    /**
     * Maps error information to screen components.
     * @param screen
     * @param errors
     * @param bindings Bindings for the screen. See {@link LspsFormConnector#getBindings()}.
     * @return Map of error messages by component. An error message may be a key with an empty list, if
     * that error message could not be mapped to any component.
     */
    Map<UIComponent, List<String>> mapErrorsToComponents(LspsScreen screen, LspsFormConnector.ValidationErrors errors, Bindings bindings);
    
    /**
     * Takes the map produced by mapErrorsToComponents.
     */
    void addErrorMessagesToComponents(Map<UIComponent, List<String>> errorsByComponent);
    
    /**
     * Returns the message text for one error record shown on the given component.
     */
    String getErrorMessage(Variant.RecordVariant error, UIComponent component);
    
    /**
     * Causes component's UI part to re-read component's state and layout.
     * This might be needed after some hint changes.
     */
    void refresh(UIComponent component);
}

package com.dratania.lsps.vaadin;

import com.vaadin.ui.Component;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIApplicationEvent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.Set;

/**
 * Interface of a class which translates contents of a single form to Vaadin.
 */
public interface LspsScreen extends Serializable {

    /**
     * To be invoked when the underlying form instance is to be rendered. Renders the component hierarchy which
     * corresponds to the UI hierarchy of the form.
     *
     * @return {@link Component} representing the rendered form
     */
    Component render();

    void resume();

    void cleanup();

    /**
     * Values registered here are returned by getValuesToRetain and kept during garbage collection
     * of the model instance.
     */
    void registerValueToRetain(Handle value);

    void unregisterValueToRetain(Handle value);

    Set<ValueHolder> getValuesToRetain();

    Set<UIComponent> getAllComponents();

    UIComponentScope getRootScope();

    /**
     * Dimension is java.awt.Dimension, carrying the new browser window size.
     */
    void fireBrowserWindowResizeEvent(Dimension dimension);

    ContextWrapper getScreenContext();

    LspsContextHolder getContextHolder();

    UIComponent createUIComponent(UIComponent parent, RecordHolder record, UIComponentScope scope);

    /**
     * Triggers a processing of an event which is started by user interaction.
     *
     * @return {@code true} if the screen refreshed after the event processing.
     */
    boolean triggerEventProcessing(UIEvent event);

    void markComponentAsInvalid(UIComponent component);

    void markComponentAsValid(UIComponent component);

    boolean isInvalid(UIComponent component);

    void registerUIComponent(UIComponent component);

    void unregisterUIComponent(UIComponent component);

    void addComponentToRefresh(UIComponent component);

    void updateContextFor(UIComponentData component);

    UIComponent getTopmostComponent();

    void fireApplicationEvent(UIApplicationEvent event);

    /**
     * Returns the components created from the given definition within the given scope.
     */
    Set<UIComponent> getComponentsForDefinition(RecordHolder definition, UIComponent scope);

    void addUploadedBinaryData(long id);
}

package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.vaadin.ui.components.UIComponent;

/**
 * Null means there is no prompt, both in the getter's result and in the setter's argument.
 */
public interface UIComponentWithInputPrompt extends UIComponent {

    /**
     * @return Text displayed in component when it is empty (null). Must be null if not set.
     */
    String getInputPrompt();
    
    /**
     * Sets text displayed in component when it has value null.
     * @param inputPrompt Null value represents absence of value. In this case, implementing components should use some standard way to hide
     * their input prompt.
     */
    void setInputPrompt(String inputPrompt);
    
}

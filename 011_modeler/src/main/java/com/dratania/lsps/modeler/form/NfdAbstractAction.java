/*
 * Declares the properties that action components share: visible text, help text, a
 * disabled-expression text, and a check for whether a disabled property exists.
 */
package com.dratania.lsps.modeler.form;

/**
 * All actions (NfdButton, NfdActionLink) extend this interface
 */
public interface NfdAbstractAction extends NfdUIComponent {

    String getText();
    void setText(String text);

    String getHelpText();
    void setHelpText(String helpText);

    String getDisabledExpression();
    void setDisabledExpression(String disabledExpression);

    boolean hasDisabledProperty();

}

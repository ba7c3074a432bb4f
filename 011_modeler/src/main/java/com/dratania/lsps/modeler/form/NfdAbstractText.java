/*
 * Adds placeholder text to the input component contract.
 */
package com.dratania.lsps.modeler.form;

public interface NfdAbstractText extends NfdInputComponent {
    String getPlaceholder();
    void setPlaceholder(String placeholder);
}

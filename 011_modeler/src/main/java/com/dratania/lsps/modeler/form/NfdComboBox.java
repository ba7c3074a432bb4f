/*
 * Combo box whose options are held as text, with a type constant for them.
 */
package com.dratania.lsps.modeler.form;

public interface NfdComboBox extends NfdAbstractComboBox {

    String OPTIONS_TYPE = "List<ui::Option>";
    String getOptions();
    void setOptions(String options);
}

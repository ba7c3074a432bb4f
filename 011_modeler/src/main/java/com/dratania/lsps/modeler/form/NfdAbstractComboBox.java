/*
 * Adds a create-new-option text property to text input, together with type text constants.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;

public interface NfdAbstractComboBox extends NfdAbstractText {

    /**
     * Computed once, when the interface loads, from a ReferenceType of Object.
     */
    String BINDING_TYPE = new ReferenceType(SimpleType.OBJECT).toString();
    String CREATE_NEW_OPTION_TYPE = "{String:Object}";


    String getCreateNewOption();
    void setCreateNewOption(String createNewOption);

}

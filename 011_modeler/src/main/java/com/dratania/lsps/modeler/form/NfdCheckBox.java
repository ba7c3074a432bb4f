/*
 * Input component whose binding type text is computed as a reference to Boolean.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;

public interface NfdCheckBox extends NfdInputComponent {

    String BINDING_TYPE = new ReferenceType(SimpleType.BOOLEAN).toString();
}

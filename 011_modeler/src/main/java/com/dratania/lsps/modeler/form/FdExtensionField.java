package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

/**
 * <pre>
 * FdExtensionField
 * ***********************************************************************************************
 * A named extension field of a form item.
 *
 * FdExtensionField extends EObject
 * + name : String
 * + value : String
 * </pre>
 */

public interface FdExtensionField extends EObject
{
    /**
     * Name used as the lookup key by FdFormItem.getExtensionField.
     */
    String getName();
    void setName(String name);

    String getValue();
    void setValue(String value);
}

package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

/**
 * <pre>
 * PresentationHint
 * *********************************************************************************************
 * A presentation hint of a form component: its key and either a predefined option or a value
 * expression.
 *
 * PresentationHint
 * + key : String
 * + value : String
 * + option : String
 * </pre>
 */
public interface PresentationHint extends EObject
{
    String getKey();
    void setKey(String key);

    /**
     * Value holds an expression, while option names a predefined choice. Nothing here stops both
     * from being set.
     */
    String getValue();
    void setValue(String value);

    String getOption();
    void setOption(String option);
}

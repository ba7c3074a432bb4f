package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

/**
 * <pre>
 * CustomPropertyDef
 * *****************************************************************************************************
 * A property of a custom component definition.
 *
 * CustomPropertyDef
 * + name : String
 * + displayName : String
 * + type : String
 * + mandatory : boolean
 * + editStyle : CustomPropertyEditStyle
 * + diagram : boolean
 * </pre>
 */

public interface CustomPropertyDef extends EObject
{
    /**
     * Name used as the key by CustomComponentDef.getProperty and getExpressionProperties.
     */
    String getName();
    void setName(String name);

    String getDisplayName();
    void setDisplayName(String displayName);

    /**
     * Type is held as type-name text.
     */
    String getType();
    void setType(String type);

    /**
     * When true, the property must be given a value.
     */
    boolean isMandatory();
    void setMandatory(boolean mandatory);

    /**
     * Decides whether the value is edited as an expression or as a component.
     */
    CustomPropertyEditStyle getEditStyle();
    void setEditStyle(CustomPropertyEditStyle editStyle);

    /**
     * Returns true if the custom component definition property references the modeling Diagram, false otherwise.
     * @return true if the custom component definition property references the modeling Diagram, false otherwise.
     */
    boolean isDiagram();
    void setDiagram(boolean diagram);

    /**
     * Text shown for the property in the editor.
     */
    String getLabel();
}

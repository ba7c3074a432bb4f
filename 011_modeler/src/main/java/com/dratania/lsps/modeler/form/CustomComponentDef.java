package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <pre>
 * CustomComponentDef
 * *********************************************************************************************
 * Definition of a custom component which extends the standard form items.
 *
 * CustomComponentDef extends NamedElement, SearchableElement
 * + type : CustomComponentType
 * + iconPath : String
 * + dataType : String
 * + expression : String (of type ui::UIComponent)
 * + properties : List of <em>CustomPropertyDef</em>
 * </pre>
 */

public interface CustomComponentDef extends NamedElement, SearchableElement
{
    /**
     * Search-type key under which these definitions are found.
     */
    String SEARCH_FOR       = "customComponent";

    /**
     * Type the component expression must evaluate to.
     */
    String EXPRESSION_TYPE  = "ui::UIComponent";

    CustomComponentType getType();
    void setType(CustomComponentType type);

    String getIconPath();
    void setIconPath(String iconPath);

    String getDataType();
    void setDataType(String dataType);

    String getExpression();
    void setExpression(String expression);

    EList<CustomPropertyDef> getProperties();

    /**
     * Properties that configure the component itself.
     */
    List<CustomPropertyDef> getComponentProperties();
    /**
     * Properties used by the expression, keyed by property name.
     */
    Map<String, CustomPropertyDef> getExpressionProperties();

    /**
     * Looks up a property by its name.
     */
    CustomPropertyDef getProperty(String name);
    String getComponentType();
    /**
     * Name of the function generated from the expression.
     */
    String getExpressionFunctionName();

    /**
     * Returns the property of this custom component definition that references the modeling Diagram.
     *
     * @return the diagram property
     */
    CustomPropertyDef getDiagramProperty();
}

/*
 * Declares the contract of a form model: a diagram that carries parameters, context variables, one
 * root form item and an initializer text, and offers lookups of items and components by name or
 * id. Parameters and variables are exposed both as full lists and as enabled-only views.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.util.AbstractContextCreator;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Interface for the definition of the Form
 *
 */
public interface FormDefinition extends Diagram, VisibleElement, DisablingAware, SearchableElement {
    String SEARCH_FOR = "form";

    boolean isNewUI();
    void setNewUI(boolean newUi);

    EList<GoParameter> getParameters();
    List<GoParameter> getEnabledParameters();

    EList<ContextVariable> getVariables();

    FdAbstractFormItem getFormItem();
    void setFormItem(FdAbstractFormItem formItem);

    String getInitializer();
    void setInitializer(String initializer);

    FdFormItem findItem(String name);
    Map<String, FdFormItem> getItemMap();

    /**
     * Component lookup takes a component id, unlike findItem, which takes an item name.
     */
    NfdAbstractUIComponent findComponent(String componentId);
    Map<String, NfdAbstractUIComponent> getComponentMap();

    /**
     * Building the form expression can fail with a ValidationException; the result pairs the
     * expression text with its synthetic functions.
     */
    FormExpression getFormExpression(AbstractContextCreator creator) throws ValidationException;

    List<ContextVariable> getEnabledVariables();

    EObject findByModelingId(String modelingId);
}

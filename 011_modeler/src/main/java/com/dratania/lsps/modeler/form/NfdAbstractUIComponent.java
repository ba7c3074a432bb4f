/*
 * Declares the contract of a form component identified by a component id, with listeners and
 * listener references attached. Compilation runs through declareComponent and assignListeners.
 * Both take a parent scope and a compilation context, and both can fail with ValidationException.
 * findComponent looks up a component by a local id.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.form.impl.FormCompilationContext;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public interface NfdAbstractUIComponent extends FdAbstractFormItem {

    String getComponentID();
    void setComponentID(String componentId);

    EList<NfdListener> getListeners();
    EList<NfdListenerRef> getListenerRefs();

    NfdAbstractUIComponent findComponent(String localComponentId);

    void declareComponent(ChainedNode parentNodeScope, FormCompilationContext context) throws ValidationException;

    String getComponentFullTypeName(NamespaceContext moduleScope);

    NfdListenerType getPreferredListenerType();
    Set<NfdListenerType> getRelevantListenerTypes();

    List<NfdListener> getEnabledListeners();
    List<NfdListenerRef> getEnabledListenerRefs();
    void assignListeners(ChainedNode parentNodeScope, FormCompilationContext context) throws ValidationException;

    String getModelingId();
}

package com.dratania.lsps.modeler.func;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * A representation of the model object '<em><b>Functions</b></em>'.
 * </p>
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link ModuleFunctions#getFunctions <em>Functions</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dratania.lsps.modeler.func.FuncPackage#getModuleFunctions()
 * @model extendedMetaData="name='functions_._type' kind='elementOnly'"
 * @generated
 */
public interface ModuleFunctions extends EObject {
    /**
     * Returns the value of the '<em><b>Functions</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.func.FunctionDefinition}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Functions</em>' containment reference list isn't clear, there really should be more
     * of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Functions</em>' containment reference list.
     * @see com.dratania.lsps.modeler.func.FuncPackage#getModuleFunctions_Functions()
     * @model containment="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    EList<FunctionDefinition> getFunctions();

    /**
     * <p>Returns enabled functions of given module.</p>
     *
     * @return enabled functions
     */
    Collection<FunctionDefinition> getEnabledFunctions();

} // ModuleFunctions

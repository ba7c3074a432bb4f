package com.dratania.lsps.modeler.func;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Module Constants</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link ModuleConstants#getConstants <em>Constants</em>}</li>
 * </ul>
 * 
 * @see com.dratania.lsps.modeler.func.FuncPackage#getModuleConstants()
 * @model extendedMetaData="name='module-constants_._type' kind='elementOnly'"
 * @generated
 */
public interface ModuleConstants extends EObject {
    /**
     * Returns the value of the '<em><b>Constants</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.func.ConstantDefinition}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Constants</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Constants</em>' containment reference list.
     * @see com.dratania.lsps.modeler.func.FuncPackage#getModuleConstants_Constants()
     * @model containment="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    EList<ConstantDefinition> getConstants();

    /**
     * <p>Returns enabled constants.</p>
     *
     * @return enabled constants
     */
    Collection<ConstantDefinition> getEnabledConstants();

} // ModuleConstants

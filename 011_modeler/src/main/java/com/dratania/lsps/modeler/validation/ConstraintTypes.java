package com.dratania.lsps.modeler.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Constraint Types</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintTypes#getConstraintTypes <em>Constraint Types</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintTypes()
 * @model
 * @generated
 */
public interface ConstraintTypes extends EObject {

    /**
     * Returns the value of the '<em><b>Constraint Types</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.validation.ConstraintType}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Constraint Types</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Constraint Types</em>' containment reference list.
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintTypes_ConstraintTypes()
     * @model containment="true"
     * @generated
     */
    EList<ConstraintType> getConstraintTypes();

    /** @generated not */
    List<ConstraintType> getEnabledConstraintTypes();

} // ConstraintTypes

package com.dratania.lsps.modeler.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Constraints</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraints#getConstraints <em>Constraints</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraints()
 * @model
 * @generated
 */
public interface Constraints extends EObject {

    /**
     * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.validation.Constraint}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Constraints</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Constraints</em>' containment reference list.
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraints_Constraints()
     * @model containment="true"
     * @generated
     */
    EList<Constraint> getConstraints();

    /** @generated not */
    List<Constraint> getEnabledConstraints();
} // Constraints

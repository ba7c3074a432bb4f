package com.dratania.lsps.modeler.validation;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.SearchableElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraint#getId <em>Id</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraint#getTarget <em>Target</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraint#getConstraint <em>Constraint</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraint#getTags <em>Tags</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraint#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.Constraint#isDisabled <em>Disabled</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraint()
 * @model
 * @generated
 */
public interface Constraint extends DisablingAware, SearchableElement {

    String SEARCH_FOR = "constraint";

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Id</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Id</em>' attribute.
     * @see #setId(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraint_Id()
     * @model id="true"
     * @generated
     */
    String getId();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.Constraint#getId <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Id</em>' attribute.
     * @see #getId()
     * @generated
     */
    void setId(String value);

    /**
     * Returns the value of the '<em><b>Target</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Target</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Target</em>' attribute.
     * @see #setTarget(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraint_Target()
     * @model
     * @generated
     */
    String getTarget();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.Constraint#getTarget <em>Target</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Target</em>' attribute.
     * @see #getTarget()
     * @generated
     */
    void setTarget(String value);

    /**
     * Returns the value of the '<em><b>Constraint</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Constraint</em>' attribute.
     * @see #setConstraint(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraint_Constraint()
     * @model
     * @generated
     */
    String getConstraint();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.Constraint#getConstraint <em>Constraint</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Constraint</em>' attribute.
     * @see #getConstraint()
     * @generated
     */
    void setConstraint(String value);

    /**
     * Returns the value of the '<em><b>Tags</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Tags</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Tags</em>' attribute.
     * @see #setTags(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraint_Tags()
     * @model
     * @generated
     */
    String getTags();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.Constraint#getTags <em>Tags</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Tags</em>' attribute.
     * @see #getTags()
     * @generated
     */
    void setTags(String value);

    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Description</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraint_Description()
     * @model
     * @generated
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.Constraint#getDescription <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     * @generated
     */
    void setDescription(String value);
} // Constraint

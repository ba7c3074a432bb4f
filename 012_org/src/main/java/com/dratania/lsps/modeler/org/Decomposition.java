package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Decomposition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.org.Decomposition#getSource <em>Source</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.Decomposition#getTarget <em>Target</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage#getDecomposition()
 * @model
 * @generated
 */
public interface Decomposition extends NamedElement, Relationship, DisablingAware, SearchableElement {

    /**
     * SearchFor constant corresponding to the name of decomposition.
     */
    String SEARCH_FOR = "orgModelDecomposition";

    /**
     * Returns the value of the '<em><b>Source</b></em>' reference.
     * It is bidirectional and its opposite is '{@link com.dratania.lsps.modeler.org.RoleUnit#getSourceDecompositions <em>Source Decompositions</em>}'.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Source</em>' reference.
     * @see #setSource(RoleUnit)
     * @see com.dratania.lsps.modeler.org.OrgPackage#getDecomposition_Source()
     * @see com.dratania.lsps.modeler.org.RoleUnit#getSourceDecompositions
     * @model opposite="sourceDecompositions" required="true"
     * @generated
     */
    RoleUnit getSource();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.org.Decomposition#getSource <em>Source</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Source</em>' reference.
     * @see #getSource()
     * @generated
     */
    void setSource(RoleUnit value);

    /**
     * Returns the value of the '<em><b>Target</b></em>' reference.
     * It is bidirectional and its opposite is '{@link com.dratania.lsps.modeler.org.RoleUnit#getTargetDecompositions <em>Target Decompositions</em>}'.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Target</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Target</em>' reference.
     * @see #setTarget(RoleUnit)
     * @see com.dratania.lsps.modeler.org.OrgPackage#getDecomposition_Target()
     * @see com.dratania.lsps.modeler.org.RoleUnit#getTargetDecompositions
     * @model opposite="targetDecompositions" required="true"
     * @generated
     */
    RoleUnit getTarget();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.org.Decomposition#getTarget <em>Target</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Target</em>' reference.
     * @see #getTarget()
     * @generated
     */
    void setTarget(RoleUnit value);

} // Decomposition

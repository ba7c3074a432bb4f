package com.dratania.lsps.modeler.func;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;

/**
 * <p>
 * Represents Go constant (with expression representing its value).
 * </p>
 * 
 * <p>
 * {@link ConstantDefinition} implements following casts:
 * <ul>
 * <li>{@link NamedElement}</li>
 * <li>{@link SearchableElement}</li>
 * <li>{@link VisibleElement}</li>
 * <li>{@link DisablingAware}</li>
 * </ul>
 * </p>
 */
public interface ConstantDefinition extends NamedElement, SearchableElement, VisibleElement, DisablingAware {
    /**
     * Notifies LSPS implementation of searchability.
     */
    String SEARCH_FOR = "constant";

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Type</em>' attribute.
     * @see #setType(String)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getConstantDefinition_Type()
     * @model required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    String getType();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.ConstantDefinition#getType <em>Type</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Type</em>' attribute.
     * @see #getType()
     * @generated
     */
    void setType(String value);

    /**
     * Returns the value of the '<em><b>Expression</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Expression</em>' attribute isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Expression</em>' attribute.
     * @see #setExpression(String)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getConstantDefinition_Expression()
     * @model required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    String getExpression();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.ConstantDefinition#getExpression <em>Expression</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Expression</em>' attribute.
     * @see #getExpression()
     * @generated
     */
    void setExpression(String value);

} // ConstantDefinition

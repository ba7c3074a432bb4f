package com.dratania.lsps.modeler.validation;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tag</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.Tag#getSubtags <em>Subtags</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.Tag#isDisabled <em>Disabled</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.validation.ValidationPackage#getTag()
 * @model
 * @generated
 */
public interface Tag extends NamedElement, DisablingAware, SearchableElement {

    String SEARCH_FOR = "validationTag";

    /**
     * Returns the value of the '<em><b>Subtags</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Subtags</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Subtags</em>' attribute.
     * @see #setSubtags(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getTag_Subtags()
     * @model
     * @generated
     */
    String getSubtags();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.Tag#getSubtags <em>Subtags</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Subtags</em>' attribute.
     * @see #getSubtags()
     * @generated
     */
    void setSubtags(String value);

} // Tag

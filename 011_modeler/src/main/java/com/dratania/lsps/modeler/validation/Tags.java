package com.dratania.lsps.modeler.validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Tags</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.Tags#getTags <em>Tags</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.validation.ValidationPackage#getTags()
 * @model
 * @generated
 */
public interface Tags extends EObject {

    /**
     * Returns the value of the '<em><b>Tags</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.validation.Tag}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Tags</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Tags</em>' containment reference list.
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getTags_Tags()
     * @model containment="true"
     * @generated
     */
    EList<Tag> getTags();

    /** @generated not */
    List<Tag> getEnabledTags();
} // Tags

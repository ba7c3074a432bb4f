package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Role Unit</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.org.RoleUnit#getSourceDecompositions <em>Source Decompositions</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.RoleUnit#getTargetDecompositions <em>Target Decompositions</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.RoleUnit#getParameters <em>Parameters</em>}</li>
 * </ul>
 *
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage#getRoleUnit()
 * @model abstract="true"
 * @generated
 */
public interface RoleUnit extends NamedElement, DisablingAware, ChangeTypeAware {

    /**
     * Gets all enabled source decompositions.
     *
     * @return enabled source decompositions
     */
    List<Decomposition> getEnabledSourceDecompositions();

    /**
     * Gets all enabled target decompositions.
     *
     * @return enabled target decompositions
     */
    List<Decomposition> getEnabledTargetDecompositions();

    /**
     * Returns the value of the '<em><b>Source Decompositions</b></em>' reference list. The list contents are of type
     * {@link com.dratania.lsps.modeler.org.Decomposition}. It is bidirectional and its opposite is '
     * {@link com.dratania.lsps.modeler.org.Decomposition#getSource <em>Source</em>}'. <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Source Decompositions</em>' reference list isn't clear, there really should be more of
     * a description here...
     * </p>
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Source Decompositions</em>' reference list.
     * @see com.dratania.lsps.modeler.org.OrgPackage#getRoleUnit_SourceDecompositions()
     * @see com.dratania.lsps.modeler.org.Decomposition#getSource
     * @model opposite="source"
     * @generated
     */
    EList<Decomposition> getSourceDecompositions();

    /**
     * Returns the value of the '<em><b>Target Decompositions</b></em>' reference list. The list contents are of type
     * {@link com.dratania.lsps.modeler.org.Decomposition}. It is bidirectional and its opposite is '
     * {@link com.dratania.lsps.modeler.org.Decomposition#getTarget <em>Target</em>}'. <!-- begin-user-doc --> <p> If
     * the meaning of the '<em>Target Decompositions</em>' reference list isn't clear, there really should be more of a
     * description here... </p> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Target Decompositions</em>' reference list.
     * @see com.dratania.lsps.modeler.org.OrgPackage#getRoleUnit_TargetDecompositions()
     * @see com.dratania.lsps.modeler.org.Decomposition#getTarget
     * @model opposite="target"
     * @generated
     */
    EList<Decomposition> getTargetDecompositions();

    /**
     * Returns the value of the '<em><b>Parameters</b></em>' attribute list. The list contents are of type
     * {@link String}. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Parameters</em>' attribute list.
     * @see com.dratania.lsps.modeler.org.OrgPackage#getRoleUnit_Parameters()
     * @model default="" required="true"
     * @generated
     */
    EList<String> getParameters();

    String getTypeString();

} // RoleUnit

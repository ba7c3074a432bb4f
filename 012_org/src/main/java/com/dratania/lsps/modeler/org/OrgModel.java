package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.diagram.DiagramContainer;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Org Model</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.org.OrgModel#getRoleUnits <em>Role Units</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.OrgModel#getFormatVersion <em>Format Version</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.OrgModel#getDecompositions <em>Decompositions</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage#getOrgModel()
 * @model
 * @generated
 */
public interface OrgModel extends DiagramContainer {

    /** The actual version of org model. */
    int FORMAT_VERSION = 2;

    /**
     * Returns the value of the '<em><b>Format Version</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Format Version</em>' attribute.
     * @see #setFormatVersion(int)
     * @see com.dratania.lsps.modeler.org.OrgPackage#getOrgModel_FormatVersion()
     * @model
     * @generated
     */
    int getFormatVersion();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.org.OrgModel#getFormatVersion
     * <em>Format Version</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @param value
     *            the new value of the '<em>Format Version</em>' attribute.
     * @see #getFormatVersion()
     * @generated
     */
    void setFormatVersion(int value);

    /**
     * Returns the value of the '<em><b>Decompositions</b></em>' containment reference list. The list contents are of
     * type {@link com.dratania.lsps.modeler.org.Decomposition}. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Decompositions</em>' containment reference list.
     * @see com.dratania.lsps.modeler.org.OrgPackage#getOrgModel_Decompositions()
     * @model containment="true"
     * @generated
     */
    EList<Decomposition> getDecompositions();

    /**
     * Returns the value of the '<em><b>Role Units</b></em>' containment reference list. The list contents are of type
     * {@link com.dratania.lsps.modeler.org.RoleUnit}. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Role Units</em>' containment reference list.
     * @see com.dratania.lsps.modeler.org.OrgPackage#getOrgModel_RoleUnits()
     * @model containment="true"
     * @generated
     */
    EList<RoleUnit> getRoleUnits();

    Collection<RoleUnit> getEnabledRoleUnits();

    RoleUnit findRoleUnit(String id);
} // OrgModel

package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.common.SearchableElement;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Organization Unit</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage#getOrganizationUnit()
 * @model
 * @generated
 */
public interface OrganizationUnit extends RoleUnit, SearchableElement {

    /**
     * SearchFor constant corresponding to the name of this element when referencing it via $searchFor$ construction.
     */
    String SEARCH_FOR = "organizationUnit";

} // OrganizationUnit

package com.dratania.lsps.modeler.org;

import com.dratania.lsps.modeler.common.SearchableElement;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Role</b></em>'. <!-- end-user-doc -->
 *
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage#getRole()
 * @model
 * @generated
 */
public interface Role extends RoleUnit, SearchableElement {

    /**
     * SearchFor constant corresponding to the name of this element when referencing it via $searchFor$ construction.
     */
    String SEARCH_FOR = "role";
} // Role

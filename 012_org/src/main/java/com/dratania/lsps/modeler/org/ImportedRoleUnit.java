package com.dratania.lsps.modeler.org;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Imported Role Unit</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dratania.lsps.modeler.org.OrgPackage#getImportedRoleUnit()
 * @model
 * @generated
 */
public interface ImportedRoleUnit extends RoleUnit {

    /**
     * Gets id of role unit element.
     * @return id of element
     */
    String getElementName();

    /**
     * Gets module name of role unit which type is imported.
     * @return module name of role unit
     */
    String getModuleName();
}

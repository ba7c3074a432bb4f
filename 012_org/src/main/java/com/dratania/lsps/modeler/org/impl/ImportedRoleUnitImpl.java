package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.org.ImportedRoleUnit;
import com.dratania.lsps.modeler.org.OrgPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Imported Role Unit</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class ImportedRoleUnitImpl extends RoleUnitImpl implements ImportedRoleUnit {

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected ImportedRoleUnitImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OrgPackage.Literals.IMPORTED_ROLE_UNIT;
    }

    @Override
    public boolean isNameIdentifier() {
        return false;
    }

    @Override
    public String getElementName() {
        if (getName() != null) {
            try {
                QID qid = QID.parse(getName());
                return qid.getId();
            } catch (ValidationException e) {
                // name is not a valid qualified id
                return null;
            }
        }
        return null;
    }

    @Override
    public String getModuleName() {
        if (getName() != null) {
            try {
                QID qid = QID.parse(getName());
                return qid.getModule();
            } catch (ValidationException e) {
                // name is not a valid qualified id
                return null;
            }
        }
        return null;
    }

    @Override
    public String getTypeString() {
        // type is not set
        return null;
    }

    @Override
    public ChangeTypeGroup getChangeTypeGroup() {
        // no change type group
        return null;
    }

} // ImportedRoleUnitImpl

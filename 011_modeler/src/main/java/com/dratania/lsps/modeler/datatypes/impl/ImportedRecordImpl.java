/*
 * Models a record referred to by name: it reuses RecElementImpl and changes how the name is read
 * and described, using the full name as the encoded name and the id of its parsed QID as the
 * simple name, while reporting the name as neither required nor an identifier.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Imported Record</b></em>'.
 */
public class ImportedRecordImpl extends RecElementImpl implements ImportedRecord {
    protected ImportedRecordImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IMPORTED_RECORD;
    }

    /**
     * Returns the description, or an empty string when it is null.
     */
    @Override
    public String getDisplayDescription() {
        StringBuilder sb = new StringBuilder();
        if (getDescription() != null) {
            sb.append(getDescription());
        }

        return sb.toString();
    }

    @Override
    public boolean isNameRequired() {
        return false;
    }

    @Override
    public boolean isNameIdentifier() {
        return false;
    }

    @Override
    public String getEncodedName() {
        return getName();
    }

    /**
     * Returns null instead of throwing when the name does not parse as a QID.
     */
    @Override
    public String getSimpleName() {
        try {
            QID qid = QID.parse(getName());
            return qid.getId();
        } catch (ValidationException ex) {
            return null;
        }
    }
}

package com.dratania.lsps.lang.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extension of a record type whose records live outside the engine, e.g. as database entities.
 * Creating it attaches it to the record type, where {@link RecordType#getExtension(Class)} finds
 * it.
 */
public class ExternalRecordType implements Serializable {
    private static final long serialVersionUID = 1L;

    private final RecordType recordType;
    private final boolean implementsExternalRecordEntity;
    /** Identification fields given explicitly, null to take those with an identification extension */
    private final List<RecordField> identificationFields;

    public ExternalRecordType(RecordType recordType, boolean implementsExternalRecordEntity, List<RecordField> identificationFields) {
        this.recordType = recordType;
        this.implementsExternalRecordEntity = implementsExternalRecordEntity;
        // Stored as given, not copied; null selects the fields whose extension marks them as
        // identification.
        this.identificationFields = identificationFields;
        // Attaches itself to the record type during construction; a null record type throws here.
        recordType.addExtension(this);
    }

    public RecordType getRecordType() {
        return recordType;
    }

    /**
     * @return true when the entity class implements the external record entity interface
     */
    public boolean isImplementsExternalRecordEntity() {
        return implementsExternalRecordEntity;
    }

    /**
     * @return the fields identifying a record, in field order
     */
    public List<RecordField> getIdentificationFields() {
        if (identificationFields != null) {
            return identificationFields;
        }
        // Recomputed from the current fields on each call, in field order; empty when no field is
        // marked.
        List<RecordField> result = new ArrayList<>();
        for (RecordField field : recordType.getFields()) {
            ExternalRecordField ext = field.getExtension(ExternalRecordField.class);
            if (ext != null && ext.isIdentification()) {
                result.add(field);
            }
        }
        return result;
    }

    public boolean isCompositeIdentification() {
        // False for zero or one identification field.
        return getIdentificationFields().size() > 1;
    }

    /**
     * @return true when a field holds the version for optimistic locking
     */
    public boolean isVersioned() {
        // True as soon as any field has a version extension; a record without field extensions is
        // unversioned.
        for (RecordField field : recordType.getFields()) {
            ExternalRecordField ext = field.getExtension(ExternalRecordField.class);
            if (ext != null && ext.isVersion()) {
                return true;
            }
        }
        return false;
    }
}

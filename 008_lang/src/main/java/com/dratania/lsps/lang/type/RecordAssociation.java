package com.dratania.lsps.lang.type;

import java.util.Map;

/**
 * Navigable end of an association between two record types: a field of the source record whose
 * type is the target record, or a set or list of it.
 */
public class RecordAssociation extends RecordField {
    private static final long serialVersionUID = 1L;

    /** Multiplicity of an association end */
    public enum Multiplicity {
        SINGLE, SET, LIST
    }

    private final RecordType targetRecordType;
    private final Multiplicity multiplicity;
    private final Multiplicity targetMultiplicity;
    /** Name of the opposite end in the target record, null for a one-way association */
    private final String targetFieldName;
    /** True when the target end owns the records at this end */
    private final boolean targetComposition;

    public RecordAssociation(String name, RecordType targetRecordType, Multiplicity multiplicity,
            String targetFieldName, Multiplicity targetMultiplicity, boolean targetComposition, Map<String, String> metadata,
            boolean readonly) {
        // An association end has no XML mappings and never takes part in record equality.
        super(name, createType(targetRecordType, multiplicity), metadata, null, null, readonly, false);
        this.targetRecordType = targetRecordType;
        this.multiplicity = multiplicity;
        this.targetFieldName = targetFieldName;
        this.targetMultiplicity = targetMultiplicity;
        this.targetComposition = targetComposition;
    }

    /**
     * SINGLE gives the target record type itself; SET and LIST wrap it in a collection type of the
     * records.
     */
    private static Type createType(RecordType target, Multiplicity multiplicity) {
        switch (multiplicity) {
        case SET:
            return new SetType(target);
        case LIST:
            return new ListType(target);
        default:
            return target;
        }
    }

    public RecordType getTargetRecordType() {
        return targetRecordType;
    }

    public Multiplicity getMultiplicity() {
        return multiplicity;
    }

    public Multiplicity getTargetMultiplicity() {
        return targetMultiplicity;
    }

    /**
     * @return true when the target end is a composition owning the records at this end
     */
    public boolean isTargetComposition() {
        return targetComposition;
    }

    /**
     * @return the opposite end, {@code null} for a one-way association
     */
    public RecordAssociation getReverseAssociation() {
        // The opposite end is looked up by name in the target record and its supertypes. It is
        // null also when that name is a plain field rather than an association.
        return targetFieldName == null ? null : targetRecordType.getAssociation(targetFieldName);
    }

    /**
     * @return the opposite end as a field of the target record, {@code null} for a one-way association
     */
    public RecordField getTargetField() {
        // This is the same object as getReverseAssociation, typed as a field.
        return getReverseAssociation();
    }
}

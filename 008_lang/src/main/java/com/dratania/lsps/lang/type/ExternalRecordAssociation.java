package com.dratania.lsps.lang.type;

/**
 * Extension of an association end of an external record. Creating it attaches it to the
 * association.
 */
public class ExternalRecordAssociation implements RecordPropertyExtension {
    private static final long serialVersionUID = 1L;

    private final RecordAssociation association;

    public ExternalRecordAssociation(RecordAssociation association) {
        this.association = association;
        // Attaches itself during construction; a null association throws here.
        association.addExtension(this);
    }

    public RecordAssociation getAssociation() {
        return association;
    }

    public RecordType getRecordType() {
        return association.getRecordType();
    }

    /**
     * @return true when the end may hold no record
     */
    public boolean canBeEmpty() {
        // Always true in this class; the method is not final, so a subclass may override it.
        return true;
    }
}

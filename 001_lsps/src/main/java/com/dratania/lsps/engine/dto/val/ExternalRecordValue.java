package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.type.RecordType;

/**
 * Detached copy of a shared record, identified by its identification string (primary key). A
 * shared record reached through another value is not resolved: it carries no properties, and
 * can be resolved by the process service (resolveReference).
 */
public class ExternalRecordValue extends RecordValue {

    private static final long serialVersionUID = 1L;

    private final String identificationString;

    /**
     * Only ObjectValue's top-level shared record is built with this set to true. A nested one has
     * no properties copied.
     */
    private final boolean resolved;

    public ExternalRecordValue(final String id, final RecordType type, final String identificationString,
            final boolean resolved) {
        super(id, type);
        this.identificationString = identificationString;
        this.resolved = resolved;
    }

    @Override
    public String getIdentificationString() {
        return identificationString;
    }

    /**
     * True when the properties of the record were copied.
     */
    public boolean isResolved() {
        return resolved;
    }
}

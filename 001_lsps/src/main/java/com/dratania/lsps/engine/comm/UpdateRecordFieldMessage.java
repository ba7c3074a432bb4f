package com.dratania.lsps.engine.comm;

import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.dto.val.ObjectValue;

/**
 * Sets a field of a record of the model instance; the record is given by its type and the string
 * form of its handle.
 */
public class UpdateRecordFieldMessage extends Message {

    private static final long serialVersionUID = 1L;

    private final String recordType;

    /**
     * The string form of the record's handle, as Handle.getId() writes it; the type is sent
     * separately.
     */
    private final String recordId;

    private final String field;

    /**
     * New field value, as a DTO value.
     */
    private final ObjectValue value;

    public UpdateRecordFieldMessage(final Identifier sender, final Identifier receiver, final String recordType,
            final String recordId, final String field, final ObjectValue value) {
        super(sender, receiver);
        this.recordType = recordType;
        this.recordId = recordId;
        this.field = field;
        this.value = value;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getField() {
        return field;
    }

    public ObjectValue getValue() {
        return value;
    }
}

/*
 * Describes the setting of one field of a record value, holding the record, the field name and the
 * new value for listeners to read.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.Value;

/**
 * A field of a record was set.
 */
public class RecordPropertyChange extends DataChange {

    private final RecordValue record;

    private final String property;

    private final Value value;

    public RecordPropertyChange(final RecordValue record, final String property, final Value value) {
        // The owning model instance is taken from the record, so a null record fails here with a
        // NullPointerException.
        super(record.getModelInstance());
        this.record = record;
        this.property = property;
        this.value = value;
    }

    public RecordValue getRecord() {
        return record;
    }

    public String getProperty() {
        return property;
    }

    public Value getValue() {
        return value;
    }
}

package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;

/**
 * An immutable representation of a property path consisting of a single property.
 */
public final class Property extends PropertyPath {

    private static final long serialVersionUID = 1L;

    /**
     * The constructor resolves the name against the record type and throws
     * IllegalArgumentException if the record type has no property with that name.
     */
    public Property(RecordType recordType, String propertyName) {
        super(recordType, Collections.singletonList(propertyName));
    }

    /**
     * Gets the name of the property of this property.
     *
     * @return name of the property
     */
    public String getPropertyName() {
        // Holds because this class always wraps a single-element list.
        return getProperties().get(0);
    }

    /**
     * Gets the type of the property of this property path.
     *
     * @return type of the property
     */
    public Type getPropertyType() {
        return getType();
    }

    /**
     * Gets the record property.
     *
     * @return record property
     */
    public RecordProperty getRecordProperty() {
        // Looks the name up on the declaring record type stored by the base constructor, not
        // necessarily the type that was passed in.
        return getRecordType().getProperty(getPropertyName());
    }
}

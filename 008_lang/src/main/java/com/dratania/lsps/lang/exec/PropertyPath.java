package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * An immutable representation of a property path.
 */
public class PropertyPath implements Serializable {

    private static final long serialVersionUID = 1L;

    private final RecordType recordType;
    private final List<String> properties;
    private final Type type;
    private final boolean readonly;

    /**
     * Factory method to create a path for a given record type and list of properties.
     *
     * @param recordType
     *            record type (mandatory)
     * @param properties
     *            collection of properties (mandatory)
     * @return property path and a subclass of property path (depending on the actual path)
     */
    public static PropertyPath create(RecordType recordType, List<String> properties) {
        // A path must name at least one property; a null list fails fast here, before the
        // constructor would index into it.
        Objects.requireNonNull(properties, "properties must not be null");
        if (properties.isEmpty()) {
            throw new IllegalArgumentException("properties must not be empty");
        }
        // A single property yields Property, so callers may test with instanceof; since equals
        // compares classes, a Property never equals a multi-property PropertyPath.
        if (properties.size() == 1) {
            return new Property(recordType, properties.get(0));
        }
        return new PropertyPath(recordType, properties);
    }

    /**
     * Factory method to create a path for a given record type and array of properties.
     *
     * @param recordType
     *            record type (mandatory)
     * @param properties
     *            path of properties
     * @return path for the record
     */
    public static PropertyPath create(RecordType recordType, String... properties) {
        // Arrays.asList wraps the array, but the constructor copies the list, so later changes to
        // the array do not affect the path.
        return create(recordType, Arrays.asList(properties));
    }

    private static RecordProperty getPropertyChecked(RecordType recordType, String propertyName) {
        RecordProperty property = recordType.getProperty(propertyName);
        if (property == null) {
            throw new IllegalArgumentException(
                    "Record type " + recordType + " does not have a property " + propertyName);
        }
        return property;
    }

    /**
     * Package-private so that only create and Property can build paths, and so the non-empty check
     * in create always runs first.
     */
    PropertyPath(RecordType recordType, List<String> properties) {
        Objects.requireNonNull(recordType, "recordType must not be null");
        RecordType lastRecordType = recordType;
        // Each step must resolve on the record type reached so far, and every property except the
        // last must itself be record-typed; otherwise IllegalArgumentException is thrown.
        RecordProperty lastProperty = getPropertyChecked(lastRecordType, properties.get(0));
        for (int i = 1; i < properties.size(); i++) {
            String propertyName = properties.get(i);
            if (!(lastProperty.getType() instanceof RecordType)) {
                throw new IllegalArgumentException("Type " + lastProperty.getType() + " is not a record type");
            }
            lastRecordType = (RecordType) lastProperty.getType();
            lastProperty = getPropertyChecked(lastRecordType, propertyName);
        }
        // Stores the record type that declares the first property, which may be a supertype of the
        // type that was passed in. equals, hashCode, getValue and setValue all use this declaring
        // type.
        this.recordType = Objects.requireNonNull(recordType.getPropertyDeclarationRecord(properties.get(0)));
        // The defensive copy keeps the path immutable even if the caller's list changes later.
        this.properties = new ArrayList<>(properties);

        this.type = lastProperty.getType();
        // The path is read-only if its last property is read-only or if the record type that holds
        // that property is read-only.
        this.readonly = lastRecordType.isReadOnly() || lastProperty.isReadonly();
    }

    /**
     * Gets the number of properties of the path.
     *
     * @return number of properties of the path
     */
    public int size() {
        return properties.size();
    }

    /**
     * Gets the type of the record of this property path.
     *
     * @return type of the record of this property path
     */
    public RecordType getRecordType() {
        return recordType;
    }

    /**
     * Gets the unmodifiable property names.
     *
     * @return unmodifiable property names
     */
    public List<String> getProperties() {
        return Collections.unmodifiableList(properties);
    }

    /**
     * Gets the type of the property path.
     *
     * @return type
     */
    public Type getType() {
        return type;
    }

    /**
     * Indicates whether the path is read-only.
     *
     * @return if {@code true}, it is emphasized that the path is read-only
     */
    public boolean isReadonly() {
        return readonly;
    }

    /**
     * Gets the record property for the specific index.
     *
     * @param index
     *            index
     * @return corresponding record property
     */
    public RecordProperty getRecordProperty(int index) {
        // index is zero-based over the property names, so 0 returns the first property.
        if (index < 0 || index >= properties.size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + properties.size());
        }
        // The walk is repeated from the root on each call. The casts hold because the constructor
        // verified that every intermediate type is a record type.
        Type prevType = recordType;
        RecordProperty property = null;
        for (int i = 0; i <= index; i++) {
            property = ((RecordType) prevType).getProperty(properties.get(i));
            prevType = property.getType();
        }
        return property;
    }

    // --- equals, hashCode, toString ---

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same two fields as equals, so equal paths always hash alike.
        result = prime * result + properties.hashCode();
        result = prime * result + recordType.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PropertyPath other = (PropertyPath) obj;
        return this.recordType.equals(other.recordType) && this.properties.equals(other.properties);
    }

    /**
     * Gets a string format of the record and its properties.
     *
     * @return string of the record and its properties that are combined with a point
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(recordType);
        for (String property : properties) {
            sb.append('.');
            // Names are encoded so the text can be parsed back as an identifier path.
            sb.append(ParserUtil.encodeIdentifier(property));
        }
        return sb.toString();
    }

    /**
     * Gets the value of the property path on a given record.
     *
     * @param record
     *            the holder for the record on which the property will be get
     * @return value for the path
     * @throws ErrorException
     *             if an error occurs
     */
    public Object getValue(RecordHolder record) throws ErrorException {
        if (record == null) {
            throw new ErrorException("NullParameterError", "An attempt to evaluate " + this + " path on null record");
        }
        // Subtypes of the declaring record type are accepted.
        if (!record.getType().assignableTo(getRecordType())) {
            throw new ErrorException("IncompatibleTypeError",
                    "Type " + record.getType() + " is not compatible with property path " + this);
        }
        Object obj = record;
        for (int i = 0; i < properties.size(); i++) {
            String propertyName = properties.get(i);
            // Checked before each step, so a null intermediate value is reported with the prefix
            // that produced it. A null value for the last property is returned rather than
            // reported.
            if (obj == null) {
                throw new ErrorException("NullParameterError", "Path " + getPartialPath(properties, i) + " has null value");
            }
            // The cast fails with ClassCastException if an intermediate value is not a
            // RecordHolder.
            obj = ((RecordHolder) obj).getProperty(propertyName);
        }
        return obj;
    }

    /**
     * Sets the property of the given record according to the property path and a given value.
     *
     * @param record
     *            record on which the property will be set
     * @param value
     *            value to set
     * @throws ErrorException
     *             if an error occurs
     */
    public void setValue(RecordHolder record, Object value) throws ErrorException {
        Objects.requireNonNull(record);
        if (!record.getType().assignableTo(getRecordType())) {
            throw new ErrorException("IncompatibleTypeError",
                    "Type " + record.getType() + " is not compatible with property path " + this);
        }
        // Read-only is checked before walking the path, so read-only paths throw before any
        // property is read.
        if (readonly) {
            throw new ErrorException("ReadOnlyAccessError", "Property path " + this + " is read-only");
        }
        RecordHolder rec = record;
        // The walk stops one step early so the last property can be set on its parent record.
        for (int i = 0; i < properties.size() - 1; i++) {
            String propertyName = properties.get(i);
            rec = (RecordHolder) rec.getProperty(propertyName);
            if (rec == null) {
                // i + 1 includes the property that just produced the null value; for a.b with a
                // null a, the message names "a".
                throw new ErrorException("NullParameterError", "Path " + getPartialPath(properties, i + 1) + " has null value");
            }
        }
        String lastProperty = properties.get(properties.size() - 1);
        rec.setProperty(lastProperty, value);
    }

    private String getPartialPath(List<String> properties, int toIndex) {
        StringBuilder result = new StringBuilder();
        // toIndex is exclusive, so 0 gives an empty string.
        for (String property : properties.subList(0, toIndex)) {
            if (result.length() > 0) {
                result.append('.');
            }
            result.append(ParserUtil.encodeIdentifier(property));
        }
        return result.toString();
    }
}

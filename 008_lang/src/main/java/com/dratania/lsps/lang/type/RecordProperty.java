package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.Visibility;

import java.util.Map;

/**
 * Property of a record: a field or an association end.
 */
public interface RecordProperty {
    String getName();

    Type getType();

    /**
     * @return the record type declaring the property
     */
    RecordType getRecordType();

    /**
     * Read-only properties can still be set in a constructor; see RecordType.getNamespaceModel.
     */
    boolean isReadonly();

    /**
     * @return the property as a field of its record
     */
    RecordField getField();

    Visibility getVisibility();

    Map<String, String> getMetadata();

    /**
     * @return mapping to a Java entity property, {@code null} for the default one
     */
    JavaMapping getJavaMapping();

    /**
     * @return name of the property of the Java entity holding the value
     */
    String getEntityFieldName();

    /**
     * @return the extension of the given class, {@code null} if the property has none
     */
    <T extends RecordPropertyExtension> T getExtension(Class<T> extensionClass);
}

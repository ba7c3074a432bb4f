/*
 * Holds one field of a record type: the name, type and read-only flag go to Field, and this class
 * adds metadata, two optional XML mappings, the equality flag and a list of extensions. The owning
 * record type is not passed to the constructor. It is filled in through the package-private
 * setRecordType, which RecordType.setFields calls for each field, so getRecordType returns null
 * until the field is added to a record. Extensions are attached through the package-private
 * addExtension and looked up by class. The data object is supplied by the caller and is not
 * serialized.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.RecordFieldXmlMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Field of a record type. The record type is set when the field is added to it.
 */
public class RecordField extends Field implements RecordProperty {
    private static final long serialVersionUID = 1L;

    private final Map<String, String> metadata;
    private final RecordFieldXmlMapping xmlMapping;
    private final FieldXMLMapping xmlMappingNew;
    private final boolean usedForEquals;
    /**
     * Kept in insertion order; getExtension returns the first entry that matches the requested
     * class.
     */
    private final List<RecordPropertyExtension> extensions = new ArrayList<>(1);
    private RecordType recordType;
    /**
     * Transient, so it is not serialized and is null after deserialization.
     */
    private transient Object data;

    /**
     * @param metadata metadata of the field, may be {@code null}
     * @param xmlMapping XML mapping, may be {@code null}
     * @param xmlMappingNew XML mapping, may be {@code null}
     */
    public RecordField(String name, Type type, Map<String, String> metadata, RecordFieldXmlMapping xmlMapping,
            FieldXMLMapping xmlMappingNew, boolean readonly, boolean usedForEquals) {
        super(name, type, readonly);
        // Null metadata becomes an empty map, so getMetadata never returns null; a non-null map is
        // stored as given.
        this.metadata = metadata == null ? Collections.<String, String>emptyMap() : metadata;
        this.xmlMapping = xmlMapping;
        this.xmlMappingNew = xmlMappingNew;
        this.usedForEquals = usedForEquals;
    }

    @Override
    public RecordType getRecordType() {
        return recordType;
    }

    /**
     * Package-private; called by RecordType.setFields when the field is added to that record.
     */
    void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

    @Override
    public RecordField getField() {
        return this;
    }

    public boolean isUsedForEquals() {
        return usedForEquals;
    }

    @Override
    public Visibility getVisibility() {
        // Record fields are public regardless of their metadata.
        return Visibility.PUBLIC;
    }

    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }

    public RecordFieldXmlMapping getXmlMapping() {
        return xmlMapping;
    }

    /**
     * Differs from getXmlMapping only in letter case: this returns the FieldXMLMapping passed as
     * xmlMappingNew, the other the RecordFieldXmlMapping.
     */
    public FieldXMLMapping getXMLMapping() {
        return xmlMappingNew;
    }

    @Override
    public JavaMapping getJavaMapping() {
        return null;
    }

    @Override
    public String getEntityFieldName() {
        // The entity property has the same name as the field.
        return getName();
    }

    @Override
    public <T extends RecordPropertyExtension> T getExtension(Class<T> extensionClass) {
        for (RecordPropertyExtension e : extensions) {
            // isInstance also matches subclasses and implementations, so asking for an interface
            // returns the first extension that implements it.
            if (extensionClass.isInstance(e)) {
                return extensionClass.cast(e);
            }
        }
        return null;
    }

    void addExtension(RecordPropertyExtension extension) {
        extensions.add(extension);
    }

    /**
     * @return object the field was created from (e.g. in the modeler)
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

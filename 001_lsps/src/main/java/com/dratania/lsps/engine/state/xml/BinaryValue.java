/*
 * A Binary value of the model instance state that holds either its bytes or a JDBC Blob, along
 * with the datasource, record type, object and property it was read from. getValue reads the Blob
 * once through a BlobLoader and keeps the bytes. beforeMarshal forces that read, so the written
 * XML always carries the bytes, while the Blob and loader are not written and are absent after
 * reading back.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.sql.Blob;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A Binary value: the bytes, or a BLOB of a shared record property read when first needed.
 */
public final class BinaryValue extends Value {

    /**
     * Not written to XML; resolveReferences sets it again after the state is read.
     */
    @XmlTransient
    private ModelInstance modelInstance;

    @XmlAttribute
    private String evaluationLevel;

    @XmlElement
    private byte[] value;

    @XmlAttribute
    private String datasourceJndi;

    @XmlAttribute
    private String recordType;

    @XmlAttribute
    private String objectIdentification;

    @XmlAttribute
    private String propertyName;

    @XmlTransient
    private Blob blob;

    @XmlTransient
    private BlobLoader blobLoader;

    BinaryValue() {
    }

    public BinaryValue(final ModelInstance modelInstance, final String evaluationLevel, final byte[] value) {
        // A value that holds plain bytes, with no shared record source and no Blob.
        this(modelInstance, evaluationLevel, value, null, null, null, null, null, null);
    }

    public BinaryValue(final ModelInstance modelInstance, final String evaluationLevel, final byte[] value,
            final String datasourceJndi, final String recordType, final String objectIdentification,
            final String propertyName, final Blob blob, final BlobLoader blobLoader) {
        this.modelInstance = modelInstance;
        this.evaluationLevel = evaluationLevel;
        this.value = value;
        this.datasourceJndi = datasourceJndi;
        this.recordType = recordType;
        this.objectIdentification = objectIdentification;
        this.propertyName = propertyName;
        this.blob = blob;
        this.blobLoader = blobLoader;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    public String getEvaluationLevel() {
        return evaluationLevel;
    }

    /**
     * The bytes; a BLOB is read on the first call.
     */
    public byte[] getValue() {
        // The Blob is read only while no bytes are held, and the result is kept, so later calls do
        // not read it again; with neither bytes nor Blob the result is null.
        if (value == null && blob != null) {
            // Without a given loader, a loader with no model provider is used to read the Blob.
            value = (blobLoader == null ? new BlobLoader(null) : blobLoader).load(blob);
        }
        return value;
    }

    public String getDatasourceJndi() {
        return datasourceJndi;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getObjectIdentification() {
        return objectIdentification;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Blob getBlob() {
        return blob;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.BINARY;
    }

    /**
     * JAXB calls a method with this name and signature on the object before marshalling it, so the
     * Blob is read while it is still there and its bytes end up in the value element.
     */
    private void beforeMarshal(final javax.xml.bind.Marshaller marshaller) {
        getValue();
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        // Links the value to the model instance it was read into.
        this.modelInstance = modelInstance;
    }
}

/*
 * Wraps a value of the Object type in one of two forms: a reference to another state Value,
 * written through ValueRefAdapter, or an arbitrary Java object kept as Java-serialized bytes. Only
 * the bytes and the reference reach XML. The live Java object is transient and is rebuilt from the
 * bytes the first time getValue needs it. After unmarshalling, resolveReferences restores the
 * model instance link and resolves the value reference.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A value of the Object type: either a persistent value or a serializable Java object.
 */
public final class ObjectValue extends Value {

    @XmlTransient
    private ModelInstance modelInstance;

    @XmlElement
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private Value value;

    @XmlElement
    private byte[] serialized;

    @XmlTransient
    private Object javaObject;

    ObjectValue() {
    }

    public ObjectValue(final ModelInstance modelInstance, final Object value) {
        this.modelInstance = modelInstance;
        // A Value argument takes precedence over serialization. A null argument leaves all three
        // fields null, so getValue then returns null.
        if (value instanceof Value) {
            this.value = (Value) value;
        } else if (value != null) {
            this.javaObject = value;
            // Serializing right away means an object that cannot be stored fails here, in the
            // constructor, and not later when the state is written.
            this.serialized = serialize(value);
        }
    }

    public Object getValue() {
        if (value != null) {
            return value;
        }
        // The deserialized object is cached in javaObject, so later calls return the same instance
        // without reading the bytes again.
        if (javaObject == null && serialized != null) {
            javaObject = deserialize(serialized);
        }
        return javaObject;
    }

    static byte[] serialize(final Object object) {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The cast throws ClassCastException for an object that does not implement
            // Serializable. The catch below turns that into the same runtime exception as an I/O
            // failure.
            out.writeObject((Serializable) object);
            out.close();
            return bytes.toByteArray();
        } catch (final IOException | ClassCastException e) {
            throw new LspsRuntimeException("Object " + object + " cannot be stored", e);
        }
    }

    static Object deserialize(final byte[] bytes) {
        // try-with-resources closes the stream. A stored class that cannot be loaded surfaces as
        // ClassNotFoundException and is wrapped like an I/O error.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (final IOException | ClassNotFoundException e) {
            throw new LspsRuntimeException("Stored object cannot be read", e);
        }
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.OBJECT;
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
        value = resolve(value, modelInstance);
    }
}

package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.common.LspsRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Writes one value of the model instance state to bytes, as a value stored outside the state needs
 * it, and reads it back into a model instance. A value of the state is written as XML the way the
 * state is, with the complex values it refers to; the values read get new ids of the model
 * instance they are read into. Any other object is written with Java serialization.
 */
public class ValueSerializer {

    /**
     * Built on first use and then shared by all serializers; creation is synchronized.
     */
    private static JAXBContext context;

    private final ModelInstance modelInstance;

    /**
     * @param modelInstance the model instance the values are read into
     */
    public ValueSerializer(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
    }

    private static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(SerializedValue.class);
        }
        return context;
    }

    /**
     * @param object a value of the state or a serializable object
     */
    public static byte[] serializeValue(final Object object) {
        if (!(object instanceof Value)) {
            // A non-Value object takes the Java serialization path and comes back only with
            // persistent false.
            return ObjectValue.serialize(object);
        }
        final SerializedValue serialized = new SerializedValue();
        serialized.value = (Value) object;
        // The LinkedHashSet keeps each complex value once, in the order it is found.
        final Set<ComplexValue> values = new LinkedHashSet<>();
        final List<Object> pending = new ArrayList<>();
        pending.add(object);
        while (!pending.isEmpty()) {
            // Items are taken from the end of the list; items that are not Values are skipped.
            final Object item = pending.remove(pending.size() - 1);
            if (item instanceof Value) {
                ModelInstance.collectReferences((Value) item, values, pending);
            }
        }
        // The complex values are written beside the value, so the bytes hold everything its
        // references point to.
        serialized.values.addAll(values);
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            getContext().createMarshaller().marshal(serialized, bytes);
            return bytes.toByteArray();
        } catch (final JAXBException e) {
            throw new LspsRuntimeException("Value " + object + " cannot be stored", e);
        }
    }

    /**
     * @param persistent whether the bytes hold a value of the state, else a serialized object
     * @return the value, read into the model instance, or the object
     */
    public Object deserializeValue(final byte[] data, final boolean persistent) {
        if (!persistent) {
            return ObjectValue.deserialize(data);
        }
        final SerializedValue serialized;
        try {
            serialized = (SerializedValue) getContext().createUnmarshaller().unmarshal(new ByteArrayInputStream(data));
        } catch (final JAXBException e) {
            throw new LspsRuntimeException("Stored value cannot be read", e);
        }
        // the references are resolved by the ids the values were written with
        final ModelInstance read = new ModelInstance();
        // All values are added before any is resolved, so a reference to a value later in the list
        // is found.
        for (final ComplexValue value : serialized.values) {
            read.addValue(value);
        }
        for (final ComplexValue value : serialized.values) {
            value.resolveReferences(read);
        }
        // The result is itself a ValueRef when it is complex.
        final Value result = Value.resolve(serialized.value, read);
        result.resolveReferences(read);
        // Ids change only after every reference is resolved by the old ids; for example a value
        // written with id 7 gets the next id of the target instance.
        for (final ComplexValue value : serialized.values) {
            value.changeId(modelInstance.nextId());
            value.rebind(modelInstance);
        }
        if (!(result instanceof ComplexValue)) {
            // A complex result was rebound in the loop above; any other result resolves against
            // the target instance as well.
            result.resolveReferences(modelInstance);
        }
        return result;
    }

    /**
     * A value as it is written: the value, and the complex values it refers to.
     */
    @XmlRootElement(name = "serializedValue")
    @XmlAccessorType(XmlAccessType.FIELD)
    static final class SerializedValue {

        /**
         * A complex value is written as a ValueRef here and in full in the values list.
         */
        @XmlElement
        @XmlJavaTypeAdapter(ValueRefAdapter.class)
        private Value value;

        /**
         * Written as one values element with a value element for each complex value.
         */
        @XmlElementWrapper(name = "values")
        @XmlElement(name = "value")
        private List<ComplexValue> values = new ArrayList<>();
    }
}

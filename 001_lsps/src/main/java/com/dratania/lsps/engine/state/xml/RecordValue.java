/*
 * Keeps a record's fields in an insertion-ordered map and converts that map to and from a list of
 * name/value Field entries around XML writing and reading, because the map itself is not written.
 * JAXB calls beforeMarshal to build the list, afterMarshal to drop it and afterUnmarshal to
 * rebuild the map. resolveReferences then swaps ValueRef placeholders for the complex values the
 * model instance holds. setProperty reports each change to the model instance when one is bound.
 */
package com.dratania.lsps.engine.state.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A record value: the values of its fields by name. A field that was never set reads as null.
 */
public class RecordValue extends ComplexValue {

    /**
     * Holds the fields in memory; LinkedHashMap keeps the order the record was built with, so the
     * written XML lists the fields in that order.
     */
    @XmlTransient
    private Map<String, Value> properties = new LinkedHashMap<>();

    /**
     * Filled only during marshalling and just after unmarshalling; it is null the rest of the
     * time.
     */
    @XmlElement(name = "field")
    private List<Field> fields;

    RecordValue() {
    }

    public RecordValue(final long id, final ModelInstance modelInstance, final String type,
            final Map<String, Value> properties) {
        super(id, modelInstance, type);
        // Copies the caller's entries, so later changes to the passed map don't reach the record;
        // a null map throws NullPointerException.
        this.properties.putAll(properties);
    }

    public RecordValue(final ModelInstance modelInstance, final String type, final Map<String, Value> properties) {
        // Takes a fresh id from the model instance, so modelInstance must not be null here.
        this(modelInstance.nextId(), modelInstance, type, properties);
    }

    public Value getProperty(final String name) {
        final Value value = properties.get(name);
        // A missing name and a name set to null both read as NullValue.NULL, so callers never get
        // null back.
        return value == null ? NullValue.NULL : value;
    }

    public void setProperty(final String name, final Value value) {
        properties.put(name, value);
        // A record with no model instance is updated without any notification.
        if (getModelInstance() != null) {
            getModelInstance().propertyChanged(this, name, value);
        }
    }

    public Map<String, Value> getProperties() {
        // Read-only view of the live map, so later setProperty calls show through it.
        return Collections.unmodifiableMap(properties);
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    /**
     * JAXB calls this before writing. The entry list mirrors the map in order, so fields a=1 and
     * b=2 are written as two field elements, a then b.
     */
    private void beforeMarshal(final javax.xml.bind.Marshaller marshaller) {
        fields = new ArrayList<>();
        for (final Map.Entry<String, Value> entry : properties.entrySet()) {
            fields.add(new Field(entry.getKey(), entry.getValue()));
        }
    }

    private void afterMarshal(final javax.xml.bind.Marshaller marshaller) {
        fields = null;
    }

    private void afterUnmarshal(final javax.xml.bind.Unmarshaller unmarshaller, final Object parent) {
        // Rebuilds the map from the entries that were read. A record written with no fields leaves
        // fields null, which gives an empty map. If a name is duplicated, its last value wins.
        properties = new LinkedHashMap<>();
        if (fields != null) {
            for (final Field field : fields) {
                properties.put(field.name, field.value);
            }
        }
        fields = null;
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        super.resolveReferences(modelInstance);
        for (final Map.Entry<String, Value> entry : properties.entrySet()) {
            // Setting the value through the entry replaces it in place without changing the key
            // order.
            entry.setValue(resolve(entry.getValue(), modelInstance));
        }
    }

    /**
     * A field as it is written.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    static final class Field {

        @XmlAttribute
        private String name;

        /**
         * A complex field value is written as a ValueRef holding its id.
         */
        @XmlElement
        @XmlJavaTypeAdapter(ValueRefAdapter.class)
        private Value value;

        Field() {
        }

        Field(final String name, final Value value) {
            this.name = name;
            this.value = value;
        }
    }
}

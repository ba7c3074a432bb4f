/*
 * Holds a reference to one property of a record type as a value of the stored state. It keeps two
 * strings, written as XML attributes, and hands itself to a ValueVisitor through accept. Its
 * compiled type is the fixed PROPERTY type whatever the model provider.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A property of a record type: the record type name and the property name.
 */
public final class PropertyValue extends Value {

    @XmlAttribute
    private String recordType;

    @XmlAttribute
    private String property;

    /**
     * Package-private no-argument constructor that JAXB uses to create the object when reading
     * state; the two fields are then filled from the attributes.
     */
    PropertyValue() {
    }

    public PropertyValue(final String recordType, final String property) {
        this.recordType = recordType;
        this.property = property;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getProperty() {
        return property;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.PROPERTY;
    }
}

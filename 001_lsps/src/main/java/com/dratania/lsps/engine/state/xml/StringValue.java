/*
 * Wraps a string as a state value of type STRING, with equality and hashing by content. Two
 * StringValue objects with equal text are therefore interchangeable in sets and maps, including
 * SetValue's duplicate removal.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlElement;

/**
 * A String value.
 */
public final class StringValue extends Value {

    @XmlElement
    private String value;

    StringValue() {
    }

    public StringValue(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.STRING;
    }

    @Override
    public boolean equals(final Object obj) {
        // Both equals and hashCode dereference value, so they require non-null text.
        return obj instanceof StringValue && ((StringValue) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}

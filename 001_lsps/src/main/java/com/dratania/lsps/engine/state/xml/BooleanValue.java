/*
 * A Boolean value of the state, written as an XML attribute. The value factory hands out one of
 * two shared constants, but JAXB builds new instances through the no-argument constructor, so
 * equality must compare the flag, not identity.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A Boolean value.
 */
public final class BooleanValue extends Value {

    public static final BooleanValue TRUE = new BooleanValue(true);

    public static final BooleanValue FALSE = new BooleanValue(false);

    @XmlAttribute
    private boolean value;

    BooleanValue() {
    }

    private BooleanValue(final boolean value) {
        this.value = value;
    }

    /**
     * Returns the shared TRUE or FALSE instead of allocating a new value.
     */
    public static BooleanValue value(final boolean value) {
        return value ? TRUE : FALSE;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.BOOLEAN;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the flags, because values read from XML are separate objects from TRUE and
        // FALSE.
        return obj instanceof BooleanValue && ((BooleanValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        // Two fixed codes, 1 for true and 2 for false, so equal values always have equal hash
        // codes.
        return value ? 1 : 2;
    }
}

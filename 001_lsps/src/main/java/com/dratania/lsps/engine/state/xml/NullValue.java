/*
 * Represents the null value as a Value and reports the NULL simple type. Equality and hash code
 * ignore identity, so any instance made through the package-private constructor compares equal to
 * the shared NULL constant.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

/**
 * The null value.
 */
public final class NullValue extends Value {

    public static final NullValue NULL = new NullValue();

    NullValue() {
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return SimpleType.NULL;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof NullValue;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals, which treats all instances as equal.
        return 0;
    }
}

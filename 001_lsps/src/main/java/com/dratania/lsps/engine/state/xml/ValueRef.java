/*
 * Stands in for a complex value by id in written state. After reading, the owner's
 * resolveReferences replaces it with the value the model instance holds under that id.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Reference to a complex value of the model instance, used in the stored state only.
 */
public final class ValueRef extends Value {

    @XmlAttribute
    private long id;

    ValueRef() {
    }

    public ValueRef(final long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        // Reached only when a reference was never resolved; throwing keeps it from being used as a
        // real value.
        throw new IllegalStateException("Unresolved reference to value " + id);
    }
}

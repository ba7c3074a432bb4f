/*
 * Stores a type by its name and resolves it to a compiled type on demand through the model
 * instance, wrapping the result in TypeType. The model instance is not written, so a TypeValue
 * read from stored state needs resolveReferences before getCompiledType; otherwise that call
 * dereferences null.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A type as a value, kept by the type's name.
 */
public final class TypeValue extends Value {

    @XmlTransient
    private ModelInstance modelInstance;

    @XmlAttribute
    private String value;

    TypeValue() {
    }

    public TypeValue(final ModelInstance modelInstance, final String value) {
        this.modelInstance = modelInstance;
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
        return new TypeType(modelInstance.resolveType(value, modelProviderService));
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        // There is nothing to resolve because the name is kept as it is; this only binds the model
        // instance used for type lookup.
        this.modelInstance = modelInstance;
    }
}

/*
 * Records an enumeration constant by module name, enumeration name and constant name, which JAXB
 * writes as attributes. The owning model instance is not written. After loading, resolveReferences
 * must set it again before getCompiledType is called, because that method reads the model id from
 * it.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A constant of an enumeration.
 */
public final class EnumerationValue extends Value {

    /**
     * Transient, so it is null after unmarshalling until resolveReferences sets it.
     */
    @XmlTransient
    private ModelInstance modelInstance;

    @XmlAttribute
    private String moduleName;

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String constant;

    EnumerationValue() {
    }

    public EnumerationValue(final ModelInstance modelInstance, final String moduleName, final String name,
            final String constant) {
        this.modelInstance = modelInstance;
        this.moduleName = moduleName;
        this.name = name;
        this.constant = constant;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getName() {
        return name;
    }

    public String getConstant() {
        return constant;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        // The type is looked up by the model id and the full name QID builds from module and
        // enumeration name. A null modelInstance throws NullPointerException here.
        return modelProviderService.resolveEnumerationType(modelInstance.getModelId(), com.dratania.lsps.lang.type.QID.getFullName(moduleName, name));
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        // Restores the link that XML loading leaves null; the three name fields already come from
        // the attributes.
        this.modelInstance = modelInstance;
    }
}

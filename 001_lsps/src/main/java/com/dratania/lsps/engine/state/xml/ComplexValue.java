package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A value with an identity: it lives in its model instance, which writes it once; other parts of the
 * state refer to it by its id.
 */
public abstract class ComplexValue extends Value implements Collectible {

    /**
     * Other parts of the state refer to the value by this id.
     */
    @XmlAttribute
    private long id;

    @XmlAttribute
    private String type;

    @XmlAttribute
    private String evaluationLevel;

    @XmlTransient
    private ModelInstance modelInstance;

    ComplexValue() {
    }

    /**
     * Creates the value with the id and registers it in the model instance.
     */
    protected ComplexValue(final long id, final ModelInstance modelInstance, final String type) {
        this.id = id;
        this.modelInstance = modelInstance;
        this.type = type;
        // New values always start on the base level.
        this.evaluationLevel = EvaluationLevelUtils.baseLevel();
        modelInstance.addValue(this);
    }

    @Override
    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    public String getEvaluationLevel() {
        return evaluationLevel;
    }

    /**
     * The state keeps one value for each id, so the value is its own base-level value.
     */
    public ComplexValue getBaseLevelEntity() {
        return this;
    }

    /**
     * The value as seen on the level below its own; the state keeps one value for each id, so it is
     * this value.
     */
    public ComplexValue getLowerLevelEntity() {
        return this;
    }

    /**
     * Moves the value to another model instance, keeping its id.
     */
    public void rebind(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
        modelInstance.addValue(this);
    }

    /**
     * Gives the value a new id, for a value read into a model instance that may use its old one.
     */
    void changeId(final long id) {
        this.id = id;
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        // Needs the model instance, so it cannot be used on a value before resolveReferences.
        return modelInstance.resolveType(type, modelProviderService);
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
    }

    /**
     * Marks the value as changed.
     */
    protected void changed() {
        // Values without a model instance, such as ones still being unmarshalled, notify no one.
        if (modelInstance != null) {
            modelInstance.valueChanged(this);
        }
    }
}

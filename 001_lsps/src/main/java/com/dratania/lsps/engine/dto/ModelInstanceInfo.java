/*
 * Read-only summary of one model instance, set once by the ten-argument constructor or by JAXB
 * through its fields, and carried inside ModelInstance and in pages of ModelInstanceInfoList.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.StringProperties;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Summary of a model instance: its state, dates, properties and model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstanceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so every info has an id; parentId next to it is boxed and may be null.
     */
    private long id;

    private Long parentId;

    /**
     * A ModelInstanceState value, whose methods tell whether the instance runs, is suspended or is
     * being updated.
     */
    private ModelInstanceState state;

    private Date startedDate;

    /**
     * Passed as given, so it can be null; the constructor does not relate it to state.
     */
    private Date finishedDate;

    /**
     * Stored and returned as the same object, not copied.
     */
    private StringProperties properties;

    private long modelId;

    /**
     * The model is named four ways, by id, hash, name and version, all taken as given without
     * cross-checks.
     */
    private String modelHash;

    private String modelName;

    private String modelVersion;

    /* Used by JAXB */
    protected ModelInstanceInfo() {
    }

    public ModelInstanceInfo(final long id, final Long parentId, final ModelInstanceState state,
            final Date startedDate, final Date finishedDate, final StringProperties properties, final long modelId,
            final String modelHash, final String modelName, final String modelVersion) {
        this.id = id;
        this.parentId = parentId;
        this.state = state;
        this.startedDate = startedDate;
        this.finishedDate = finishedDate;
        this.properties = properties;
        this.modelId = modelId;
        this.modelHash = modelHash;
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    public long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public ModelInstanceState getState() {
        return state;
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public Date getFinishedDate() {
        return finishedDate;
    }

    public StringProperties getProperties() {
        return properties;
    }

    public long getModelId() {
        return modelId;
    }

    public String getModelHash() {
        return modelHash;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelVersion() {
        return modelVersion;
    }
}

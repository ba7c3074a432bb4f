/*
 * Carries the record of one model instance's update as a read-only value: which migration ran,
 * when it started and finished, and the resulting state. The public constructor sets every field
 * at once, or JAXB fills them by field access through the protected no-argument constructor, and
 * only getters are exposed.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The update of one model instance by a migration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelUpdate implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed so it can be null, unlike modelInstanceId, which is a primitive and holds 0 when JAXB
     * finds no value for it.
     */
    private Long id;

    private long modelInstanceId;

    private Date started;

    private Date finished;

    private Migration migration;

    private ModelInstanceState state;

    /* Used by JAXB */
    protected ModelUpdate() {
    }

    public ModelUpdate(final Long id, final long modelInstanceId, final Date started, final Date finished,
            final Migration migration, final ModelInstanceState state) {
        this.id = id;
        this.modelInstanceId = modelInstanceId;
        this.started = started;
        this.finished = finished;
        this.migration = migration;
        this.state = state;
    }

    public Long getId() {
        return id;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public Date getStarted() {
        return started;
    }

    public Date getFinished() {
        return finished;
    }

    public Migration getMigration() {
        return migration;
    }

    public ModelInstanceState getState() {
        return state;
    }
}

package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A range [startId, lastId] of value ids allocated to a model instance, with the detachment id
 * when one was allocated.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AllocatedModelInstanceResources implements Serializable {

    private static final long serialVersionUID = 1L;

    private long startId;

    /**
     * Inclusive end of the range; for example, 100 to 199 gives 100 ids.
     */
    private long lastId;

    /**
     * Boxed so that null can mean no detachment id was allocated.
     */
    private Long detachmentId;

    /* Used by JAXB */
    protected AllocatedModelInstanceResources() {
    }

    public AllocatedModelInstanceResources(final long startId, final long lastId, final Long detachmentId) {
        this.startId = startId;
        this.lastId = lastId;
        this.detachmentId = detachmentId;
    }

    public long getStartId() {
        return startId;
    }

    public long getLastId() {
        return lastId;
    }

    public Long getDetachmentId() {
        return detachmentId;
    }
}

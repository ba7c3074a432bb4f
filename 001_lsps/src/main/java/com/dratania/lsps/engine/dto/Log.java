/*
 * Read-only value for one application log entry, set once by the constructor or by JAXB through
 * its fields; LogCriteria and LogOrdering describe queries over these fields.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An entry of the application log (AddProcessLog task).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Log implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, unlike logLevel, so id and modelInstanceId can be null.
     */
    private Long id;

    private Long modelInstanceId;

    private Date logDate;

    /**
     * Primitive, so an entry read by JAXB without a level holds 0.
     */
    private int logLevel;

    private String description;

    /* Used by JAXB */
    protected Log() {
    }

    public Log(final Long id, final Long modelInstanceId, final Date logDate, final int logLevel,
            final String description) {
        this.id = id;
        this.modelInstanceId = modelInstanceId;
        this.logDate = logDate;
        this.logLevel = logLevel;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public Date getLogDate() {
        return logDate;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getDescription() {
        return description;
    }
}

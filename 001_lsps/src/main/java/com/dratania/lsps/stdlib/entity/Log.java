/*
 * Persistent log entry in the LSPS_LOGS table, with a timestamp, an integer level and a text
 * description, optionally tied to a model instance by its id. The table is indexed on the instance
 * id, the date and the level, the three columns likely to be filtered on. Dates are copied when
 * stored and when returned.
 */
package com.dratania.lsps.stdlib.entity;

import com.dratania.lsps.common.VersionedAbstractEntity;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

import org.hibernate.annotations.Index;

@Entity
@org.hibernate.annotations.Table(appliesTo = "LSPS_LOGS", indexes = {
        @Index(name = "IDX_LOGS_MI", columnNames = "MODEL_INSTANCE_ID"),
        @Index(name = "IDX_LOGS_DATE", columnNames = "LOG_DATE"),
        @Index(name = "IDX_LOGS_LEVEL", columnNames = "LOG_LEVEL")
})
public class Log extends VersionedAbstractEntity {

    // Null when the entry belongs to no model instance; otherwise it is a foreign key to a
    // ModelInstanceEntity.
    @Column(nullable = true)
    @SimpleForeignKey(referencedClass = ModelInstanceEntity.class)
    private Long modelInstanceId;

    @Column(nullable = false)
    private Date logDate;

    @Column
    private int logLevel;

    @Column(length = 8000)
    @Lob
    private String description;

    protected Log() {
        super();
    }

    public Log(Long modelInstanceId, Date logDate, int logLevel, String description) {
        super();
        this.modelInstanceId = modelInstanceId;
        // A null logDate throws NullPointerException here, so the public constructor cannot build
        // an entry without a date.
        this.logDate = new Date(logDate.getTime());
        this.logLevel = logLevel;
        this.description = description;
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public Date getLogDate() {
        // Covers an instance created through the no-argument constructor before its fields are
        // filled.
        if (logDate == null) {
            return null;
        }
        return new Date(logDate.getTime());
    }

    public String getDescription() {
        return description;
    }

    public int getLogLevel() {
        return logLevel;
    }
}

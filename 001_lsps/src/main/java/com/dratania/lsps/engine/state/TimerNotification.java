/*
 * Persists a single timer notification date for a model instance. It offers named queries to list
 * every notification, to list the ones for one model instance, or to bulk-delete them.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity representing a single timer notification for model instance.
 */
@Entity
@NamedQueries({
    // Each query binds :modelInstanceId against the field below, whose column name is INSTANCE_ID.
    @NamedQuery(name = TimerNotification.FIND_ALL, query = "select tn from TimerNotification tn"),
    @NamedQuery(name = TimerNotification.FIND_ALL_BY_MODEL_INSTANCE_ID,
                query = "select tn from TimerNotification tn "
                        + "where tn.modelInstanceId = :modelInstanceId"),
    @NamedQuery(name = TimerNotification.DELETE_ALL_BY_MODEL_INSTANCE_ID,
                query = "delete from TimerNotification tn "
                        + "where tn.modelInstanceId = :modelInstanceId")})
public class TimerNotification extends AbstractEntity {

    public static final String FIND_ALL = "TimerNotification.findAll";

    public static final String FIND_ALL_BY_MODEL_INSTANCE_ID =
            "TimerNotification.findAllByModelInstanceId";

    // Runs as a bulk JPQL delete, so it is issued with executeUpdate rather than getResultList.
    public static final String DELETE_ALL_BY_MODEL_INSTANCE_ID =
            "TimerNotification.deleteAllByModelInstanceId";

    // Both the id and the date are nullable and can be changed through setters.
    @Column(name = "INSTANCE_ID")
    @SimpleForeignKey(referencedClass = ModelInstanceEntity.class)
    private Long modelInstanceId;

    @Column
    @Temporal(TemporalType.TIMESTAMP)
    private Date notificationDate;

    // Public no-argument constructor for JPA, to be used together with the setters.
    public TimerNotification() {
    }

    // The Date is stored as given, with no copy made.
    public TimerNotification(Long modelInstanceId, Date notificationDate) {
        this.modelInstanceId = modelInstanceId;
        this.notificationDate = notificationDate;
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public void setModelInstanceId(Long modelInstanceId) {
        this.modelInstanceId = modelInstanceId;
    }

    public Date getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(Date notificationDate) {
        this.notificationDate = notificationDate;
    }
}

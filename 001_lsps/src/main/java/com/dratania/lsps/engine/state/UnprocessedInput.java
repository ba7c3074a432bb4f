/*
 * Persists one communication unit that could not be handled right away, keyed by the receiving
 * model instance id. The sender and receiver ids are taken from the unit at construction, and the
 * receive date is copied in and out.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.engine.comm.CommunicationUnit;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity representing a single unprocessed input for model instance. This may contain input received
 * while the engine was suspended or input received while a single model instance was under
 * transaction. 
 *
 */
@Entity
@NamedQueries(
    {@NamedQuery(
        name = UnprocessedInput.FIND_BY_RECEIVER, 
        query = "select ui from UnprocessedInput ui where ui.receiver=:receiver " +
                "order by inputDate")})
public class UnprocessedInput extends AbstractEntity {

    // Returns a receiver's pending inputs with the earliest inputDate first.
    public static final String FIND_BY_RECEIVER =
        "UnprocessedInput.findByReceiver";

    @Column(nullable = false)
    private Long receiver;

    @Column(nullable = true)
    private Long sender;
    
    // The whole CommunicationUnit is stored as a large object, using the same size limit as
    // RollbackItem data.
    @Lob
    @Column(length = RollbackItem.MAX_DATA_LENGTH) 
    private CommunicationUnit inputData;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(nullable = false)
    private Date inputDate;

    // No-argument constructor for JPA.
    public UnprocessedInput() {
    }

    // inputData and its receiver must be non-null, and the receiver id fills a non-null column. A
    // unit with no sender stores a null sender.
    public UnprocessedInput(CommunicationUnit inputData, Date inputDate) {
        this.receiver = inputData.getReceiver().getModelInstanceId();
        this.sender = inputData.getSender() == null ? null : inputData.getSender().getModelInstanceId(); 
        this.inputData = inputData;
        this.inputDate = new Date(inputDate.getTime());
    }

    public Long getReceiver() {
        return receiver;
    }

    public Long getSender() {
        return sender;
    }
    
    public CommunicationUnit getInputData() {
        return inputData;
    }

    // Returns a copy, so callers cannot change the stored date.
    public Date getInputDate() {
        return new Date(inputDate.getTime());
    }
}

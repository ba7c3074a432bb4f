/*
 * Persists one failed agent or service call so that it can be inspected and sent again later. The
 * two public constructors pick the kind: AGENT records the model instance id, and SERVICE records
 * the service and method names. Both pass through one private constructor that checks the required
 * values, truncates the exception text, copies the creation date and links every error state back
 * to this item. Dates are copied on the way in and out, so callers never share a Date object with
 * the entity. Items are listed oldest first by creation date.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;
import com.dratania.lsps.engine.dto.RollbackInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity representing a single agent or service call. It stores data used for call invocation and
 * information which can be later used for repeated invocation.
 */
@Entity
@NamedQuery(name = RollbackItem.FIND_ALL, query = "select ri from RollbackItem ri order by createDate")
public class RollbackItem extends AbstractEntity {

    public static final String FIND_ALL = "RollbackItem.findAll";

    /**
     * Column size for the serialized input, 1024 * 1024 = 1,048,576. UnprocessedInput uses the
     * same limit.
     */
    public static final int MAX_DATA_LENGTH = 1024 * 1024;

    /**
     * 128 * 1024 = 131,072. It is the column size for stackTrace and also the cut-off applied in
     * truncateException.
     */
    public static final int MAX_EXCEPTION_LENGTH = 128 * 1024;

    /**
     * Fixed by whichever public constructor is used and stored as the enum's name.
     */
    @Column(nullable = false, updatable = false)
    @Enumerated(EnumType.STRING)
    private RollbackInfo.Type type;

    /**
     * Set only for AGENT items; it stays null for SERVICE items.
     */
    @Column(updatable = false)
    @SimpleForeignKey(referencedClass = ModelInstanceEntity.class)
    private Long modelInstanceId;

    /**
     * Service and method are set only for SERVICE items and are null for AGENT items.
     */
    @Column(updatable = false, length = 255)
    private String service;

    @Column(updatable = false, length = 100)
    private String method;

    @Column(updatable = false, length = 255)
    private String principalName;

    /**
     * serialized {@link com.dratania.lsps.engine.comm.CommunicationUnit} or {@link ServiceInvocation}
     */
    @Column(length = MAX_DATA_LENGTH)
    @Lob
    private byte[] inputData;

    @Column(length = MAX_EXCEPTION_LENGTH)
    @Lob
    private String stackTrace;

    @Column(nullable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;

    /**
     * The only date with a setter; it is null until one is assigned.
     */
    @Column
    @Temporal(TemporalType.TIMESTAMP)
    private Date resendDate;

    /**
     * The ErrorModelInstanceState side owns the link through its rollbackItem field, so every
     * state must have that back-reference set before it is saved.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "rollbackItem")
    private List<ErrorModelInstanceState> modelInstanceStates = new ArrayList<>();

    /**
     * No-argument constructor used by JPA.
     */
    protected RollbackItem() {
    }

    /**
     * The primitive id is boxed, and service and method are left null.
     */
    public RollbackItem(long modelInstanceId, String principalName, byte[] input, String exception,
                        List<ErrorModelInstanceState> modelInstanceStates, Date createDate) {
        this(RollbackInfo.Type.AGENT, Long.valueOf(modelInstanceId), null, null, principalName, input, exception,
                modelInstanceStates, createDate);
    }

    public RollbackItem(String service, String method, String principalName, byte[] input, String exception,
                        List<ErrorModelInstanceState> modelInstanceStates, Date createDate) {
        // Service and method are checked to be non-null before delegating, and modelInstanceId is
        // left null.
        this(RollbackInfo.Type.SERVICE, null, Assert.checkNotNull(service, "service"), Assert
                .checkNotNull(method, "method"), principalName, input, exception, modelInstanceStates, createDate);
    }

    private RollbackItem(RollbackInfo.Type type, Long modelInstanceId, String service, String method, String principalName,
                         byte[] input, String exception, List<ErrorModelInstanceState> modelInstanceStates, Date createDate) {
        this.type = type;
        this.modelInstanceId = modelInstanceId;
        this.service = service;
        this.method = method;
        this.principalName = principalName;
        // input, exception and createDate are required, while principalName may be null.
        this.inputData = Assert.checkNotNull(input, "input");
        this.stackTrace = truncateException(Assert.checkNotNull(exception, "exception"));
        // Copies the date, so a later change to the caller's Date leaves the entity unchanged.
        this.createDate = new Date(Assert.checkNotNull(createDate, "createDate").getTime());
        // The list must not be null, though it may be empty. Each state goes through
        // addModelInstanceState so that its back-reference gets set.
        for (ErrorModelInstanceState state : modelInstanceStates) {
            this.addModelInstanceState(state);
        }
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public String getService() {
        return service;
    }

    public String getMethod() {
        return method;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public Date getCreateDate() {
        return new Date(createDate.getTime());
    }

    public String getStackTrace() {
        return stackTrace;
    }

    /**
     * Example: a 200,000-character trace keeps its first 131,072 characters, while a trace of
     * exactly 131,072 characters is returned unchanged.
     */
    private String truncateException(String exception) {
        if (exception.length() > MAX_EXCEPTION_LENGTH) {
            return exception.substring(0, MAX_EXCEPTION_LENGTH);
        }

        return exception;
    }

    public byte[] getInputData() {
        // Returns the stored array itself, not a copy.
        return inputData;
    }

    public Date getResendDate() {
        return resendDate == null ? null : new Date(resendDate.getTime());
    }

    public void setResendDate(Date resendDate) {
        this.resendDate = resendDate == null ? null : new Date(resendDate.getTime());
    }

    public RollbackInfo.Type getType() {
        return type;
    }

    public List<ErrorModelInstanceState> getModelInstanceStates() {
        // Returns the live list. Adding through addModelInstanceState is what sets the
        // back-reference.
        return modelInstanceStates;
    }

    /**
     * Adds the state and points it at this item, which keeps both sides of the association in
     * step.
     */
    public void addModelInstanceState(ErrorModelInstanceState state) {
        modelInstanceStates.add(state);
        state.setRollbackItem(this);
    }
	
}

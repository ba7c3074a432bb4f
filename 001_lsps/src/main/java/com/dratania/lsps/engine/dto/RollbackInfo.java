/*
 * Records one failed operation as a read-only value: its id, its kind from the nested Type enum,
 * the model instance or service and method involved, the principal, the stack trace, the creation
 * and resend dates, and the ids of model instances linked to the error. Fields are set together by
 * the constructor or by JAXB field access.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A failed operation kept for resending: an agent invocation on a model instance or a service call.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RollbackInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * What failed: the agent handling a model instance or a service method.
     */
    public enum Type {
        /**
         * A nested enum, so other code refers to it as RollbackInfo.Type.
         */
        AGENT, SERVICE
    }

    private Long id;

    private Type type;

    /**
     * A Long that may be null; this class does not check that it, or service and method, match the
     * type.
     */
    private Long modelInstanceId;

    private String service;

    private String method;

    private String principalName;

    /**
     * The stack trace is held as one string rather than an exception object, so it serialises as
     * plain text.
     */
    private String stackTrace;

    private Date createDate;

    private Date resendDate;

    private List<Long> errorModelInstanceIds;

    /* Used by JAXB */
    protected RollbackInfo() {
    }

    public RollbackInfo(final Long id, final Type type, final Long modelInstanceId, final String service,
            final String method, final String principalName, final String stackTrace, final Date createDate,
            final Date resendDate, final List<Long> errorModelInstanceIds) {
        this.id = id;
        this.type = type;
        this.modelInstanceId = modelInstanceId;
        this.service = service;
        this.method = method;
        this.principalName = principalName;
        this.stackTrace = stackTrace;
        this.createDate = createDate;
        this.resendDate = resendDate;
        this.errorModelInstanceIds = errorModelInstanceIds;
    }

    public Long getId() {
        return id;
    }

    public Type getType() {
        return type;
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

    public String getStackTrace() {
        return stackTrace;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getResendDate() {
        return resendDate;
    }

    public List<Long> getErrorModelInstanceIds() {
        return errorModelInstanceIds;
    }
}

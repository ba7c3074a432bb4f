/*
 * Carries one web service request handler record out of the engine. It holds the ids that tie it
 * to a model instance and a task, the operation and service it serves, the request and response
 * with their headers, the times it was created, received and finished, and three outcome flags.
 * One constructor sets all fields, and the class only reads them afterwards. The protected
 * no-argument constructor exists for JAXB, which fills the fields directly.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A web service request handler: a task waiting for a request to its operation, and the exchange
 * once it came.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WsRequestHandler implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Ids and flags use boxed types, so each one may be null; a caller that unboxes a getter
     * result must check for null first.
     */
    private Long id;

    private Long modelInstanceId;

    private Long taskId;

    private String operationURI;

    private String serviceName;

    private Date created;

    private String request;

    private byte[] requestHeaders;

    private Date requestReceived;

    private String response;

    private byte[] responseHeaders;

    private Date finished;

    /**
     * timedOut, error and terminated are three separate flags rather than one state, so any
     * combination the constructor receives is kept as given.
     */
    private Boolean timedOut;

    private Boolean error;

    private Boolean terminated;

    /* Used by JAXB */
    protected WsRequestHandler() {
    }

    /**
     * Takes every field in declaration order and stores each argument as given, with no checks.
     * The stored Date and byte array objects are the very ones passed in.
     */
    public WsRequestHandler(final Long id, final Long modelInstanceId, final Long taskId,
            final String operationURI, final String serviceName, final Date created, final String request,
            final byte[] requestHeaders, final Date requestReceived, final String response,
            final byte[] responseHeaders, final Date finished, final Boolean timedOut, final Boolean error,
            final Boolean terminated) {
        this.id = id;
        this.modelInstanceId = modelInstanceId;
        this.taskId = taskId;
        this.operationURI = operationURI;
        this.serviceName = serviceName;
        this.created = created;
        this.request = request;
        this.requestHeaders = requestHeaders;
        this.requestReceived = requestReceived;
        this.response = response;
        this.responseHeaders = responseHeaders;
        this.finished = finished;
        this.timedOut = timedOut;
        this.error = error;
        this.terminated = terminated;
    }

    public Long getId() {
        return id;
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getOperationURI() {
        return operationURI;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Date getCreated() {
        return created;
    }

    public String getRequest() {
        return request;
    }

    public byte[] getRequestHeaders() {
        return requestHeaders;
    }

    public Date getRequestReceived() {
        return requestReceived;
    }

    public String getResponse() {
        return response;
    }

    public byte[] getResponseHeaders() {
        return responseHeaders;
    }

    public Date getFinished() {
        return finished;
    }

    public Boolean getTimedOut() {
        return timedOut;
    }

    public Boolean getError() {
        return error;
    }

    public Boolean getTerminated() {
        return terminated;
    }
}

/*
 * Persists one web service request handler for a task in a model instance. It records the
 * operation and service handled, the request and response text with their headers, and the times
 * the handler was created, received its request and finished. The identity fields are fixed at
 * insert, while the request, response, timestamps and the timed-out, error and terminated flags
 * can change afterwards. A handler is open while its finished time is still null, and the named
 * task query relies on that.
 */
package com.dratania.lsps.wsserver.entity;

import com.dratania.lsps.common.VersionedAbstractEntity;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.NamedQuery;

import org.hibernate.annotations.Index;
import org.hibernate.annotations.Table;

/**
 * Represents a Web service operation
 */
@Table(appliesTo = "LSPS_WS_REQUEST_HANDLERS",
		indexes = {
				@Index(name = "IDX_WSRH_001", columnNames = { "OPERATION_URI", "REQUEST_RECEIVED", "IS_TERMINATED", "MODEL_INSTANCE_ID" }),
				@Index(name = "IDX_WSRH_002", columnNames = { "MODEL_INSTANCE_ID", "TASK_ID" })
		})
@NamedQuery(name = WsRequestHandler.FIND_BY_TASK, query = "select id from WsRequestHandler where modelInstanceId = :modelInstanceId and taskId = :taskId and finished is null")
@Entity
public class WsRequestHandler extends VersionedAbstractEntity {

	// Named query that returns the ids of unfinished handlers for a model instance and task; the
	// MODEL_INSTANCE_ID, TASK_ID index backs it.
	public static final String FIND_BY_TASK = "WsRequestHandler.findByTask";

	// Because updatable is false, this column and the other fixed ones are written only on insert;
	// changing them later through a setter leaves the row unchanged.
	@SimpleForeignKey(referencedClass = ModelInstanceEntity.class)
	@Column(updatable = false)
	private Long modelInstanceId;
	@Column(updatable = false)
	private Long taskId;

	@Column(nullable = false, updatable = false)
	private String operationUri;
	@Column(updatable = false)
	private String serviceName;

	@Column(nullable = false, updatable = false)
	private java.util.Date created;

	// The request text has a declared length of 10 * 1024 * 1024 = 10,485,760 characters and is
	// kept as a large object; the DAO's request pattern filter searches it.
	@Lob
	@Column(length = 10 * 1024 * 1024)
	private String request;
	// The DAO treats a null value here as a request that has not yet been received.
	@Column
	private Date requestReceived;

	@Lob
	@Column(length = 10 * 1024 * 1024)
	private String response;
	// A null value marks the handler as still open, and FIND_BY_TASK matches only such rows.
	@Column
	private java.util.Date finished;
	@Column(nullable = false)
	private boolean timedOut;
	@Column(nullable = false)
	private boolean error;
	// Maps to the column is_terminated, which the IDX_WSRH_001 index lists as IS_TERMINATED.
	@Column(name = "is_terminated", nullable = false)
	private boolean terminated;

	// The headers are raw bytes with a declared length of 10 * 1024 = 10,240; the full constructor
	// does not set them, so they stay null until their setters are called.
	@Lob
	@Column(length = 10 * 1024)
	private byte[] requestHeaders;

	@Lob
	@Column(length = 10 * 1024)
	private byte[] responseHeaders;

	public WsRequestHandler() {
	}

	// Fills every column except the two header arrays, passing each value through its setter.
	public WsRequestHandler(Long id, Long modelInstanceId, Long taskId, String operationURI, String serviceName, java.util.Date created, String request, Date requestReceived, String response, java.util.Date finished, boolean timedOut, boolean error, boolean terminated) {
		setId(id);
		setModelInstanceId(modelInstanceId);
		setTaskId(taskId);
		setOperationURI(operationURI);
		setServiceName(serviceName);
		setCreated(created);
		setRequest(request);
		setRequestReceived(requestReceived);
		setResponse(response);
		setFinished(finished);
		setTimedOut(timedOut);
		setError(error);
		setTerminated(terminated);
	}

	public Long getModelInstanceId() {
		return this.modelInstanceId;
	}

	public void setModelInstanceId(Long modelInstanceId) {
		this.modelInstanceId = modelInstanceId;
	}

	public Long getTaskId() {
		return this.taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public String getOperationURI() {
		return this.operationUri;
	}

	public void setOperationURI(String operationURI) {
		this.operationUri = operationURI;
	}

	public String getServiceName() {
		return this.serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public java.util.Date getCreated() {
		return this.created;
	}

	public void setCreated(java.util.Date created) {
		this.created = created;
	}

	public String getRequest() {
		return this.request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getResponse() {
		return this.response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public java.util.Date getFinished() {
		return this.finished;
	}

	public void setFinished(java.util.Date finished) {
		this.finished = finished;
	}

	public Date getRequestReceived() {
		return requestReceived;
	}

	public void setRequestReceived(Date requestReceived) {
		this.requestReceived = requestReceived;
	}

	public boolean getTimedOut() {
		return this.timedOut;
	}

	public void setTimedOut(boolean timedOut) {
		this.timedOut = timedOut;
	}

	public boolean getError() {
		return this.error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public boolean isTerminated() {
		return terminated;
	}

	public void setTerminated(boolean terminated) {
		this.terminated = terminated;
	}

	public byte[] getRequestHeaders() {
		return requestHeaders;
	}

	public void setRequestHeaders(byte[] requestHeaders) {
		this.requestHeaders = requestHeaders;
	}

	public byte[] getResponseHeaders() {
		return responseHeaders;
	}

	public void setResponseHeaders(byte[] responseHeaders) {
		this.responseHeaders = responseHeaders;
	}

}

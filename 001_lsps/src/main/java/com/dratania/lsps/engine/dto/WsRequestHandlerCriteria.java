/*
 * Collects optional filters for a query over web service request handlers, plus the paging
 * inherited from PagingCriteria and an optional ordering. Each filter is a nullable field with a
 * plain getter and setter. A caller builds criteria by creating an empty instance and setting only
 * the values it needs. This class does no checking, defaulting or combining: each setter stores
 * its argument unchanged, and the code that reads the getters decides how the values apply.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Filters of the web service request handlers; request and response patterns are SQL like patterns
 * matched ignoring case.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WsRequestHandlerCriteria extends PagingCriteria {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long modelInstanceId;

    private String operationURI;

    private String serviceName;

    /**
     * createdFrom and createdTo are stored independently, and nothing here relates them. A caller
     * may set one end alone, or a From value later than the To value, and it is kept as given. The
     * same holds for the requestReceived and finished pairs.
     */
    private Date createdFrom;

    private Date createdTo;

    /**
     * Stored unchanged. As an SQL like pattern matched ignoring case, %order% would for example
     * select requests that contain Order or ORDER anywhere.
     */
    private String requestPattern;

    private Date requestReceivedFrom;

    private Date requestReceivedTo;

    private String responsePattern;

    private Date finishedFrom;

    private Date finishedTo;

    /**
     * requestReceived, finished, error, timedOut and terminated are Boolean rather than boolean,
     * so a caller can leave one null, which is distinct from false.
     */
    private Boolean requestReceived;

    private Boolean finished;

    private Boolean error;

    private Boolean timedOut;

    private Boolean terminated;

    /**
     * Stays null unless setOrdering is called, because the constructor sets nothing. Paging fields
     * live in PagingCriteria and are separate from this ordering.
     */
    private WsRequestHandlerOrdering ordering;

    /**
     * Public and empty, so JAXB and callers alike start with every filter null.
     */
    public WsRequestHandlerCriteria() {
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public Long getModelInstanceId() {
        return modelInstanceId;
    }

    public void setModelInstanceId(final Long modelInstanceId) {
        this.modelInstanceId = modelInstanceId;
    }

    public String getOperationURI() {
        return operationURI;
    }

    public void setOperationURI(final String operationURI) {
        this.operationURI = operationURI;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(final String serviceName) {
        this.serviceName = serviceName;
    }

    public Date getCreatedFrom() {
        return createdFrom;
    }

    public void setCreatedFrom(final Date createdFrom) {
        this.createdFrom = createdFrom;
    }

    public Date getCreatedTo() {
        return createdTo;
    }

    public void setCreatedTo(final Date createdTo) {
        this.createdTo = createdTo;
    }

    public String getRequestPattern() {
        return requestPattern;
    }

    public void setRequestPattern(final String requestPattern) {
        this.requestPattern = requestPattern;
    }

    public Date getRequestReceivedFrom() {
        return requestReceivedFrom;
    }

    public void setRequestReceivedFrom(final Date requestReceivedFrom) {
        this.requestReceivedFrom = requestReceivedFrom;
    }

    public Date getRequestReceivedTo() {
        return requestReceivedTo;
    }

    public void setRequestReceivedTo(final Date requestReceivedTo) {
        this.requestReceivedTo = requestReceivedTo;
    }

    public String getResponsePattern() {
        return responsePattern;
    }

    public void setResponsePattern(final String responsePattern) {
        this.responsePattern = responsePattern;
    }

    public Date getFinishedFrom() {
        return finishedFrom;
    }

    public void setFinishedFrom(final Date finishedFrom) {
        this.finishedFrom = finishedFrom;
    }

    public Date getFinishedTo() {
        return finishedTo;
    }

    public void setFinishedTo(final Date finishedTo) {
        this.finishedTo = finishedTo;
    }

    public Boolean getRequestReceived() {
        return requestReceived;
    }

    public void setRequestReceived(final Boolean requestReceived) {
        this.requestReceived = requestReceived;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(final Boolean finished) {
        this.finished = finished;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(final Boolean error) {
        this.error = error;
    }

    public Boolean getTimedOut() {
        return timedOut;
    }

    public void setTimedOut(final Boolean timedOut) {
        this.timedOut = timedOut;
    }

    public Boolean getTerminated() {
        return terminated;
    }

    public void setTerminated(final Boolean terminated) {
        this.terminated = terminated;
    }

    public WsRequestHandlerOrdering getOrdering() {
        return ordering;
    }

    public void setOrdering(final WsRequestHandlerOrdering ordering) {
        this.ordering = ordering;
    }
}

/*
 * Collects, as a mutable bean, the filters and ordering for a query over rollback infos, with
 * paging inherited from PagingCriteria. A caller builds it with the public no-argument constructor
 * and sets only what it needs. Object-typed fields stay null until set, and the three case flags
 * start false. No field is validated or cross-checked here.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Filters of the rollback infos (failed operations); patterns are SQL like patterns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RollbackInfoCriteria extends PagingCriteria {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed so that it can be left null.
     */
    private Long id;

    /**
     * A Long, like RollbackInfo.getModelInstanceId, so it too can be left null.
     */
    private Long modelInstanceId;

    /**
     * Each of the three patterns, for service, method and exception, is paired with its own
     * case-insensitivity flag, set separately.
     */
    private String servicePattern;

    private boolean servicePatternCaseInsensitive;

    private String methodPattern;

    private boolean methodPatternCaseInsensitive;

    private String exceptionPattern;

    private boolean exceptionPatternCaseInsensitive;

    /**
     * A Boolean rather than a boolean, so it can be null, its default, besides true and false.
     */
    private Boolean resent;

    /**
     * resendFrom and resendTo, like createdFrom and createdTo, form one of two independent date
     * ranges; this class does not check that a from date lies before its to date.
     */
    private Date resendFrom;

    private Date resendTo;

    private Date createdFrom;

    private Date createdTo;

    /**
     * Null until setOrdering is called.
     */
    private RollbackInfoOrdering ordering;

    /**
     * Public so that callers outside the package can create empty criteria and fill them through
     * the setters.
     */
    public RollbackInfoCriteria() {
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

    public String getServicePattern() {
        return servicePattern;
    }

    public void setServicePattern(final String servicePattern) {
        this.servicePattern = servicePattern;
    }

    public boolean isServicePatternCaseInsensitive() {
        return servicePatternCaseInsensitive;
    }

    public void setServicePatternCaseInsensitive(final boolean servicePatternCaseInsensitive) {
        this.servicePatternCaseInsensitive = servicePatternCaseInsensitive;
    }

    public String getMethodPattern() {
        return methodPattern;
    }

    public void setMethodPattern(final String methodPattern) {
        this.methodPattern = methodPattern;
    }

    public boolean isMethodPatternCaseInsensitive() {
        return methodPatternCaseInsensitive;
    }

    public void setMethodPatternCaseInsensitive(final boolean methodPatternCaseInsensitive) {
        this.methodPatternCaseInsensitive = methodPatternCaseInsensitive;
    }

    public String getExceptionPattern() {
        return exceptionPattern;
    }

    public void setExceptionPattern(final String exceptionPattern) {
        this.exceptionPattern = exceptionPattern;
    }

    public boolean isExceptionPatternCaseInsensitive() {
        return exceptionPatternCaseInsensitive;
    }

    public void setExceptionPatternCaseInsensitive(final boolean exceptionPatternCaseInsensitive) {
        this.exceptionPatternCaseInsensitive = exceptionPatternCaseInsensitive;
    }

    public Boolean getResent() {
        return resent;
    }

    public void setResent(final Boolean resent) {
        this.resent = resent;
    }

    public Date getResendFrom() {
        return resendFrom;
    }

    public void setResendFrom(final Date resendFrom) {
        this.resendFrom = resendFrom;
    }

    public Date getResendTo() {
        return resendTo;
    }

    public void setResendTo(final Date resendTo) {
        this.resendTo = resendTo;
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

    public RollbackInfoOrdering getOrdering() {
        return ordering;
    }

    public void setOrdering(final RollbackInfoOrdering ordering) {
        this.ordering = ordering;
    }
}

/*
 * Mutable query object for Log entries: each filter field has a plain getter and setter, and the
 * paging comes from PagingCriteria.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Filters of the logs; the description pattern is an SQL like pattern.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LogCriteria extends PagingCriteria {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long modelInstanceId;

    private String descriptionPattern;

    /**
     * Primitive, so it defaults to false, a case-sensitive match, when never set.
     */
    private boolean descriptionPatternCaseInsensitive;

    /**
     * Boxed, so it can stay null when no level is set; Log.logLevel is a plain int.
     */
    private Integer minLevel;

    /**
     * Both date bounds are stored and returned as the same Date objects the caller passed.
     */
    private Date logDateFrom;

    private Date logDateTo;

    /**
     * Null until set; an ordering names one LogColumn and a direction.
     */
    private LogOrdering ordering;

    /**
     * Every filter field starts null, or false for the case flag.
     */
    public LogCriteria() {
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

    public String getDescriptionPattern() {
        return descriptionPattern;
    }

    public void setDescriptionPattern(final String descriptionPattern) {
        this.descriptionPattern = descriptionPattern;
    }

    public boolean isDescriptionPatternCaseInsensitive() {
        return descriptionPatternCaseInsensitive;
    }

    public void setDescriptionPatternCaseInsensitive(final boolean descriptionPatternCaseInsensitive) {
        this.descriptionPatternCaseInsensitive = descriptionPatternCaseInsensitive;
    }

    public Integer getMinLevel() {
        return minLevel;
    }

    public void setMinLevel(final Integer minLevel) {
        this.minLevel = minLevel;
    }

    public Date getLogDateFrom() {
        return logDateFrom;
    }

    public void setLogDateFrom(final Date logDateFrom) {
        this.logDateFrom = logDateFrom;
    }

    public Date getLogDateTo() {
        return logDateTo;
    }

    public void setLogDateTo(final Date logDateTo) {
        this.logDateTo = logDateTo;
    }

    public LogOrdering getOrdering() {
        return ordering;
    }

    public void setOrdering(final LogOrdering ordering) {
        this.ordering = ordering;
    }
}

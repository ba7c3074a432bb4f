/*
 * Mutable query object for model instances: filters each have a getter and setter, paging comes
 * from PagingCriteria, and the copy constructor makes a second criteria that shares the
 * collections of the first. Set and map fields start empty rather than null, so callers can add to
 * them through the getters or through setParameterPattern.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Filters of the model instances. Parameter patterns are SQL like patterns of property name and
 * value; the filter expression is evaluated on each instance found by the other filters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstanceCriteria extends PagingCriteria {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed and null until set, like modelId, the name patterns and the dates.
     */
    private Long id;

    /**
     * Starts as an empty HashSet, so a caller can add ids through getIncludeIds without setting a
     * set first; excludeIds and states start the same way.
     */
    private Set<Long> includeIds = new HashSet<Long>();

    private Set<Long> excludeIds = new HashSet<Long>();

    private Long modelId;

    private Set<ModelInstanceState> states = new HashSet<ModelInstanceState>();

    /**
     * LinkedHashMap keeps the patterns in the order their property names were first added, one
     * value pattern per name.
     */
    private Map<String, String> parameterPatterns = new LinkedHashMap<String, String>();

    private String modelNamePattern;

    private String modelVersionPattern;

    private Date createFrom;

    private Date createTo;

    private Date finishedFrom;

    private Date finishedTo;

    /**
     * Primitive, so it is false unless set.
     */
    private boolean includeProperties;

    private String filterExpression;

    private ModelInstanceOrdering ordering;

    public ModelInstanceCriteria() {
    }

    /**
     * Copies the filters and the paging; collections and dates are shared with the source.
     */
    public ModelInstanceCriteria(final ModelInstanceCriteria other) {
        // Paging is copied by value through the superclass constructor from the source's index and
        // count.
        super(other.getIndex(), other.getCount());
        this.id = other.id;
        // Sets and the map are shared, not copied: adding an id to getIncludeIds or calling
        // setParameterPattern on the copy also changes the source, and the reverse.
        this.includeIds = other.includeIds;
        this.excludeIds = other.excludeIds;
        this.modelId = other.modelId;
        this.states = other.states;
        this.parameterPatterns = other.parameterPatterns;
        this.modelNamePattern = other.modelNamePattern;
        this.modelVersionPattern = other.modelVersionPattern;
        this.createFrom = other.createFrom;
        this.createTo = other.createTo;
        this.finishedFrom = other.finishedFrom;
        this.finishedTo = other.finishedTo;
        this.includeProperties = other.includeProperties;
        this.filterExpression = other.filterExpression;
        this.ordering = other.ordering;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public Set<Long> getIncludeIds() {
        return includeIds;
    }

    /**
     * Replaces the set reference; passing null leaves getIncludeIds returning null instead of an
     * empty set.
     */
    public void setIncludeIds(final Set<Long> includeIds) {
        this.includeIds = includeIds;
    }

    public Set<Long> getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(final Set<Long> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(final Long modelId) {
        this.modelId = modelId;
    }

    public Set<ModelInstanceState> getStates() {
        return states;
    }

    public void setStates(final Set<ModelInstanceState> states) {
        this.states = states;
    }

    /**
     * Adds a filter on a model instance property; an instance must match all of them.
     */
    public void setParameterPattern(final String name, final String valuePattern) {
        // Putting a name already present replaces its pattern and keeps its place in the order;
        // e.g. setting name a, then b, then a again leaves a first with the last pattern.
        this.parameterPatterns.put(name, valuePattern);
    }

    public Map<String, String> getParameterPatterns() {
        return parameterPatterns;
    }

    public void setParameterPatterns(final Map<String, String> parameterPatterns) {
        // Later setParameterPattern calls write into the map given here, so it must be mutable and
        // non-null or they throw.
        this.parameterPatterns = parameterPatterns;
    }

    public String getModelNamePattern() {
        return modelNamePattern;
    }

    public void setModelNamePattern(final String modelNamePattern) {
        this.modelNamePattern = modelNamePattern;
    }

    public String getModelVersionPattern() {
        return modelVersionPattern;
    }

    public void setModelVersionPattern(final String modelVersionPattern) {
        this.modelVersionPattern = modelVersionPattern;
    }

    public Date getCreateFrom() {
        return createFrom;
    }

    public void setCreateFrom(final Date createFrom) {
        this.createFrom = createFrom;
    }

    public Date getCreateTo() {
        return createTo;
    }

    public void setCreateTo(final Date createTo) {
        this.createTo = createTo;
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

    public boolean isIncludeProperties() {
        return includeProperties;
    }

    public void setIncludeProperties(final boolean includeProperties) {
        this.includeProperties = includeProperties;
    }

    public String getFilterExpression() {
        return filterExpression;
    }

    /**
     * Stored as text; nothing here parses or checks it.
     */
    public void setFilterExpression(final String filterExpression) {
        this.filterExpression = filterExpression;
    }

    public ModelInstanceOrdering getOrdering() {
        return ordering;
    }

    public void setOrdering(final ModelInstanceOrdering ordering) {
        this.ordering = ordering;
    }
}

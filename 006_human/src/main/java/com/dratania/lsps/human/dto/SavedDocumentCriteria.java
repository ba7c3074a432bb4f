/*
 * Collects the filters for a saved document search on top of the paging index and count from
 * PagingCriteria. The filters are the creator, a title pattern with a case flag, a save date
 * range, whether to load content, and one ordering. The copy constructor copies each field
 * reference, so the copy shares the Date objects and the ordering with its source.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Criteria for searching in SavedDocument table
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SavedDocumentCriteria extends PagingCriteria {

    private static final long serialVersionUID = 1L;

    private String createdBy;

    private String titlePattern;

    private Date savedFrom;

    private Date savedTo;

    /**
     * Defaults to false, and the copy constructor carries it over.
     */
    private boolean titlePatternCaseInsensitive = false;

    /**
     * Indicates whether the designated document's content should be loaded
     * from a document. Using true for this indicator may cause poor performance
     * for a bulk search.
     */
    private Boolean includeContent = false;

    /**
     * Null means no ordering was requested. The column setters produce this value when they are
     * given a null column.
     */
    private SavedDocumentOrdering ordering;

    public SavedDocumentCriteria() {
        super();
    }

    public SavedDocumentCriteria(final int count) {
        super(count);
    }

    public SavedDocumentCriteria(final int index, final int count) {
        super(index, count);
    }

    /**
     * Takes the paging values through the other instance's getters and reads the filters directly
     * from its private fields. The Date and ordering objects are shared with the other instance,
     * not cloned.
     */
    public SavedDocumentCriteria(final SavedDocumentCriteria other) {
        super(other.getIndex(), other.getCount());
        this.createdBy = other.createdBy;
        this.titlePattern = other.titlePattern;
        this.titlePatternCaseInsensitive = other.titlePatternCaseInsensitive;
        this.savedFrom = other.savedFrom;
        this.savedTo = other.savedTo;
        this.includeContent = other.includeContent;
        this.ordering = other.ordering;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
    }

    public String getTitlePattern() {
        return titlePattern;
    }

    public void setTitlePattern(final String titlePattern) {
        // An empty string is stored as null, so an empty pattern and no pattern look the same to
        // later calls of getTitlePattern. For example, setTitlePattern("") leaves the field null.
        this.titlePattern = "".equals(titlePattern) ? null : titlePattern;
    }

    public boolean isTitlePatternCaseInsensitive() {
        return titlePatternCaseInsensitive;
    }

    public void setTitlePatternCaseInsensitive(boolean titlePatternCaseInsensitive) {
        this.titlePatternCaseInsensitive = titlePatternCaseInsensitive;
    }

    public Date getSavedFrom() {
        return savedFrom;
    }

    public void setSavedFrom(final Date savedFrom) {
        this.savedFrom = savedFrom;
    }

    public Date getSavedTo() {
        return savedTo;
    }

    public void setSavedTo(final Date savedTo) {
        this.savedTo = savedTo;
    }

    public boolean isIncludeContent() {
        // Unboxes the Boolean field, which starts as false and is set here only from a primitive.
        return includeContent;
    }

    public void setIncludeContent(final boolean includeContent) {
        this.includeContent = includeContent;
    }

    public void setOrdering(final SavedDocumentOrdering ordering) {
        this.ordering = ordering;
    }

    public void setOrdering(final SavedDocumentColumn column) {
        // Shorthand for ascending order on the given column.
        setOrdering(column, OrderDirection.ASCENDING);
    }

    public void setOrdering(final SavedDocumentColumn column, final OrderDirection direction) {
        // A null column clears the ordering instead of building one with no column. For example,
        // setOrdering(null, OrderDirection.DESCENDING) leaves ordering null, and the direction is
        // dropped.
        this.ordering = column == null ? null : new SavedDocumentOrdering(column, direction);
    }

    public SavedDocumentOrdering getOrdering() {
        return ordering;
    }

}

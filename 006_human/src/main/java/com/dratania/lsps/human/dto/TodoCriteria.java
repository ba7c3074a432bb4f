package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TodoCriteria extends PagingCriteria implements TodoIncludes {
  private static final long serialVersionUID = 1L;

  private Long modelInstanceId;
  @XmlElement(name = "status")
  private Set<TodoStatus> statuses = EnumSet.allOf(TodoStatus.class);
  private String type;
  private String titlePattern;
  private boolean titlePatternCaseInsensitive = false;
  /**
   * These flags are boxed but read through primitive getters, so the false defaults keep a new
   * object from unboxing null.
   */
  private Boolean includeContent = false;
  private Boolean includePerformers = false;
  private Boolean orphaned = false;
  private String rejectedBy;
  private String interruptionReason;
  private boolean interruptionReasonCaseInsensitive = false;

  /**
   * Null while no ordering is set; setOrdering with a null column puts it back to null.
   */
  private TodoOrdering ordering;

  private Date issuedDateFrom;
  private Date issuedDateTo;
  private Long id;

  private String allocatedToLoginAndFullName;

  private String taskNamespace;

  private Date finishedFrom;
  private Date finishedTo;

  public TodoCriteria() {
    super();
  }

  public TodoCriteria(int count) {
    super(count);
  }

  public TodoCriteria(int index, int count) {
    super(index, count);
  }

  /**
   * Gives the copy a fresh EnumSet, so changing the copy's statuses leaves c unchanged; the Date
   * fields still refer to the same objects as in c.
   */
  public TodoCriteria(TodoCriteria c) {
    super(c.getIndex(), c.getCount());
    modelInstanceId = c.modelInstanceId;
    statuses = EnumSet.copyOf(c.statuses);
    type = c.type;
    titlePattern = c.titlePattern;
    includeContent = c.includeContent;
    includePerformers = c.includePerformers;
    orphaned = c.orphaned;
    rejectedBy = c.rejectedBy;
    interruptionReason = c.interruptionReason;
    ordering = c.ordering;
    titlePatternCaseInsensitive = c.titlePatternCaseInsensitive;
    interruptionReasonCaseInsensitive = c.interruptionReasonCaseInsensitive;
    issuedDateFrom = c.issuedDateFrom;
    issuedDateTo = c.issuedDateTo;
    id = c.id;
    allocatedToLoginAndFullName = c.allocatedToLoginAndFullName;
    taskNamespace = c.taskNamespace;
    finishedFrom = c.finishedFrom;
    finishedTo = c.finishedTo;
  }

  public Long getModelInstanceId() {
    return modelInstanceId;
  }

  public void setModelInstanceId(Long value) {
    this.modelInstanceId = value;
  }

  /**
   * A read-only view, so the filter changes only through setStatuses.
   */
  public Set<TodoStatus> getStatuses() {
    return Collections.unmodifiableSet(statuses);
  }

  /**
   * Refills the existing set instead of replacing the field; null leaves it empty, e.g.
   * setStatuses(null) on a new criteria drops all statuses.
   */
  public void setStatuses(Set<TodoStatus> values) {
    statuses.clear();
    if (values != null) {
      statuses.addAll(values);
    }
  }

  public String getType() {
    return type;
  }

  public void setType(String value) {
    // An empty string becomes null, but a blank such as " " is kept as given.
    type = "".equals(value) ? null : value;
  }

  public String getTitlePattern() {
    return titlePattern;
  }

  public void setTitlePattern(String value) {
    titlePattern = "".equals(value) ? null : value;
  }

  public boolean isTitlePatternCaseInsensitive() {
    return titlePatternCaseInsensitive;
  }

  public void setTitlePatternCaseInsensitive(boolean value) {
    titlePatternCaseInsensitive = value;
  }

  @Override
  public boolean isIncludeContent() {
    return includeContent;
  }

  public void setIncludeContent(boolean value) {
    includeContent = value;
  }

  @Override
  public boolean isIncludePerformers() {
    return includePerformers;
  }

  /**
   * Returns this so calls can be chained; the other setters return void.
   */
  public TodoCriteria setIncludePerformers(boolean value) {
    includePerformers = value;
    return this;
  }

  public boolean isOrphaned() {
    return orphaned;
  }

  public void setOrphaned(boolean value) {
    orphaned = value;
  }

  public String getRejectedBy() {
    return rejectedBy;
  }

  public void setRejectedBy(String value) {
    rejectedBy = value;
  }

  public String getInterruptionReason() {
    return interruptionReason;
  }

  public void setInterruptionReason(String value) {
    // Same empty-to-null rule as setType, while setRejectedBy above stores an empty string as
    // given.
    interruptionReason = "".equals(value) ? null : value;
  }

  public boolean isInterruptionReasonCaseInsensitive() {
    return interruptionReasonCaseInsensitive;
  }

  public void setInterruptionReasonCaseInsensitive(boolean value) {
    interruptionReasonCaseInsensitive = value;
  }

  /* order */
  public void setOrdering(TodoOrdering o) {
    ordering = o;
  }

  public void setOrdering(TodoColumn o) {
    // Defaults the direction to OrderDirection.ASCENDING.
    setOrdering(o, OrderDirection.ASCENDING);
  }

  public void setOrdering(TodoColumn o, OrderDirection direction) {
    ordering = o == null ? null : new TodoOrdering(o, direction);
  }

  public TodoOrdering getOrdering() {
    return ordering;
  }

  public Date getIssuedFrom() {
    return issuedDateFrom;
  }

  public void setIssuedFrom(Date issuedDateFrom) {
    this.issuedDateFrom = issuedDateFrom;
  }

  public void setIssuedTo(Date issuedDateTo) {
    this.issuedDateTo = issuedDateTo;
  }

  public Date getIssuedTo() {
    return issuedDateTo;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getId() {
    return id;
  }

  public String getAllocatedToLoginAndFullName() {
    return allocatedToLoginAndFullName;
  }

  public void setAllocatedToLoginAndFullName(String allocatedTo) {
    this.allocatedToLoginAndFullName = allocatedTo;
  }

  public void setTaskNamespace(String value) {
    taskNamespace = value;
  }

  public String getTaskNamespace() {
    return taskNamespace;
  }

  public void setFinishedFrom(Date from) {
    finishedFrom = from;
  }

  public Date getFinishedFrom() {
    return finishedFrom;
  }

  public void setFinishedTo(Date to) {
    finishedTo = to;
  }

  public Date getFinishedTo() {
    return finishedTo;
  }

}

package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.query.PagingCriteria;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TodoListCriteria extends PagingCriteria implements TodoIncludes {
  private static final long serialVersionUID = 1L;

  private boolean includeContent = false;
  private boolean includePerformers = false;
  private boolean includeSubstituted = true;
  private boolean includeAllocatedByOthers = false;
  private String titlePattern;
  private boolean titlePatternCaseInsensitive = false;

  public TodoListCriteria() {
    super();
  }

  public TodoListCriteria(int count) {
    super(count);
  }

  public TodoListCriteria(int index, int count) {
    super(index, count);
  }

  public void setIncludeContent(boolean includeContent) {
    this.includeContent = includeContent;
  }

  @Override
  public boolean isIncludeContent() {
    return includeContent;
  }

  public void setIncludePerformers(boolean includePerformers) {
    this.includePerformers = includePerformers;
  }

  @Override
  public boolean isIncludePerformers() {
    return includePerformers;
  }

  public void setIncludeSubstituted(boolean includeSubstituted) {
    this.includeSubstituted = includeSubstituted;
  }

  public boolean isIncludeSubstituted() {
    return includeSubstituted;
  }

  public void setIncludeAllocatedByOthers(boolean includeAllocatedByOthers) {
    this.includeAllocatedByOthers = includeAllocatedByOthers;
  }

  public boolean isIncludeAllocatedByOthers() {
    return includeAllocatedByOthers;
  }

  public String getTitlePattern() {
    return titlePattern;
  }

  public void setTitlePattern(String titlePattern) {
    this.titlePattern = titlePattern;
  }

  public boolean isTitlePatternCaseInsensitive() {
    return titlePatternCaseInsensitive;
  }

  public void setTitlePatternCaseInsensitive(boolean titlePatternCaseInsensitive) {
    this.titlePatternCaseInsensitive = titlePatternCaseInsensitive;
  }

}

/*
 * Provides a form item that holds two optional sections and the data used to decide which one is
 * shown. The item has no label or help text of its own, and clone deep-copies whichever sections
 * are present. ConditionalItemData carries the show-first flag together with separate data for the
 * first and alternative sections, with value-based equals and hashCode so two data objects compare
 * by content.
 */
package com.dratania.lsps.human.formitem;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class ConditionalFormItem extends FormItem {
  private static final long serialVersionUID = 1L;
  
  private FormItem firstSection;
  private FormItem alternativeSection;
  
  /**
   * @param firstSection
   * @param alternativeSection
   */
  public ConditionalFormItem(FormItem firstSection, FormItem alternativeSection
      , boolean readOnly, Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    // Label and help text are always null, so a conditional item shows only through its sections.
    super(null, null, readOnly, refreshItems, hints);
    
    // Either section may be null; clone and callers must handle a missing section.
    this.firstSection = firstSection;
    this.alternativeSection = alternativeSection;
  }
  
  @Override
  protected Object clone() {
    // The copy from super.clone shares the section objects, so each present section is cloned in
    // turn.
    ConditionalFormItem clone = (ConditionalFormItem) super.clone();
    
    if (firstSection != null) {
      clone.firstSection = (FormItem) firstSection.clone();
    }
    
    if (alternativeSection != null) {
      clone.alternativeSection = (FormItem) alternativeSection.clone();
    }
    
    return clone;
  } //clone()
  
  public FormItem getFirstSection() {
    return firstSection;
  } //getFirstSection()
  
  public FormItem getAlternativeSection() {
    return alternativeSection;
  } //getAlternativeSection()
  
  public static class ConditionalItemData implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Selects which section is shown: true means firstSection with defaultData, false means
     * alternativeSection with alternateData.
     */
    private boolean showFirstSection;
    private final Serializable defaultData;
    private final Serializable alternateData;
    
    public ConditionalItemData(boolean showFirstSection, Serializable defaultData
        , Serializable alternateData) {
      this.showFirstSection = showFirstSection;
      this.defaultData = defaultData;
      this.alternateData = alternateData;
    }

    public boolean isShowFirstSection() {
      return showFirstSection;
    }

    /**
     * defaultData is the data for the first section, matching the naming of the getter rather than
     * the field.
     */
    public Serializable getFirstSectionData() {
      return defaultData;
    }

    public Serializable getAlternativeSectionData() {
      return alternateData;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Combines the fields with the usual 31 multiplier; null fields count as 0, and the flag
      // adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
      result = prime * result
          + ((alternateData == null) ? 0 : alternateData.hashCode());
      result = prime * result + ((defaultData == null) ? 0 : defaultData.hashCode());
      result = prime * result + (showFirstSection ? 1231 : 1237);
      return result;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (obj == null)
        return false;
      // Exact class comparison, so an instance of a subclass never equals an instance of this
      // class, even when all fields match.
      if (getClass() != obj.getClass())
        return false;
      ConditionalItemData other = (ConditionalItemData) obj;
      if (alternateData == null) {
        if (other.alternateData != null)
          return false;
      } else if (!alternateData.equals(other.alternateData))
        return false;
      if (defaultData == null) {
        if (other.defaultData != null)
          return false;
      } else if (!defaultData.equals(other.defaultData))
        return false;
      if (showFirstSection != other.showFirstSection)
        return false;
      return true;
    }
  }
}

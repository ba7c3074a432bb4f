/*
 * Describes a form widget whose value is a collection, along with the serializable state passed
 * between the form and its collection value. The widget holds a required per-entry item, an
 * optional editor item, and add/remove permissions, and clone deep-copies both items.
 * CollectionEntry pairs one entry's wrapped value and hints with an optional editor form item and
 * value, plus modified and refresh flags. CollectionValues bundles the entry list with a default
 * editor item and value for new entries, an optional current entry and index, a committing flag,
 * and an optional total that falls back to the list size.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.lang.type.ContainerType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionFormWidget extends InputFormWidget {
  private static final long serialVersionUID = 1L;
  
  /**
   * Permission flags fixed at construction; the widget only stores and reports them.
   */
  private final boolean allowAdd;
  private final boolean allowRemove;
  /**
   * Not final so clone can swap in deep copies; item is required, while editor may be null.
   */
  private FormItem item;
  private FormItem editor;

  public CollectionFormWidget(ContainerType type, String id, String label, String helpText
      , boolean readOnly, boolean allowAdd, boolean allowRemove
      , FormItemValidator validator, FormItem item, FormItem editor
      , Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    // The type is passed up as a ContainerType, which lets getType narrow it back with a cast that
    // cannot fail.
    super(id, type, label, helpText, readOnly, validator, refreshItems, hints);

    this.allowAdd = allowAdd;
    this.allowRemove = allowRemove;
    // Rejects a null item here, so every constructor path, including the copy constructor,
    // requires one.
    this.item = Assert.checkNotNull(item, "item");
    this.editor = editor;
  } //CollectionFormWidget()
  
  /**
   * Keeps every setting of the other widget except the two form items, which are replaced by the
   * given ones; the item still goes through the null check of the main constructor.
   */
  public CollectionFormWidget(CollectionFormWidget other, FormItem item, FormItem editor) {
    this(other.getType(), other.getId(), other.getLabel(), other.getHelpText(), other.isReadOnly()
        , other.isAllowAdd(), other.isAllowRemove(), other.getValidator(), item, editor
        , other.getRefreshItems(), other.getHints());
  }
  
  @Override
  protected Object clone() {
    // The copy from super.clone would otherwise share this widget's item and editor trees, so both
    // are replaced below.
    CollectionFormWidget clone = (CollectionFormWidget) super.clone();
    clone.item = (FormItem) item.clone();
    
    // The editor is optional, so it is only cloned when present.
    if (editor != null) {
      clone.editor = (FormItem) editor.clone();
    }
    
    return clone;
  } //clone()
  
  public boolean isAllowAdd() {
    return allowAdd;
  }
  
  public boolean isAllowRemove() {
    return allowRemove;
  }
  
  public FormItem getItem() {
    return item;
  }
  
  public FormItem getEditor() {
    return editor;
  }

  @Override
  public ContainerType getType() {
    return (ContainerType) super.getType();
  }
  
  /**
   * Structure representing one concrete entry of the collection.
   */
  public static class CollectionEntry implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The entry's own value and hints; both are null for entries built with the editor-only
     * constructor.
     */
    private final WrappedValue itemValue;
    private final Map<String, Serializable> itemHints;
    private boolean modified;
    private boolean refreshNeeded;
    /**
     * Pairs the editor form item with its current value; when null, getEditorValue and
     * getEditorItem both return null.
     */
    private FormItemAndValue editorItemAndValue;
    
    public CollectionEntry(WrappedValue itemValue, Map<String, Serializable> itemHints
        , FormItemAndValue editorItemAndValue, boolean modified, boolean refreshNeeded) {
      this.itemValue = itemValue;
      this.itemHints = itemHints;
      this.editorItemAndValue = editorItemAndValue;
      this.refreshNeeded = refreshNeeded;
      this.modified = modified;
    }
    
    public CollectionEntry(FormItemAndValue editorItemAndValue) {
      // A new entry starts with no item value or hints and is marked both modified and needing a
      // refresh.
      this(null, null, editorItemAndValue, true, true);
    }
    
    public WrappedValue getItemValue() {
      return itemValue;
    }
    
    public Map<String, Serializable> getItemHints() {
      return itemHints;
    }

    public WrappedValue getEditorValue() {
      // Casts the stored value to WrappedValue, so a FormItemAndValue holding any other value type
      // fails here with ClassCastException.
      return editorItemAndValue == null ? null : (WrappedValue) editorItemAndValue.getValue();
    }

    public FormItem getEditorItem() {
      return editorItemAndValue == null ? null : editorItemAndValue.getFormItem();
    }
    
    /**
     * @param editorItem
     * @param value
     */
    public void setEditorItemAndValue(FormItem editorItem, WrappedValue value) {
      // Replaces the pair as a whole; the editor item and value are always set together.
      this.editorItemAndValue = new FormItemAndValue(editorItem, value);
    }
    
    public boolean isModified() {
      return modified;
    }
    
    public boolean isRefreshNeeded() {
      return refreshNeeded;
    }
    
    public void setRefreshNeeded(boolean refreshNeeded) {
      this.refreshNeeded = refreshNeeded;
    }
    
    @Override
    public String toString() {
      // Shows the editor value when an editor pair exists, even if an item value is also set; for
      // example, an entry with both shows only the editor value.
      return editorItemAndValue != null
          ? String.valueOf(editorItemAndValue.getValue())
          : String.valueOf(itemValue);
    }
  }
  
  public static class CollectionValues implements Serializable {
    private static final long serialVersionUID = 2L;
    
    /**
     * Either a private copy of the caller's list (full constructor) or the caller's own list
     * (shorter constructors); may be null.
     */
    private final List<CollectionEntry> entries;
    private final CollectionEntry currentEntry;
    private final Integer currentEntryIndex;
    private final boolean committing;
    
    //editor item & value to be used for adding the new entry
    private final FormItemAndValue defaultItemAndValue;
    /**
     * Explicit total count; when null, getTotal uses the entry list size instead.
     */
    private final Long total;
    
    /**
     * @param entries
     * @param defaultItemAndValue
     * @param total
     */
    public CollectionValues(List<CollectionEntry> entries, FormItemAndValue defaultItemAndValue
        , CollectionEntry currentEntry, Integer currentEntryIndex
        , boolean committing, Long total) {
      // Copies the list, so later changes to the caller's list are not seen here; a null list
      // stays null.
      this.entries = entries == null ? null : new ArrayList<>(entries);
      this.defaultItemAndValue = defaultItemAndValue;
      this.currentEntry = currentEntry;
      this.currentEntryIndex = currentEntryIndex;
      this.committing = committing;
      this.total = total;
    }
    
    /**
     * @param entries
     * @param defaultItemAndValue
     * @param total
     */
    public CollectionValues(List<CollectionEntry> entries, FormItemAndValue defaultItemAndValue
        , Long total) {
      // Keeps the caller's list itself rather than a copy; there is no current entry and no commit
      // in progress.
      this.entries = entries;
      this.defaultItemAndValue = defaultItemAndValue;
      this.currentEntry = null;
      this.currentEntryIndex = null;
      this.committing = false;
      this.total = total;
      
    }
    
    /**
     * @param entries
     */
    public CollectionValues(List<CollectionEntry> entries) {
      // Leaves both the default editor pair and the total null, so getTotal reports
      // entries.size().
      this(entries, null, null);
    }
    
    public List<CollectionEntry> getEntries() {
      return entries;
    }
    
    public FormItem getDefaultEditorItem() {
      return defaultItemAndValue == null ? null : defaultItemAndValue.getFormItem();
    }
    
    public WrappedValue getDefaultEditorValue() {
      return defaultItemAndValue == null ? null : (WrappedValue) defaultItemAndValue.getValue();
    }
    
    public Integer getCurrentEntryIndex() {
      return currentEntryIndex;
    }
    
    public CollectionEntry getCurrentEntry() {
      return currentEntry;
    }
    
    public boolean isCommitting() {
      return committing;
    }
    
    public long getTotal() {
      // With total null, the entry count is used; for example, three entries and no total give 3.
      // If total and entries are both null, this throws NullPointerException.
      return total == null ? entries.size() : total;
    } //getTotal()
    
    @Override
    public String toString() {
      return String.valueOf(entries);
    }
  }
  
}

/*
 * Models a form item made of named tabs, each holding its own FormItem; the tab map is read-only
 * from construction and deep-copied on clone.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class TabbedFormItem extends FormItem implements FormWidget.IdentifiableFormItem, Serializable {
  private static final long serialVersionUID = 1L;
  public static final String CURRENT_TAB_KEY = null;
  public static final String REFRESH_ON_SWITCH_ID = null;
  
  private final String id;
  private Map<String,FormItem> tabs;
  private boolean submitCurrentTabOnly = false;
  
  public TabbedFormItem(String id, Map<String,FormItem> tabs, boolean readOnly, Set<String> refreshItems, Map<String,? extends Serializable> hints) {
    super(null, null, readOnly, refreshItems, hints);
    this.id = id;
    // A null map fails the check; the map is wrapped, not copied, so changes made through the
    // caller's reference still show here.
    this.tabs = Collections.unmodifiableMap(Assert.checkNotNull(tabs, "tabs"));
  }
  
  /**
   * Copies the id, read-only flag, refresh items and hints of an existing item but uses the new
   * tabs.
   */
  public TabbedFormItem(TabbedFormItem tabbedItem, Map<String, FormItem> items) {
    this(tabbedItem.getId(), items, tabbedItem.isReadOnly(),
        tabbedItem.getRefreshItems(), tabbedItem.getHints());
  }
  
  @Override
  public String getId() {
    return id;
  }
  
  @Override
  protected Object clone() {
    TabbedFormItem clone = (TabbedFormItem) super.clone();
    // Tab items are cloned into a LinkedHashMap, so the copy keeps the iteration order and shares
    // no tab item with the original.
    Map<String,FormItem> map = new LinkedHashMap<String,FormItem>(tabs.size());
    for (Map.Entry<String,FormItem> entry : tabs.entrySet()) {
      map.put(entry.getKey(), (FormItem) entry.getValue().clone());
    }
    clone.tabs = Collections.unmodifiableMap(map);
    return clone;
  }
  
  public Map<String,FormItem> getTabs() {
    return tabs;
  }
  
  public boolean isSubmitCurrentTabOnly() {
    return submitCurrentTabOnly;
  }
}

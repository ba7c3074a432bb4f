/*
 * Provides a form item that holds an ordered list of child items under a common label and
 * settings. The children are required and held as an unmodifiable view, and clone deep-copies
 * every child into a new list.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupFormItem extends FormItem implements Serializable {
  private static final long serialVersionUID = 1L;

  private List<FormItem> children;

  public GroupFormItem(String label, String helpText, boolean readOnly, List<FormItem> children
      , Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    super(label, helpText, readOnly, refreshItems, hints);
    // Wraps the caller's list without copying it; a null list is rejected.
    this.children = Collections.unmodifiableList(Assert.checkNotNull(children, "children"));
  }
  
  /**
   * Keeps the original group's label, help text, read-only flag, refresh items and hints, but uses
   * the given children.
   */
  public GroupFormItem(GroupFormItem original, List<FormItem> children) {
    this(original.getLabel(), original.getHelpText(), original.isReadOnly()
        , children, original.getRefreshItems(), original.getHints());
  }
  
  @Override
  protected Object clone() {
    // super.clone shares the child list, so each child is cloned into a new unmodifiable list.
    GroupFormItem clone = (GroupFormItem) super.clone();

    List<FormItem> list = new ArrayList<>(children.size());
    for (FormItem child : children) {
      list.add((FormItem) child.clone());
    }
    clone.children = Collections.unmodifiableList(list);

    return clone;
  } //clone()

  public List<FormItem> getChildren() {
    return children;
  }

}

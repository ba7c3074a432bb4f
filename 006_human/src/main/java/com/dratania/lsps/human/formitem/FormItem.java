/*
 * Serves as the base of every form item, holding label, help text, read-only flag, the set of
 * items to refresh, and a map of hints. Hints are copied into an unmodifiable map, and getters
 * return empty collections in place of null. deepCopy relies on clone, which here only makes a
 * field-by-field copy; subclasses override clone to copy their child items.
 */
package com.dratania.lsps.human.formitem;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class FormItem implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private final String label;
  private final String helpText;
  private final boolean readOnly;
  private final Set<String> refreshItems;
  private final Map<String, Serializable> hints;

  public FormItem(String label, String helpText, boolean readOnly, Set<String> refreshItems
      , Map<String, ? extends Serializable> hints) {
    this.label = label;
    this.helpText = helpText;
    this.readOnly = readOnly;
    // Stored as given, not copied, unlike hints.
    this.refreshItems = refreshItems;
    // Copies the hints and makes them unmodifiable, so later changes to the caller's map are not
    // seen; null stays null and is reported as an empty map.
    this.hints = hints == null ? null : Collections.unmodifiableMap(new HashMap<>(hints));
  }

  public final FormItem deepCopy() {
    // The result is only as deep as the clone override of the runtime class; the base
    // implementation copies fields and shares the objects they point to.
    return (FormItem) clone();
  }

  @Override
  protected Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Every FormItem implements Cloneable, so this exception is rethrown unchecked rather than
      // declared.
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  public Map<String, Serializable> getHints() {
    return hints == null ? Collections.<String, Serializable>emptyMap() : hints;
  }
  
  public Set<String> getRefreshItems() {
    return refreshItems == null ? Collections.<String>emptySet() : refreshItems;
  }

  public String getLabel() {
    return label;
  }

  public String getHelpText() {
    return helpText;
  }

  public boolean isReadOnly() {
    return readOnly;
  }
}

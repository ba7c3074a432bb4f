/*
 * Provides the base for form items that have a required value type, on top of the common label,
 * help text, read-only, refresh and hint settings. It also declares a small interface for items
 * that expose a string id.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class FormWidget extends FormItem {
  private static final long serialVersionUID = 1L;

  private final Type type;

  /**
   * @param type
   */
  public FormWidget(Type type, String label, String helpText, boolean readOnly
      , Set<String> refreshItems, Map<String, ? extends Serializable> hints) {
    super(label, helpText, readOnly, refreshItems, hints);
    // Rejects a null type, so getType never returns null and subclasses can safely cast it.
    this.type = Assert.checkNotNull(type, "type");
  }

  /**
   * 
   * @return type of widget input
   */
  public Type getType() {
    return type;
  }
  
  /**
   * Interface for stuff with id
   */
  public interface IdentifiableFormItem {
    
    /**
     * Id of the item.
     */
    String getId();
  }

}

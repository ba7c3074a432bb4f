/*
 * Provides an input widget for an image value, either editable with an optional validator or
 * read-only without one.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class ImageFormWidget extends InputFormWidget {
  private static final long serialVersionUID = 1L;

  public ImageFormWidget(String id, Type type, String label, String helpText, boolean readOnly
      , FormItemValidator validator, Set<String> refreshItems
      , Map<String, ? extends Serializable> hints) {
    // Passes every setting unchanged to InputFormWidget.
    super(id, type, label, helpText, readOnly, validator, refreshItems, hints);
  }
  
  /**
   * @param id
   * @param type
   * @param label
   * @param helpText
   * @param refreshItems
   * @param hints
   */
  public ImageFormWidget(String id, Type type, String label, String helpText
      , Set<String> refreshItems, Map<String, Serializable> hints) {
    // Always read-only and with no validator, so the image is only displayed.
    super(id, type, label, helpText, true, null, refreshItems, hints);
  }

}

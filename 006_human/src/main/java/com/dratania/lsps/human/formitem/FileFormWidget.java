/*
 * Provides an input widget for a file value, passing every setting unchanged to InputFormWidget.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class FileFormWidget extends InputFormWidget {
  private static final long serialVersionUID = 1L;

  public FileFormWidget(String id, Type type, String label, String helpText, boolean readOnly
      , FormItemValidator validator, Set<String> refreshItems
      , Map<String, ? extends Serializable> hints) {
    // Adds no state or behaviour of its own beyond its type.
    super(id, type, label, helpText, readOnly, validator, refreshItems, hints);
  }

}

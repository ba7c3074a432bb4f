/*
 * Describes a widget with a title and help text for a given type; it adds no state of its own and
 * passes a fixed true as the base's fourth argument.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class TodoFormWidget extends FormWidget {
  private static final long serialVersionUID = 1L;

  public TodoFormWidget(Type type, String title, String helpText,
                        Set<String> refreshItems,
                        Map<String, ? extends Serializable> hints) {
    super(type, title, helpText, true, refreshItems, hints);
  }
}

/*
 * Describes a widget that shows a value as text, optionally through a formatting function
 * referenced by a handle.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class TextFormWidget extends FormWidget {
  private static final long serialVersionUID = 1L;

  /**
   * Handle of the formatting function, may be null.
   */
  private Handle formatter;

  public TextFormWidget(Type type, String label, String helpText,
                        Handle formatter,
                        Set<String> refreshItems,
                        Map<String, Serializable> hints) {
    // The fourth base-constructor argument is fixed at true rather than taken from the caller.
    super(type, label, helpText, true, refreshItems, hints);
    this.formatter = formatter;
  }

  public TextFormWidget(Type type) {
    // Type-only shortcut: the label, help text, formatter, refresh items and hints are all null.
    this(type, null, null, null, null, null);
  }

  public Handle getFormatter() {
    return formatter;
  }
}

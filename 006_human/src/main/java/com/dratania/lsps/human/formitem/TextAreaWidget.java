/*
 * Describes a multi-line text input widget: all input settings go to InputFormWidget, and only the
 * row count is kept here.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class TextAreaWidget extends InputFormWidget {
  private static final long serialVersionUID = 1L;
  private final Integer rowCount;


  public TextAreaWidget(String id,
                        Type type,
                        String label,
                        String helpText,
                        boolean readOnly,
                        FormItemValidator validator, Integer lineCount,
                        Set<String> refreshItems,
                        Map<String, ? extends Serializable> hints) {
    super(id, type, label, helpText, readOnly, validator, refreshItems, hints);
    // The lineCount argument is stored as the row count unchanged; it is an Integer, so it may be
    // null, and no range check is made.
    this.rowCount = lineCount;
  }


  public Integer getRowCount() {
    return rowCount;
  }
}

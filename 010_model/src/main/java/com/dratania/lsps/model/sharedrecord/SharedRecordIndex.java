package com.dratania.lsps.model.sharedrecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Database index on the table of a shared record or an association: its name, whether it is
 * unique and its columns in order.
 */
public class SharedRecordIndex implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String name;
  private final boolean unique;
  private final List<SharedRecordIndexColumn> columns;

  public SharedRecordIndex(final String name, final boolean unique, final List<SharedRecordIndexColumn> columns) {
    this.name = name;
    this.unique = unique;
    // Copies the list so that later changes to the caller's list do not alter the index. A null
    // list throws NullPointerException.
    this.columns = new ArrayList<SharedRecordIndexColumn>(columns);
  }

  public String getName() {
    return name;
  }

  public boolean isUnique() {
    return unique;
  }

  public List<SharedRecordIndexColumn> getColumns() {
    // Read-only view; adding or removing columns through it throws UnsupportedOperationException.
    return Collections.unmodifiableList(columns);
  }
}

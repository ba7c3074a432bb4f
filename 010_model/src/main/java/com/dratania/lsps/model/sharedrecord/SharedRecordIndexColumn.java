/*
 * Serializable holder of one index column's name, with no setter; SharedRecordIndex keeps a list
 * of these in column order.
 */
package com.dratania.lsps.model.sharedrecord;

import java.io.Serializable;
/**
 * Column of a shared record index.
 */
public class SharedRecordIndexColumn implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String name;

  public SharedRecordIndexColumn(final String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}

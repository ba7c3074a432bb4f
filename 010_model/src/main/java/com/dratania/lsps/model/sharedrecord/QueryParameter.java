package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.type.Type;

/**
 * Declared parameter of a query: its name and type.
 */
public class QueryParameter {
  private final String name;
  private final Type type;

  /**
   * Name and type are stored as given; null is not rejected.
   */
  public QueryParameter(final String name, final Type type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public Type getType() {
    return type;
  }
}

package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Option containing the table model component type.
 *
 */
public enum NfdTableDataKind implements Enumerator {
  /**
   * Table data consisting of data for a certain type.
   *
   */
  TYPE(0, "TYPE", "TYPE"),
  
  /**
   * Table data bound to a datasource query.
   *
   */
  QUERY(1, "QUERY", "QUERY"),
  
  /**
   * Table data bound to external data collection, ie. list of data.
   *
   */
  COLLECTION(2, "COLLECTION", "COLLECTION"),
  
  /**
   * Table data consisting of simple data. This is currently of type List<Object>.
   *
   */
  DATA(3, "DATA", "DATA"),
  
  /**
   * Flag that the table data type cannot be specified at design time.
   *
   */
  GENERIC(4, "GENERIC", "GENERIC");
  
  /**
   * Constant identifying {@link #TYPE} within enum type.
   *
   */
  public static final int TYPE_VALUE = 0;
  
  /**
   * Constant identifying {@link #QUERY} within enum type.
   *
   */
  public static final int QUERY_VALUE = 1;
  
  /**
   * Constant identifying {@link #COLLECTION} within enum type.
   *
   */
  public static final int COLLECTION_VALUE = 2;
  
  /**
   * Constant identifying {@link #DATA} within enum type.
   *
   */
  public static final int DATA_VALUE = 3;
  
  /**
   * Constant identifying {@link #GENERIC} within enum type.
   *
   */
  public static final int GENERIC_VALUE = 4;
  
  /**
   * Values array.
   *
   */
  private static final NfdTableDataKind[] VALUES_ARRAY = new NfdTableDataKind[] {
      TYPE, QUERY, COLLECTION, DATA, GENERIC };
  
  /**
   * Unmodifiable list of possible values.
   *
   */
  public static final List<NfdTableDataKind> VALUES = Collections
      .unmodifiableList(Arrays.asList(VALUES_ARRAY));
  
  /**
   * Returns enum instance for given literal.
   *
   */
  public static NfdTableDataKind get(final String literal) {
    // Exact, case-sensitive literal match; null or an unknown literal yields null, never an
    // exception.
    for (NfdTableDataKind result : VALUES_ARRAY) {
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }
  
  /**
   * Returns enum instance for given name.
   *
   */
  public static NfdTableDataKind getByName(final String name) {
    // Compares with getName().equals, so a null name yields null; unmatched names also yield null.
    for (NfdTableDataKind result : VALUES_ARRAY) {
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }
  
  /**
   * Returns enum instance for given integer value.
   *
   */
  public static NfdTableDataKind get(final int value) {
    // Accepts 0 to 4; the case constants must equal the constructor values or stored data kinds
    // would map to the wrong constant. Other integers yield null.
    switch (value) {
      case TYPE_VALUE:
        return TYPE;
      case QUERY_VALUE:
        return QUERY;
      case COLLECTION_VALUE:
        return COLLECTION;
      case DATA_VALUE:
        return DATA;
      case GENERIC_VALUE:
        return GENERIC;
    }
    return null;
  }
  
  /**
   * Integer value.
   *
   */
  private final int value;
  
  /**
   * Name of value.
   *
   */
  private final String name;
  
  /**
   * Literal of value.
   *
   */
  private final String literal;
  
  /**
   * @param value integer value of enum value.
   * @param name name of enum value.
   * @param literal literal of enum value.
   */
  private NfdTableDataKind(int value, String name, String literal) {
    // Name and literal are the same text for every constant, so get(String) and getByName agree.
    this.value = value;
    this.name = name;
    this.literal = literal;
  }
  
  /**
   * Returns value of this enum instance.
   *
   */
  @Override
  public int getValue() {
    return this.value;
  }
  
  /**
   * Returns name of this enum instance.
   *
   */
  @Override
  public String getName() {
    return name;
  }
  
  /**
   * Returns literal of this enum instance.
   *
   */
  @Override
  public String getLiteral() {
    return literal;
  }
  
  /**
   * Returns the string representation of this enum instance.
   *
   */
  @Override
  public String toString() {
    return literal;
  }
}

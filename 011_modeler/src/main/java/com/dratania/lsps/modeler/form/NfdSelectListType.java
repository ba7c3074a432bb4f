package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enumeration of select list type values.
 *
 */
public enum NfdSelectListType implements Enumerator {
  /**
   * Check box list.
   *
   */
  CHECK_BOX_LIST(0, "CHECK_BOX_LIST", "CHECK_BOX_LIST"),
  
  /**
   * Multi select list.
   *
   */
  MULTI_SELECT_LIST(1, "MULTI_SELECT_LIST", "MULTI_SELECT_LIST"),
  
  /**
   * Radio button list.
   *
   */
  RADIO_BUTTON_LIST(2, "RADIO_BUTTON_LIST", "RADIO_BUTTON_LIST"),
  
  /**
   * Single select list.
   *
   */
  SINGLE_SELECT_LIST(3, "SINGLE_SELECT_LIST", "SINGLE_SELECT_LIST");
  
  /**
   * Constant identifying {@link #CHECK_BOX_LIST} within enum type.
   *
   */
  public static final int CHECK_BOX_LIST_VALUE = 0;
  
  /**
   * Constant identifying {@link #MULTI_SELECT_LIST} within enum type.
   *
   */
  public static final int MULTI_SELECT_LIST_VALUE = 1;
  
  /**
   * Constant identifying {@link #RADIO_BUTTON_LIST} within enum type.
   *
   */
  public static final int RADIO_BUTTON_LIST_VALUE = 2;
  
  /**
   * Constant identifying {@link #SINGLE_SELECT_LIST} within enum type.
   *
   */
  public static final int SINGLE_SELECT_LIST_VALUE = 3;
  
  /**
   * Values array.
   *
   */
  private static final NfdSelectListType[] VALUES_ARRAY = new NfdSelectListType[] {
      CHECK_BOX_LIST, MULTI_SELECT_LIST, RADIO_BUTTON_LIST, SINGLE_SELECT_LIST };
  
  /**
   * Unmodifiable list of possible values.
   *
   */
  public static final List<NfdSelectListType> VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_ARRAY));
  
  /**
   * Returns enum instance for given literal.
   *
   */
  public static NfdSelectListType get(final String literal) {
    // Exact, case-sensitive literal match; null or an unknown literal yields null rather than an
    // exception.
    for (NfdSelectListType result : VALUES_ARRAY) {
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
  public static NfdSelectListType getByName(final String name) {
    // Compares with getName().equals, so a null name is not an error and yields null; unknown
    // names also yield null.
    for (NfdSelectListType result : VALUES_ARRAY) {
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
  public static NfdSelectListType get(final int value) {
    // Covers 0 to 3 only; the constants must stay equal to the constructor values or stored
    // integers would map to the wrong list type. Anything else yields null.
    switch (value) {
      case CHECK_BOX_LIST_VALUE:
        return CHECK_BOX_LIST;
      case MULTI_SELECT_LIST_VALUE:
        return MULTI_SELECT_LIST;
      case RADIO_BUTTON_LIST_VALUE:
        return RADIO_BUTTON_LIST;
      case SINGLE_SELECT_LIST_VALUE:
        return SINGLE_SELECT_LIST;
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
  private NfdSelectListType(int value, String name, String literal) {
    // Every constant uses identical name and literal text, so get(String) and getByName return the
    // same result for the same string.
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

package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Option controling how the data into is aggregated throughout the rendering
 * hierarchy.
 *
 */
public enum NfdScopeType implements Enumerator {
  /**
   * The data is aggregated by the router component.
   *
   */
  DEFAULT(0, "DEFAULT", "DEFAULT"),
  
  /**
   * The data aggregated by the UI component is used as top-level data for all
   * the reusable form components in the form definition undergoing the
   * validation.
   *
   */
  TOP_LEVEL(1, "TOP_LEVEL", "TOP_LEVEL"),
  
  /**
   * The data is aggregated by the UI component so that this is the top-level
   * scope for all UI operators below this UI component in case the form is
   * compiled into STOLI.
   *
   */
  COMPONENT(2, "COMPONENT", "COMPONENT");
  
  /**
   * Constant identifying {@link #DEFAULT} within enum type.
   *
   */
  public static final int DEFAULT_VALUE = 0;
  
  /**
   * Constant identifying {@link #TOP_LEVEL} within enum type.
   *
   */
  public static final int TOP_LEVEL_VALUE = 1;
  
  /**
   * Constant identifying {@link #COMPONENT} within enum type.
   *
   */
  public static final int COMPONENT_VALUE = 2;
  
  /**
   * Values array.
   *
   */
  private static final NfdScopeType[] VALUES_ARRAY = new NfdScopeType[] { DEFAULT,
      TOP_LEVEL, COMPONENT };
  
  /**
   * Unmodifiable list of possible values.
   *
   */
  public static final List<NfdScopeType> VALUES = Collections.unmodifiableList(Arrays
      .asList(VALUES_ARRAY));
  
  /**
   * Returns enum instance for given literal.
   *
   */
  public static NfdScopeType get(final String literal) {
    // Exact, case-sensitive literal match; an unknown or null literal yields null instead of
    // throwing, so callers must handle the null.
    for (NfdScopeType result : VALUES_ARRAY) {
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
  public static NfdScopeType getByName(final String name) {
    // Compares with getName().equals, so a null name yields null; names that match no constant
    // also yield null.
    for (NfdScopeType result : VALUES_ARRAY) {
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
  public static NfdScopeType get(final int value) {
    // Each case constant must equal the value passed to its constructor; any integer other than 0,
    // 1 or 2 yields null.
    switch (value) {
      case DEFAULT_VALUE:
        return DEFAULT;
      case TOP_LEVEL_VALUE:
        return TOP_LEVEL;
      case COMPONENT_VALUE:
        return COMPONENT;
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
  private NfdScopeType(int value, String name, String literal) {
    // Name and literal are the same text for every constant, so both string lookups always agree.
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

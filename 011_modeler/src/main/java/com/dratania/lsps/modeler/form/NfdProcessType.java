package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Option containing the type of the processed UI component into STOLI.
 *
 */
public enum NfdProcessType implements Enumerator {
  /**
   * The component is processed always.
   *
   */
  ALL(0, "ALL", "ALL"),
  
  /**
   * The component is processed only if the router component registration
   * requires this component.
   *
   */
  THIS(1, "THIS", "THIS"),
  
  /**
   * The component is processed only if the router component registration
   * requires component of this component's children.
   *
   */
  COMPONENTS(2, "COMPONENTS", "COMPONENTS");
  
  /**
   * Constant identifying {@link #ALL} within enum type.
   *
   */
  public static final int ALL_VALUE = 0;
  
  /**
   * Constant identifying {@link #THIS} within enum type.
   *
   */
  public static final int THIS_VALUE = 1;
  
  /**
   * Constant identifying {@link #COMPONENTS} within enum type.
   *
   */
  public static final int COMPONENTS_VALUE = 2;
  
  /**
   * Values array.
   *
   */
  private static final NfdProcessType[] VALUES_ARRAY = new NfdProcessType[] { ALL,
      THIS, COMPONENTS };
  
  /**
   * Unmodifiable list of possible values.
   *
   */
  public static final List<NfdProcessType> VALUES = Collections
      .unmodifiableList(Arrays.asList(VALUES_ARRAY));
  
  /**
   * Returns enum instance for given literal.
   *
   */
  public static NfdProcessType get(final String literal) {
    // Matches on the literal through toString, so the match is exact and case-sensitive; an
    // unknown or null literal yields null, never an exception.
    for (NfdProcessType result : VALUES_ARRAY) {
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
  public static NfdProcessType getByName(final String name) {
    // Compares with getName().equals, so a null name yields null rather than throwing; unknown
    // names also yield null.
    for (NfdProcessType result : VALUES_ARRAY) {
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
  public static NfdProcessType get(final int value) {
    // The integer constants must stay equal to the constructor values, or persisted integers would
    // map to the wrong constant; values outside 0 to 2 yield null.
    switch (value) {
      case ALL_VALUE:
        return ALL;
      case THIS_VALUE:
        return THIS;
      case COMPONENTS_VALUE:
        return COMPONENTS;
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
  private NfdProcessType(int value, String name, String literal) {
    // Name and literal are the same text for every constant, so get(String) and getByName find the
    // same constant for any given string.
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

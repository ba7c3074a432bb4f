package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Form component to select from the order options.
 *
 */
public enum NfdTableColumnOrderKind implements Enumerator {
  /**
   * Property.
   *
   */
  PROPERTY(0, "PROPERTY", "PROPERTY"),
  
  /**
   * Expression.
   *
   */
  EXPRESSION(1, "EXPRESSION", "EXPRESSION"),
  
  /**
   * Enumeration.
   *
   */
  ENUMERATION(2, "ENUMERATION", "ENUMERATION"),
  
  /**
   * Infer.
   *
   */
  INFER(3, "INFER", "INFER"),
  
  /**
   * Disabled.
   *
   */
  DISABLED(4, "DISABLED", "DISABLED");
  
  /**
   * Constant identifying {@link #PROPERTY} within enum type.
   *
   */
  public static final int PROPERTY_VALUE = 0;
  
  /**
   * Constant identifying {@link #EXPRESSION} within enum type.
   *
   */
  public static final int EXPRESSION_VALUE = 1;
  
  /**
   * Constant identifying {@link #ENUMERATION} within enum type.
   *
   */
  public static final int ENUMERATION_VALUE = 2;
  
  /**
   * Constant identifying {@link #INFER} within enum type.
   *
   */
  public static final int INFER_VALUE = 3;
  
  /**
   * Constant identifying {@link #DISABLED} within enum type.
   *
   */
  public static final int DISABLED_VALUE = 4;
  
  /**
   * Values array.
   *
   */
  private static final NfdTableColumnOrderKind[] VALUES_ARRAY = new NfdTableColumnOrderKind[] {
      PROPERTY, EXPRESSION, ENUMERATION, INFER, DISABLED };
  
  /**
   * Unmodifiable list of possible values.
   *
   */
  public static final List<NfdTableColumnOrderKind> VALUES = Collections
      .unmodifiableList(Arrays.asList(VALUES_ARRAY));
  
  /**
   * Returns enum instance for given literal.
   *
   */
  public static NfdTableColumnOrderKind get(final String literal) {
    // Exact, case-sensitive literal match; null or an unknown literal yields null rather than
    // throwing.
    for (NfdTableColumnOrderKind result : VALUES_ARRAY) {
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
  public static NfdTableColumnOrderKind getByName(final String name) {
    // Compares with getName().equals, so a null name returns null; unmatched names also return
    // null.
    for (NfdTableColumnOrderKind result : VALUES_ARRAY) {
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
  public static NfdTableColumnOrderKind get(final int value) {
    // Accepts 0 to 4 only; keep the constants in step with the constructor values, since stored
    // integers depend on them. Anything else yields null.
    switch (value) {
      case PROPERTY_VALUE:
        return PROPERTY;
      case EXPRESSION_VALUE:
        return EXPRESSION;
      case ENUMERATION_VALUE:
        return ENUMERATION;
      case INFER_VALUE:
        return INFER;
      case DISABLED_VALUE:
        return DISABLED;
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
  private NfdTableColumnOrderKind(int value, String name, String literal) {
    // Name and literal are identical for every constant, so both string lookups return the same
    // constant.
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

package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.exception.ValidationException;

/**
 * Container for a parsed object and a list of errors thrown when the object was
 * parsed. Use this as a return type for lax parsing methods that are tolerant
 * towards language validation errors.
 *
 * @param <T> type of the parsed object
 */
public class Parsed<T> {

  private final T result;
  private final Errors errors;

  /**
   * Creates an instance containing only a parsed object and no errors.
   *
   * @param result parsed object
   */
  public Parsed(T result) {
    this.result = result;
    this.errors = new Errors();
  }

  /**
   * Creates an instance containing a parsed object and an error.
   *
   * @param result parsed object
   * @param error error thrown during parsing
   */
  public Parsed(T result, ValidationException error) {
    this.result = result;
    // The errors are kept in a new Errors instance in every constructor, so later changes to the
    // caller's object do not alter this result.
    this.errors = new Errors(error);
  }

  /**
   * Creates an instance containing a parsed object and a list of errors thrown
   * during parsing.
   *
   * @param result parsed object
   * @param errors errors thrown during parsing
   */
  public Parsed(T result, Errors errors) {
    this.result = result;
    this.errors = new Errors(errors);
  }

  @Override
  public String toString() {
    // Prints the result only, "null" when absent; errors do not appear.
    return String.valueOf(result);
  }

  /**
   * Returns the result of parsing. The result may be {@code null}
   * and may not even be valid, as in the case when the parsing
   * threw errors.
   *
   * @return result, possibly invalid
   */
  public T get() {
    return result;
  }

  /**
   * Returns the result of parsing if it is valid. The result of this method
   * is the same as {@link #get()} if there are no errors.  If there are
   * one or more validation errors, a {@link ValidationException} is
   * thrown instead.
   *
   * @return result, if the parsing was error-free
   * @throws ValidationException if errors were encountered during parsing
   */
  public T getValid() throws ValidationException {
    // Any recorded error makes this throw, even when the result is non-null.
    validate();
    return get();
  }

  /**
   * Returns list of errors encountered during parsing.
   *
   * @return list of errors
   */
  public Errors getErrors() {
    // A new copy is returned so callers cannot add errors to this result.
    return new Errors(errors);
  }

  /**
   * Returns {@code true} if no errors were encountered during parsing,
   * {@code false} otherwise.
   *
   * @return {@code true} if no errors were encountered during parsing,
   * {@code false} otherwise
   */
  public boolean isValid() {
    return errors.isEmpty();
  }

  /**
   * Validates the parsing; if one or more errors have been encountered
   * during parsing, a {@link ValidationException} is thrown. Otherwise,
   * nothing happens.
   *
   * @throws ValidationException if errors were encountered during parsing
   */
  public void validate() throws ValidationException {
    errors.validate();
  }

}

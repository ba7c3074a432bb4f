/*
 * Ordered, mutable list of ValidationExceptions gathered while parsing. Callers add single errors
 * or whole collections, then either test isEmpty or call validate to throw the first one. The copy
 * constructor copies the elements into a new list, so later additions to either instance do not
 * affect the other.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Errors implements Iterable<ValidationException> {
  private final List<ValidationException> validationExceptions = new ArrayList<>();

  public Errors() {
  }

  public Errors(ValidationException error) {
    add(error);
  }

  public Errors(Collection<ValidationException> errors) {
    addAll(errors);
  }

  public Errors(Errors errors) {
    this(errors.validationExceptions);
  }

  @Override
  public String toString() {
    return validationExceptions.toString();
  }

  public void validate() throws ValidationException {
    if (!validationExceptions.isEmpty()) {
      // Only the first error is thrown; the rest stay in the list.
      throw validationExceptions.get(0);
    }
  }

  public void add(ValidationException error) {
    validationExceptions.add(error);
  }

  public void addAll(Collection<ValidationException> errors) {
    validationExceptions.addAll(errors);
  }
  
  public void add(Errors errors) {
    // Appends the other instance's errors after the existing ones, keeping their order.
    validationExceptions.addAll(errors.validationExceptions);
  }
  
  public boolean isEmpty() {
    return validationExceptions.isEmpty();
  }

  @Override
  public Iterator<ValidationException> iterator() {
    return validationExceptions.iterator();
  }
}

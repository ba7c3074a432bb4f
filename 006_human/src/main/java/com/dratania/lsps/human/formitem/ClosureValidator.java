/*
 * A server-side form validator whose outcome is a flag rather than a check of the value. Callers
 * set failed through setFailed, and validate then reports that flag.
 */
package com.dratania.lsps.human.formitem;

import java.io.Serializable;

/**
 * Validator that is used on closing of the form. Is using the internal state (failed).
 */
public class ClosureValidator implements FormItemValidator {

  /** Serial version UID. */
  private static final long serialVersionUID = 1L;

  private final String message;
  private boolean failed;

  public ClosureValidator(final String message) {
    super();
    this.message = message;
  }

  @Override
  public boolean isClientSide() {
    return false;
  }

  @Override
  public boolean isFailed() {
    return failed;
  }

  @Override
  public void setFailed(final boolean failed) {
    this.failed = failed;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public boolean validate(final FormItem formItem, final Serializable value) {
    // Ignores the item and value; a fresh validator passes until setFailed(true) is called.
    return !failed;
  }

  @Override
  public FormItemValidator clone() {
    try {
      // Object.clone copies fields shallowly, so the copy keeps the current failed state and the
      // same message.
      return (FormItemValidator) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}

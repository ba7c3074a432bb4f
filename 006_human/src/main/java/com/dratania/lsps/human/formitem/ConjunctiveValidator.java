/*
 * Combines a non-empty list of child validators so a value passes only if every child accepts it.
 * validate runs all children, even after one fails, and joins the messages of the failing children
 * with spaces; a fixed message, when given, replaces those joined messages. The validator counts
 * as client-side only if all children are client-side, and clone deep-copies the children. The
 * failed flag is set and read only through its accessors; validate does not change it.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConjunctiveValidator implements FormItemValidator {
  private static final long serialVersionUID = 1L;
  
  private List<FormItemValidator> validators;
  private final String message;
  private boolean failed;
  
  /**
   * Rebuilt by each validate call and not serialized, so after deserialization getMessage returns
   * null (when there is no fixed message) until validate runs again.
   */
  private transient String childMessages;
  
  /**
   * @param message
   */
  public ConjunctiveValidator(List<FormItemValidator> list, String message) {
    this.message = message;
    // Wraps the caller's list without copying it; the null check runs before the size check, so a
    // null list fails on the first check.
    this.validators = Collections.unmodifiableList(Assert.checkNotNull(list, "list"));
    Assert.checkArgument(list.size() > 0, null);
  } //ConjunctiveValidator()
  
  @Override
  public FormItemValidator clone() {
    try {
      // super.clone shares the child list, so each child is cloned into a new unmodifiable list,
      // and the cached messages are cleared.
      ConjunctiveValidator clone = (ConjunctiveValidator) super.clone();
      
      List<FormItemValidator> list = new ArrayList<>(validators.size());
      for (FormItemValidator v : validators) {
        list.add(v.clone());
      }
      
      clone.validators = Collections.unmodifiableList(list);
      clone.childMessages = null;
      
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  } //clone()
  
  @Override
  public boolean isClientSide() {
    // A single server-side child makes the whole combination server-side.
    for (FormItemValidator validator : validators) {
      if (!validator.isClientSide()) {
        return false;
      }
    }
    
    return true;
  }
  
  @Override
  public boolean isFailed() {
    return failed;
  }
  
  @Override
  public void setFailed(boolean failed) {
    this.failed = failed;
  }
  
  @Override
  public String getMessage() {
    // A fixed message always wins; the joined child messages are used only when it is null.
    if (message != null) {
      return message;
    }
    
    return childMessages;
  }
  
  @Override
  public boolean validate(FormItem formItem, Serializable value) throws ErrorException {
    childMessages = null;
    boolean result = true;
    
    // Every child is checked, with no early exit. For example, if children fail with messages "A"
    // and "B", the result is false and childMessages is "A B"; failing children whose message is
    // null add nothing.
    for (FormItemValidator validator : validators) {
      if (!validator.validate(formItem, value)) {
        result = false;
        
        String childMessage = validator.getMessage();
        if (childMessage != null) {
          childMessages = (childMessages == null
              ? childMessage
              : childMessages + " " + childMessage);
        }
      }
    }
    
    return result;
  }
  
  public List<FormItemValidator> getChildren() {
    return validators;
  }
}

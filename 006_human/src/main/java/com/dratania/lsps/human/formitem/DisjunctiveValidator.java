/*
 * Combines a non-empty list of child validators so a value passes if any child accepts it.
 * validate tries the children in order and returns true at the first success; the later children
 * are not run. When all children fail, the messages of the failing children are joined with
 * spaces. A fixed message, when given, replaces those joined messages. The combination is
 * client-side only if every child is, and clone deep-copies the children.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DisjunctiveValidator implements FormItemValidator {
  private static final long serialVersionUID = 1L;
  
  private List<FormItemValidator> validators;
  private final String message;
  private boolean failed;
  
  /**
   * Reset at the start of each validate call and not serialized, so it is null after
   * deserialization until validate runs again.
   */
  private transient String childMessages;
  
  
  /**
   * @param message
   */
  public DisjunctiveValidator(List<FormItemValidator> list, String message) {
    this.message = message;
    this.validators = Collections.unmodifiableList(Assert.checkNotNull(list, "list"));
    // A null list fails in checkNotNull before the non-empty check runs; the list is wrapped, not
    // copied.
    Assert.checkArgument(list.size() > 0, null);
  }
  
  @Override
  public FormItemValidator clone() {
    try {
      // Gives the clone its own unmodifiable list of cloned children and clears the cached
      // messages.
      DisjunctiveValidator clone = (DisjunctiveValidator) super.clone();
      
      List<FormItemValidator> list = new ArrayList<FormItemValidator>(validators.size());
      for (FormItemValidator v : validators) {
        list.add(v.clone());
      }
      
      clone.validators = Collections.unmodifiableList(list);
      clone.childMessages = null;
      
      return clone;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
  
  @Override
  public boolean isClientSide() {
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
    // With no fixed message, returns the messages collected during the last validate call.
    if (message != null) {
      return message;
    }
    
    return childMessages;
  }
  
  @Override
  public boolean validate(FormItem formItem, Serializable value) throws ErrorException {
    childMessages = null;
    
    for (FormItemValidator validator : validators) {
      // The first accepting child ends the loop with true, so the children after it are not run.
      if (validator.validate(formItem, value)) {
        return true;
      }
      
      String childMessage = validator.getMessage();
      if (childMessage != null) {
        // For example, children failing with "A" and "B" give false and the message "A B".
        childMessages = (childMessages == null ? childMessage : childMessages + " " + childMessage);
      }
    }
    
    return false;
  }
  
  public List<FormItemValidator> getChildren() {
    return validators;
  }
}

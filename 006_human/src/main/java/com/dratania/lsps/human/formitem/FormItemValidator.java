package com.dratania.lsps.human.formitem;

import com.dratania.lsps.common.ErrorException;

import java.io.Serializable;

/**
 * Validator that can be attached to FormItem. The idea is to allow detailed fulfillment specification using simple definition means.
 */
public interface FormItemValidator extends Serializable, Cloneable {

  /**
   * Returns 'true' if validator can be used on client side (browser) only.
   */
  boolean isClientSide();
  
  /**
   * Failure flag stored on the validator, set through setFailed.
   */
  boolean isFailed();
  
  void setFailed(boolean failed);
  
  /**
   * Message to be displayed on error. Can be 'null'.
   */
  String getMessage();
  
  /**
   * @return 'true' if bean has accepted fulfillment; 'false' otherwise
   */
  boolean validate(FormItem formItem, Serializable value) throws ErrorException;
  
  /**
   * Returns a copy with a public signature; composite validators rely on it to copy their
   * children.
   */
  FormItemValidator clone();
}

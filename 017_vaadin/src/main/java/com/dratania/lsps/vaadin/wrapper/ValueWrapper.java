package com.dratania.lsps.vaadin.wrapper;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;

/**
 * Represents reference to lsps object which can be extended to web API
 */
public interface ValueWrapper<T> extends Serializable {

  /**
   * May be null when the wrapper refers to no object.
   */
  T getValue();

  Type getType();

}

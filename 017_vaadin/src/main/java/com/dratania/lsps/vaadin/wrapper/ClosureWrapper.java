/*
 * Wraps a closure value holder so it is kept by handle through the context holder, and narrows the
 * inherited type to a closure type.
 */
package com.dratania.lsps.vaadin.wrapper;

import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.vaadin.LspsContextHolder;

@Deprecated
public class ClosureWrapper extends HolderWrapper<ClosureHolder> {

  private static final long serialVersionUID = 1L;

  public ClosureWrapper(LspsContextHolder contextHolder, ClosureHolder value) {
    super(contextHolder, value);
  }

  @Override
  public ClosureType getType() {
    // With no handle the inherited getType returns null, and the cast passes that null through.
    return (ClosureType) super.getType();
  }
}

/*
 * Wraps a record value holder by handle and forwards property reads and writes to that holder,
 * loading it through the handle when it is not cached.
 */
package com.dratania.lsps.vaadin.wrapper;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.vaadin.LspsContextHolder;

/**
 * Represents reference to lsps record which can be extended to web API
 * @deprecated
 */
@Deprecated 
public class RecordWrapper extends HolderWrapper<RecordHolder> {

  private static final long serialVersionUID = 1L;

  public RecordWrapper(LspsContextHolder contextHolder, RecordHolder value) {
    super(contextHolder, value);
  }

  public Object getProperty(String propertyName) {
    // If the wrapper was built with a null record, getValue returns null and this call throws a
    // NullPointerException.
    return getValue().getProperty(propertyName);
  }

  public void setProperty(String propertyName, Object value) {
    getValue().setProperty(propertyName, value);
  }

  @Override
  public RecordType getType() {
    return (RecordType) super.getType();
  }

}

/*
 * Refers to a value holder by a serializable handle and keeps the holder itself only as a
 * transient cache, which is looked up again from the context holder when needed. Equality, hash
 * code and text form depend only on the handle. Two wrappers with the same handle are therefore
 * equal even when only one of them has its value loaded.
 */
package com.dratania.lsps.vaadin.wrapper;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsContextHolder;

/**
 * Represents reference to lsps object which can be extended to web API
 * @deprecated
 */
@Deprecated 
public class HolderWrapper<T extends ValueHolder> implements ValueWrapper<T> {

  private static final long serialVersionUID = 1L;

  public final LspsContextHolder contextHolder;

  private final Handle handle;

  private transient T value;

  public HolderWrapper(LspsContextHolder contextHolder, T value) {
    this.contextHolder = contextHolder;
    // A null value gives a null handle, and then getValue and getType both return null.
    this.handle = value == null ? null : contextHolder.getHandle(value);
    this.value = value;
  }

  public HolderWrapper(LspsContextHolder contextHolder, Handle handle) {
    this.contextHolder = contextHolder;
    this.handle = handle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T getValue() {
    // After deserialization the value is null, so it is fetched by handle; the unchecked cast
    // assumes that the handle still names a holder of type T.
    if (value == null && handle != null) {
      value = (T) contextHolder.getValueHolder(handle);
    }
    return value;
  }

  @Override
  public Type getType() {
    return handle == null ? null : getValue().getType();
  }

  /**
   * Returns the handle of the wrapped value holder.
   */
  public Handle getHandle() {
    return handle;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((handle == null) ? 0 : handle.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof HolderWrapper))
      return false;
    HolderWrapper<?> other = (HolderWrapper<?>) obj;
    if (handle == null) {
      if (other.handle != null)
        return false;
    } else if (!handle.equals(other.handle))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "" + handle;
  }

}

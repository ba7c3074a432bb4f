package com.dratania.lsps.common.collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list view of an array; every change through the list throws
 * UnsupportedOperationException.
 */
public class ImmutableArrayList<E> extends AbstractList<E> implements RandomAccess {
  private final E[] array;

  public ImmutableArrayList(E[] array) {
    // The array is not copied, so later writes to it show through the list.
    this.array = array;
  }

  @Override
  public E get(int index) {
    return array[index];
  }

  @Override
  public int size() {
    return array.length;
  }
}

/*
 * Wraps a list so that each set, add and remove by index goes to the backing list and then calls
 * the listener, while reads go through with no notification. Bulk operations inherited from
 * AbstractList, such as addAll and clear, reach these methods and so notify once per element.
 */
package com.dratania.lsps.common.collections;

import com.dratania.lsps.common.Assert;

import java.util.AbstractList;
import java.util.List;

public class ChangeListeningList<E> extends AbstractList<E> {
  private final List<E> list;
  private final ChangeListener listener;
  
  public ChangeListeningList(List<E> list, ChangeListener listener) {
    this.list = Assert.checkNotNull(list);
    this.listener = Assert.checkNotNull(listener);
  }
  
  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public E set(int index, E element) {
    E result = list.set(index, element);
    // The listener fires only after the backing call returns, so an out-of-range index throws
    // without notifying.
    listener.changed();
    return result;
  }

  @Override
  public void add(int index, E element) {
    list.add(index, element);
    listener.changed();
  }

  @Override
  public E remove(int index) {
    E result = list.remove(index);
    listener.changed();
    return result;
  }
}

/*
 * Wraps a set so that each add or remove, through the set or its iterator, calls the listener
 * after the backing set has changed. The listener runs even when nothing changed, as when adding
 * an element already present. Bulk methods inherited from AbstractSet go through add, remove or
 * the iterator, so they notify once per element.
 */
package com.dratania.lsps.common.collections;

import com.dratania.lsps.common.Assert;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set view that delegates to the backing set and calls the listener after every add and
 * remove, removals through the iterator included.
 */
public class ChangeListeningSet<E> extends AbstractSet<E> {
  private final Set<E> set;
  private final ChangeListener listener;

  public ChangeListeningSet(Set<E> set, ChangeListener listener) {
    // A null set or listener throws NullPointerException here.
    this.set = Assert.checkNotNull(set);
    this.listener = Assert.checkNotNull(listener);
  }

  @Override
  public Iterator<E> iterator() {
    final Iterator<E> it = set.iterator();
    return new Iterator<E>() {
      @Override
      public boolean hasNext() {
        return it.hasNext();
      }

      @Override
      public E next() {
        return it.next();
      }

      @Override
      public void remove() {
        it.remove();
        // Runs only after the backing removal returned; if that throws, the listener is not
        // called.
        listener.changed();
      }
    };
  }

  @Override
  public int size() {
    return set.size();
  }

  @Override
  public boolean add(E e) {
    boolean result = set.add(e);
    listener.changed();
    return result;
  }

  @Override
  public boolean remove(Object o) {
    boolean result = set.remove(o);
    listener.changed();
    return result;
  }
}

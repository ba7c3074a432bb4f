/*
 * Wraps a map so that put calls the listener after storing. Other changes go through a
 * ChangeListeningSet view of the entry set that shares the same listener.
 */
package com.dratania.lsps.common.collections;

import com.dratania.lsps.common.Assert;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public class ChangeListeningMap<K, V> extends AbstractMap<K, V> implements
      Map<K, V> {
  private final Map<K, V> map;
  private final ChangeListener listener;
  
  public ChangeListeningMap(Map<K, V> map, ChangeListener listener) {
    this.map = Assert.checkNotNull(map);
    this.listener = Assert.checkNotNull(listener);
  }
  
  @Override
  public Set<java.util.Map.Entry<K, V>> entrySet() {
    // A new view is built on every call, over the live backing entry set.
    return new ChangeListeningSet<Entry<K, V>>(map.entrySet(), listener);
  }

  @Override
  public V put(K key, V value) {
    V result = map.put(key, value);
    // Fires even when the new value equals the old one.
    listener.changed();
    return result;
  }
}

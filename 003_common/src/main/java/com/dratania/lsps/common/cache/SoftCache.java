package com.dratania.lsps.common.cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Just a very simple cache designed for low-traffic scenarios with tons of GC paused.
 */
public class SoftCache<K,V> {
	/**
	 * Keeps its key so that a reference taken from the queue can locate and remove its map entry.
	 */
	private static final class SoftCacheItem<K,V> extends SoftReference<V> {
		private final K key;
		
		/** @see SoftReference#SoftReference(Object, ReferenceQueue) */
    public SoftCacheItem(K key, V value, ReferenceQueue<V> queue) {
			super(value, queue);
			this.key = key;
    }
	}
	
	/**
	 * The garbage collector enqueues items here after clearing their values.
	 */
	private final ReferenceQueue<V> referenceQueue = new ReferenceQueue<>();
	/**
	 * A plain HashMap with no synchronization, so one instance must not be shared between threads
	 * without external locking.
	 */
	private final Map<K, SoftCacheItem<K,V>> cache = new HashMap<>();

	/**
	 * Obtains the item with the specified key.
	 * @param key the key
	 * @return the item mapped to the specified key or null if no such item is in this cache (in a soft
	 * way; this cache does not keep references on the mapped values)
	 */
	public V get(K key) {
		expungeStaleEntries();
		
		SoftCacheItem<K, V> item = cache.get(key);
		// An entry can remain in the map after its value was cleared, so this may return null even
		// for a key that was put.
		return item == null ? null : item.get();
	}

	/**
	 * Registers a new item mapped to the specified key to this cache.
	 * @param key the key
	 * @param value the item to register
	 */
	public void put(K key, V value) {
		expungeStaleEntries();
		cache.put(key, new SoftCacheItem<K,V>(key, value, referenceQueue));
	}

	private void expungeStaleEntries() {
		Reference<? extends V> ref;
		// Drains every cleared reference that is queued, so map entries do not outlive their
		// values indefinitely.
		while((ref = referenceQueue.poll()) != null) {
			@SuppressWarnings("unchecked")
			SoftCacheItem<K,V> item = (SoftCacheItem<K,V>) ref;
			cache.remove(item.key);
		}
	}
}

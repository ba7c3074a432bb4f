/*
 * Holds the Ehcache settings of one cache region, together with the JNDI name of the data source
 * it belongs to. Every field is set once in the constructor and only read through getters
 * afterwards. The class is Serializable, so a region's settings can be passed around or stored as
 * a whole.
 */
package com.dratania.lsps.common.hibernate;

import java.io.Serializable;

import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

/**
 * Configuration of a second-level cache region of the shared records of one data source.
 */
public class CacheRegion implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String name;
  private final String jndi;
  private final int maxElementsInMemory;
  /**
   * Decides which element the memory store evicts once it holds maxElementsInMemory elements.
   */
  private final MemoryStoreEvictionPolicy memoryStoreEvictionPolicy;
  /**
   * In Ehcache, eternal elements never expire, and timeToLive and timeToIdle are then ignored.
   */
  private final boolean eternal;
  private final long timeToLive;
  private final long timeToIdle;
  /**
   * When set, elements evicted from memory move to a disk store of at most maxElementsOnDisk
   * elements instead of being dropped.
   */
  private final boolean overflowToDisk;
  /**
   * When set, the disk store is kept across restarts of the cache.
   */
  private final boolean diskPersistent;
  private final long diskExpiryThreadInterval;
  private final int maxElementsOnDisk;

  /**
   * @param jndi JNDI name of the data source whose shared records use the region
   * @param timeToLive seconds, as are timeToIdle and diskExpiryThreadInterval
   */
  public CacheRegion(String name, String jndi, int maxElementsInMemory,
      MemoryStoreEvictionPolicy memoryStoreEvictionPolicy, boolean eternal, long timeToLive, long timeToIdle,
      boolean overflowToDisk, boolean diskPersistent, long diskExpiryThreadInterval, int maxElementsOnDisk) {
    this.name = name;
    this.jndi = jndi;
    this.maxElementsInMemory = maxElementsInMemory;
    this.memoryStoreEvictionPolicy = memoryStoreEvictionPolicy;
    this.eternal = eternal;
    this.timeToLive = timeToLive;
    this.timeToIdle = timeToIdle;
    this.overflowToDisk = overflowToDisk;
    this.diskPersistent = diskPersistent;
    this.diskExpiryThreadInterval = diskExpiryThreadInterval;
    this.maxElementsOnDisk = maxElementsOnDisk;
  }

  public String getName() {
    return name;
  }

  public String getJndi() {
    return jndi;
  }

  public int getMaxElementsInMemory() {
    return maxElementsInMemory;
  }

  public MemoryStoreEvictionPolicy getMemoryStoreEvictionPolicy() {
    return memoryStoreEvictionPolicy;
  }

  public boolean isEternal() {
    return eternal;
  }

  public long getTimeToLive() {
    return timeToLive;
  }

  public long getTimeToIdle() {
    return timeToIdle;
  }

  public boolean isOverflowToDisk() {
    return overflowToDisk;
  }

  public boolean isDiskPersistent() {
    return diskPersistent;
  }

  public long getDiskExpiryThreadInterval() {
    return diskExpiryThreadInterval;
  }

  public int getMaxElementsOnDisk() {
    return maxElementsOnDisk;
  }
}

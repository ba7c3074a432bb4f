/*
 * Model interface for a named cache region that can be disabled: memory and disk limits, idle and
 * live times, the disk expiry interval, eternal, overflow-to-disk and disk-persistence flags, a
 * memory-store eviction policy and a database JNDI name.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

public interface CacheRegion extends NamedElement, DisablingAware, SearchableElement {

	/**
	 * The numeric limits and times are typed as strings, not numbers.
	 */
	String getMaxElementsInMemory();

	void setMaxElementsInMemory(String value);

	boolean isEternal();

	void setEternal(boolean value);

	String getTimeToIdleSeconds();

	void setTimeToIdleSeconds(String value);

	String getTimeToLiveSeconds();

	void setTimeToLiveSeconds(String value);

	boolean isOverflowToDisk();

	void setOverflowToDisk(boolean value);

	boolean isDiskPersistent();

	void setDiskPersistent(boolean value);

	String getDiskExpiryThreadIntervalSeconds();

	void setDiskExpiryThreadIntervalSeconds(String value);

	String getMaxElementsOnDisk();

	void setMaxElementsOnDisk(String value);

	MemoryStoreEvictionPolicyType getMemoryStoreEvictionPolicy();

	void setMemoryStoreEvictionPolicy(MemoryStoreEvictionPolicyType value);

	String getDbJndiName();

	void setDbJndiName(String value);

}

package com.dratania.lsps.model.sharedrecord;

/**
 * Type of inheritance mapping.
 */
public enum SharedRecordInheritanceType {
	/**
	 * Each subclass is mapped into own table.
	 */
	TABLE_PER_SUBCLASS,
	/**
	 * Whole class hierarchy is mapped into single table.
	 */
	TABLE_PER_HIERARCHY
}

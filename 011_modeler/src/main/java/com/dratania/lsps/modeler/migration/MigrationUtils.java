package com.dratania.lsps.modeler.migration;

public class MigrationUtils {
	public static final String getModuleFromPath(String path) {
		if(path == null) {
			return null;
		}
		// The module is everything before the first "//", so for "a//b//c" this returns "a".
		int pos = path.indexOf("//");
		if(pos >= 0) {
			return path.substring(0, pos);
		} else {
			throw new IllegalArgumentException("Path is not valid: " + path);
		}
	}
	
	public static final String getFileFromPath(String path) {
		if(path == null) {
			return null;
		}
		// The file is everything after the last "//", so for "a//b//c" this returns "c"; both
		// helpers throw on a path without "//".
		int pos = path.lastIndexOf("//");
		if(pos >= 0) {
			return path.substring(pos + 2);
		} else {
			throw new IllegalArgumentException("Path is not valid: " + path);
		}
	}
	
	/**
	 * Gets default migration resource. 
	 * @param migrationItem
	 */
	public static MigrationResource getDefaultResource(MigrationItem migrationItem) {
		MigrationItem workItem = migrationItem;
		// The loop ends at the topmost item, whose container is cast to a resource without
		// checking.
		while (workItem.eContainer() instanceof MigrationItem) {
			workItem = (MigrationItem)workItem.eContainer();
		}
		// we have reached the top of the locality so now the parent of this object should be resource
		return (MigrationResource) workItem.eContainer();
	}
	
	/**
	 * Gets default source path of migration resource for migration item
	 * @param migrationItem
	 */
	public static String getSourcePath(MigrationItem migrationItem) {
		String path = migrationItem.getSourcePath();
		MigrationItem workItem = migrationItem;
		// Walk up through enclosing items only until one has a source path set; the nearest
		// non-null path wins over any outer one.
		while (path == null && workItem.eContainer() instanceof MigrationItem) {
			workItem = (MigrationItem)workItem.eContainer();
			path = workItem.getSourcePath();
		}
		// No item had a path, so the top item's container must be a resource, or the cast throws
		// ClassCastException.
		if (path != null) return path;
		// we have reached the top of the locality so now the parent of this object should be resource
		return ((MigrationResource) workItem.eContainer()).getSourcePath();
	}
	
	/**
	 * Gets default dest path of migration resource for migration item
	 * @param migrationItem
	 */
	public static String getDestPath(MigrationItem migrationItem) {
		String path = migrationItem.getDestPath();
		MigrationItem workItem = migrationItem;
		while (path == null && workItem.eContainer() instanceof MigrationItem) {
			workItem = (MigrationItem)workItem.eContainer();
			path = workItem.getDestPath();
		}
		if (path != null) return path;
		// we have reached the top of the locality so now the parent of this object should be resource 
		return ((MigrationResource)workItem.eContainer()).getDestPath();
	}

}

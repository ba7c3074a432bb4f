package com.dratania.lsps.common;

/**
 * Holds the product version constants.
 */
public final class Version {
	/**
	 * The release version.
	 */
	public static final String RELEASE_VERSION = "3.6";
	
	/**
	 * The full Maven version string. 
	 */
	public static final String MAVEN_VERSION = "3.6.1009";
	
	/**
	 * Holds only constants; the private constructor prevents instances.
	 */
	private Version() {
		// Never used.
	}
}

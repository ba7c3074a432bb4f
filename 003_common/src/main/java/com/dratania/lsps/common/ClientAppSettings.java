package com.dratania.lsps.common;

/**
 * Non-session and non-process instance specific application-scope settings visible from localscript:app  
 *
 */
public interface ClientAppSettings extends CommonSettings
{
	/**
	 * Gets global message used in global lsps-ui messages. 
	 * 
	 * @return Global message.
	 */
	String getGlobalMessage();

	/**
	 * Reload interval in minutes for Client license.
	 * @return The reload interval in minutes.
	 */
	long getLicenseReloadIntervalMinutes();

	/**
	 * Skip the license check on client level (supplied by customer)
	 * @return true if license validation should be skipped
	 */
	boolean isSkipLicenseCheck();
}

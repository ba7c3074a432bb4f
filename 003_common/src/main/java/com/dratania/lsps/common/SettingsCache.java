/*
 * Keeps one settings object per JVM in a static field and returns it only when it matches the
 * requested class.
 */
package com.dratania.lsps.common;

/** Cache of loaded settings for current JVM. */
public enum SettingsCache {
	INSTANCE;
	
	private static CommonSettings settings;

	@SuppressWarnings("unchecked")
	public static <T extends CommonSettings> T getSettings(Class<T> settingsClass) {
		// isInstance is false for null, so this returns null before setSettings is called.
		if (settingsClass.isInstance(settings)) {
			return settingsClass.cast(settings);
		}
		return null;
	}

	public static void setSettings(CommonSettings settings) {
		SettingsCache.settings = settings;
	}
}

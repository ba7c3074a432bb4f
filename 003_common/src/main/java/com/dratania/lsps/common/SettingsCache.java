package com.dratania.lsps.common;

/** Cache of loaded settings for current JVM. */
public enum SettingsCache {
	INSTANCE;
	
	private CommonSettings settings;

	@SuppressWarnings("unchecked")
	public <T extends CommonSettings> T getSettings(Class<T> settingsClass) {
		if (settingsClass.isInstance(settings)) {
			return settingsClass.cast(settings);
		}
		return null;
	}

	public void setSettings(CommonSettings settings) {
		this.settings = settings;
	}
}

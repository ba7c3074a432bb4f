/*
 * Declares lookup of localized text by module hash and LocaleValue, returning either the whole
 * ModuleResourceBundle or one string by identifier.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.LocaleValue;
import com.dratania.lsps.engine.dto.ModuleResourceBundle;

/**
 * Localized strings of modules.
 */
public interface LocalizationService {

    ModuleResourceBundle getResourceBundle(String moduleHash, LocaleValue locale);

    String getResourceString(String moduleHash, LocaleValue locale, String identifier);
}

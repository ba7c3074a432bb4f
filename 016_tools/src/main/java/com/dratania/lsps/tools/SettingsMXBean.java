package com.dratania.lsps.tools;

import com.dratania.lsps.engine.EngineSettings;
import com.dratania.lsps.lang.LangSettings;

/**
 * An MXBean interface containing groups of settings as MXBean attributes/operations.
 */
public interface SettingsMXBean extends LangSettings, EngineSettings {
    
}

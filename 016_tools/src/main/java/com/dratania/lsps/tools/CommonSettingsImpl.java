/*
 * Loads engine and language settings once from the setting store through SettingDao and keeps them
 * in SettingsCache as one shared object. init builds that object only when the cache holds none
 * for CommonSettings, so the first call's values win. The private constructor reads four keys and
 * fills each field through its setter, falling back to a default when a row is missing. The same
 * object serves the CommonSettings, LangSettings, EngineSettings and SettingsMXBean views. Its
 * public setters can change values after loading, while the interpretation strategy has only a
 * private setter and keeps its loaded value.
 */
package com.dratania.lsps.tools;

import com.dratania.lsps.common.CommonSettings;
import com.dratania.lsps.common.SettingsCache;
import com.dratania.lsps.engine.CreateProcessLog;
import com.dratania.lsps.engine.EngineSettings;
import com.dratania.lsps.engine.InterpretationStrategy;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.state.Setting;
import com.dratania.lsps.lang.LangSettings;

/**
 * Settings, commonly used.
 */
public class CommonSettingsImpl implements CommonSettings, LangSettings, EngineSettings, SettingsMXBean {
    
    private InterpretationStrategy interpretationStrategy;
    private boolean dumpModelInstanceOnException = false;
    /**
     * Stays -1 when the row is missing or its value is not an integer.
     */
    private int lineOfExpressionLoggedAtException = -1;
    private CreateProcessLog createProcessLog = CreateProcessLog.MODULE;
    
    public static void init(SettingDao settingDao) {
        // Only the first call builds and caches settings; a later call, even with another
        // SettingDao, changes nothing.
        if (SettingsCache.getSettings(CommonSettings.class) == null) {
            SettingsCache.setSettings(new CommonSettingsImpl(settingDao));
        }
    }
    
    private CommonSettingsImpl(SettingDao settingDao) {
        Setting setting;
        
        setting = settingDao.getSetting("INTERPRETATION_STRATEGY");
        // A missing row passes null to InterpretationStrategy.get, which decides the strategy for
        // that case.
        setInterpretationStrategy(InterpretationStrategy.get(setting == null ? null : setting.getValue()));
        
        setting = settingDao.getSetting("DUMP_MODEL_INSTANCE_ON_EXCEPTION");
        // parseBoolean gives true only for "true" in any letter case, so a stored "yes" or "1"
        // reads as false.
        setDumpModelInstanceOnException(setting == null ? false : Boolean.parseBoolean(setting.getValue()));
        
        setting = settingDao.getSetting("LINES_OF_EXPRESSION_LOGGED_IN_EXCEPTION");
        // The default survives both a missing row and unparsable text, e.g. "ten" throws
        // NumberFormatException, which is swallowed below.
        int lines = -1;
        try {
            if (setting != null) {
                lines = Integer.parseInt(setting.getValue());
            }
        } catch (NumberFormatException e) {
            // ignore, keep the default
        }
        setLineOfExpressionLoggedAtException(lines);
        
        setting = settingDao.getSetting("CREATE_PROCESS_LOGS");
        // Nothing is caught here, so if valueOf rejects the stored text the exception leaves the
        // constructor and init caches no settings.
        setCreateProcessLog(setting == null ? CreateProcessLog.MODULE : CreateProcessLog.valueOf(setting.getValue()));
    }

    @Override
    public InterpretationStrategy getInterpretationStrategy() {
        return interpretationStrategy;
    }

    /**
     * Sets interpretation strategy.
     * 
     * @param interpretationStrategy the strategy to use
     */
    private void setInterpretationStrategy(InterpretationStrategy interpretationStrategy) {
        this.interpretationStrategy = interpretationStrategy;
    }

    @Override
    public boolean isDumpModelInstanceOnException() {
        return dumpModelInstanceOnException;
    }

    @Override
    public void setDumpModelInstanceOnException(boolean dumpModelInstanceOnException) {
        this.dumpModelInstanceOnException = dumpModelInstanceOnException;
    }

    @Override
    public int getLineOfExpressionLoggedAtException() {
        return lineOfExpressionLoggedAtException;
    }

    @Override
    public void setLineOfExpressionLoggedAtException(int lineOfExpressionLoggedAtException) {
        this.lineOfExpressionLoggedAtException = lineOfExpressionLoggedAtException;
    }

    @Override
    public CreateProcessLog getCreateProcessLog() {
        return createProcessLog;
    }

    @Override
    public void setCreateProcessLog(CreateProcessLog createProcessLog) {
        this.createProcessLog = createProcessLog;
    }

}

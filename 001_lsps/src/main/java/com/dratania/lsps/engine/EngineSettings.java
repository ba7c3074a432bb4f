package com.dratania.lsps.engine;

import com.dratania.lsps.common.CommonSettings;

/**
 * Engine settings.
 *
 */
public interface EngineSettings extends CommonSettings {
    /**
     * returns application interpretation strategy
     *
     * @return interpretation strategy
     */
    InterpretationStrategy getInterpretationStrategy();

    /**
     * This setting indicates if model instance xml representation should be dumped and exception
     * thrown in case of {@link RuntimeException}. It should be used only when debugging,
     * because it produces very large output.
     *
     * @return true if model instance stack should be dumped in case of runtime exception.
     */
    boolean isDumpModelInstanceOnException();

    /**
     * Turns on dumping of the model instance after a runtime exception; large output, so meant for
     * debugging.
     */
    void setDumpModelInstanceOnException(boolean dump);

    /**
     * This setting indicates if ProcessLog should be created for change in ProcessInstance.
     *
     * @return if ProcessLog should be created for change in ProcessInstance.
     */
    CreateProcessLog getCreateProcessLog();

    /**
     * Changes which creations produce a process log entry.
     */
    void setCreateProcessLog(CreateProcessLog createProcessLog);
}

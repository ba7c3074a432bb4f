package com.dratania.lsps.engine;

/**
 * Chooses whether a process log entry is written when a module or process instance is created.
 */
public enum CreateProcessLog {
    /**
     * Generate log in case when module is created, do not generate when process instance is created.
     */
    MODULE,
    /**
     * Generate log in case when module or process is created.
     */
    YES,
    /**
     * Do not generate log.
     */
    NO
}

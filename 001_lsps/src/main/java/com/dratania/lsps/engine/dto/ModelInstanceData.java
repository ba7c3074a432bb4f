package com.dratania.lsps.engine.dto;

/**
 * Parts of a model instance to include in its XML dump; ALL includes every part.
 */
public enum ModelInstanceData {

    /**
     * VALUES, PROCESS_INSTANCES, SIGNALS and PROCESS_LOGS each select one part.
     */
    ALL, VALUES, PROCESS_INSTANCES, SIGNALS, PROCESS_LOGS;

}

package com.dratania.lsps.engine.dto;

public enum ProcessInstanceState {

    /**
     * Constants are written by name, so renaming one changes serialized and XML data.
     */
    CREATED, RUNNING, SUSPENDED, FINISHED;

}

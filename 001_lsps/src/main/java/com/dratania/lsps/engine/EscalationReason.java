package com.dratania.lsps.engine;

import java.io.Serializable;

/**
 * Why a task was escalated. Each constant carries a readable description returned by
 * getDescription.
 */
public enum EscalationReason implements Serializable {

    /**
     * Task is escalated because of timeout.
     */
    ESCALATED_BY_TIMEOUT("escalated by timeout"),
    /**
     * Task is escalated because of task interruption.
     */
    ESCALATED_BY_INTERRUPTION("escalated by task interruption");

    private String description;

    private EscalationReason(final String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}

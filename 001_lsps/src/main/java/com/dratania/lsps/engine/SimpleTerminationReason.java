/*
 * Fixed set of reasons why a process or task ends, each carrying a readable description. Only
 * COMPLETED overrides isAccomplished to return true, and every other constant uses the default
 * false.
 */
package com.dratania.lsps.engine;

public enum SimpleTerminationReason implements TerminationReason {

    /**
     * The constant-specific body replaces the enum-wide isAccomplished, making COMPLETED the
     * single successful outcome.
     */
    COMPLETED("completed"){

        @Override
        public boolean isAccomplished() {
            return true;
        }
    },

    TERMINATED_BY_TIMEOUT("interrupted by timeout"),

    TERMINATED_BY_SIGNAL("interrupted by signal"),

    TERMINATED_BY_CONDITION("interrupted by condition"),

    TERMINATED_BY_ERROR("interrupted by error"),

    TERMINATED_BY_CANCEL("interrupted by cancel"),

    TERMINATED_BY_PARALLEL_COMPLETITION("interrupted by parallel completion"),

    PROCESS_DEACTIVATED("interrupted by process deactivation"),

    PLAN_DEACTIVATED("interrupted by plan deactivation"),

    PROCESS_MODEL_UPDATE("interrupted by process model update"),
    ;

    /**
     * Set once by the constructor and returned by getDescription.
     */
    private String description;

    private SimpleTerminationReason(String description) {

        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isAccomplished() {
        return false;
    }
}

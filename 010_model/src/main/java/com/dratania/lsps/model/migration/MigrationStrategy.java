package com.dratania.lsps.model.migration;

/**
 * Specification for migration methods.
 *
 */
public enum MigrationStrategy {

    /**
     * Specifies that the process element can not be migrated.
     */
    NONE,

    /**
     * Specifies that the process element must be restarted.
     */
    RESTART,

    /**
     * Specifies that the process element can be continued directly after the migration.
     */
    CONTINUE;
}

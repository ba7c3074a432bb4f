package com.dratania.lsps.engine.dto;

/**
 * How the database schema of shared records is handled when modules are uploaded.
 */
public enum SchemaUpdateStrategy {

    /**
     * Reordering these constants changes their ordinal() values and compareTo results.
     */
    DO_NOTHING, VALIDATE, UPDATE, DROP_CREATE;

}

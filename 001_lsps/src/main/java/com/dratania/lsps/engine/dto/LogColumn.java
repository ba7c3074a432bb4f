/*
 * Columns a LogOrdering can sort Log entries by, one per Log field.
 */
package com.dratania.lsps.engine.dto;

public enum LogColumn {

    ID, MODEL_INSTANCE_ID, LOG_DATE, LEVEL, DESCRIPTION;

}

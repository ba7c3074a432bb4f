/*
 * Columns a ModelInstanceOrdering can sort model instances by.
 */
package com.dratania.lsps.engine.dto;

public enum ModelInstanceColumn {

    ID, START_DATE, FINISH_DATE, MODEL_NAME, MODEL_VERSION, STATE;

}

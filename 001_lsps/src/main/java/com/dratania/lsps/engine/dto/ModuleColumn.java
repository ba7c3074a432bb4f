/*
 * Columns by which a module list can be sorted through ModuleOrdering.
 */
package com.dratania.lsps.engine.dto;

public enum ModuleColumn {

    ID, NAME, VERSION, DESCRIPTION, EXECUTABLE, UPLOAD_TIME;

}

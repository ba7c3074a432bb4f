package com.dratania.lsps.modeler.diff;

/**
 * A Difference that can return its inverse and reports a ChangeMark.
 */
public interface Change extends Difference {

	Change getInverted();

	ChangeMark getChangeMark();

}

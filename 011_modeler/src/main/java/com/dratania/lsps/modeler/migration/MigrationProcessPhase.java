/*
 * Phase values returned by MigrationProcessContext.getPhase, distinguishing pre-processing from
 * post-processing contexts.
 */
package com.dratania.lsps.modeler.migration;

public enum MigrationProcessPhase {
	UNDEFINED,
	PRE_PROCESS,
	POST_PROCESS	
}

package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.gbpmn.ProcessModel;

/**
 * A process model used for pre- or post-processing during migration, with a phase that tells which
 * one it is.
 */
public interface MigrationProcess extends ProcessModel {
    MigrationProcessPhase getPhase();
}

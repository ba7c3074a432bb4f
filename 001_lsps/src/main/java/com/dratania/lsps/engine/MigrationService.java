/*
 * Declares the migration operations. A migration is created from a name and two ByteData
 * configurations. Four per-instance calls, updateModel, continuePostUpdate, continueTransform and
 * abortModelUpdate, all declare InvalidModelInstanceStateException. Read methods return
 * migrations, their items, the updates of one instance, a log and the stored configurations.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.Migration;
import com.dratania.lsps.engine.dto.MigrationIncompatibility;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.MigrationNotFoundException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;

import java.util.List;

/**
 * Migrations of model instances to new models.
 */
public interface MigrationService {

    Migration createMigration(String migrationName, ByteData migrationConfig, ByteData externalDataMappings);

    /**
     * The only per-instance call that takes a migration id and so also declares
     * MigrationNotFoundException.
     */
    void updateModel(long modelInstanceId, long migrationId) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, MigrationNotFoundException, ErrorException;

    void continuePostUpdate(long modelInstanceId) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void continueTransform(long modelInstanceId) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException;

    void abortModelUpdate(long modelInstanceId) throws ModelInstanceNotFoundException, ErrorException, InvalidModelInstanceStateException;

    /**
     * Declares no exception, unlike the two configuration getters below, which declare
     * MigrationNotFoundException.
     */
    Migration getMigration(long migrationId);

    List<com.dratania.lsps.engine.dto.ModelUpdate> getMigrationItems(long migrationId);

    List<Migration> getMigrations();

    List<com.dratania.lsps.engine.dto.ModelUpdate> getModelInstanceMigrations(long modelInstanceId);

    String getModelInstanceMigrationLog(long modelInstanceMigrationId);

    ByteData getExternalDataMappings(long migrationId) throws MigrationNotFoundException;

    ByteData getMigrationConfig(long migrationId) throws MigrationNotFoundException;

    /**
     * Takes both ids and returns a list of incompatibilities; unlike updateModel, it declares no
     * state exception.
     */
    List<MigrationIncompatibility> checkModelInstanceCompatibility(long modelInstanceId, long migrationId) throws ModelInstanceNotFoundException, MigrationNotFoundException;

}

package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;

import java.util.List;

/**
 * Validates and updates the database schema of the shared records of a module.
 */
public interface SharedRecordService {

    /**
     * Each method takes a model id and returns one result per schema operation.
     */
    List<SchemaOperationResult> validateSchema(long modelId) throws ModuleNotFoundException;

    List<SchemaOperationResult> updateSchema(long modelId, boolean execute) throws ModuleNotFoundException;

    List<SchemaOperationResult> dropCreateSchema(long modelId, boolean execute) throws ModuleNotFoundException;
}

package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;

import java.util.List;

public interface SharedRecordService {

    List<SchemaOperationResult> validateSchema(long modelId) throws ModuleNotFoundException;

    List<SchemaOperationResult> updateSchema(long modelId, boolean execute) throws ModuleNotFoundException;

    List<SchemaOperationResult> dropCreateSchema(long modelId, boolean execute) throws ModuleNotFoundException;
}


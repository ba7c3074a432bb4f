package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.dto.SchemaUpdateStrategy;
import com.dratania.lsps.engine.exception.ModelUploadException;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

/**
 * Provides methods for manipulation with database schema.
 *
 */
@Local
public interface SchemaUpdateService {

    /**
     * Execute operation with schema for all applicable models and its imports. Applicable models are top modules and all their imports (recursively)
     * 
     * @param moduleIds all IDs of modules that should have schema processed
     * @param strategy strategy to be used for the update
     * @param execute if <code>true</code> operation is also performed on the database not only generated.
     * @throws ModelUploadException if the schema update failed
     * @return collection of all executed operations
     */
    List<SchemaOperationResult> updateModules(Collection<Long> moduleIds, SchemaUpdateStrategy strategy, boolean execute) throws ModelUploadException;
}

package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.ModulesUploadResult;
import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.exception.ModelUploadException;

/**
 * Checks of the results of module uploads.
 */
public final class ModelUploadUtil {

    private ModelUploadUtil() {
    }

    /**
     * @throws ModelUploadException when a schema operation of the upload reported problems; the
     *                              message lists them with their data sources.
     */
    public static void checkForErrors(final ModulesUploadResult result) throws ModelUploadException {
        final StringBuilder problems = new StringBuilder();
        // No schema operation results means no schema was changed, so there is nothing to report.
        if (result.getSchemaOperationResults() != null) {
            for (final SchemaOperationResult operation : result.getSchemaOperationResults()) {
                for (final String problem : operation.getProblems()) {
                    // %n is the platform line separator, so each problem goes on its own line. A
                    // data source db with problem p gives the line "db: p".
                    problems.append(String.format("%n%s: %s", operation.getDatasource(), problem));
                }
            }
        }
        // Only when no operation reported any problem does the check pass.
        if (problems.length() > 0) {
            throw new ModelUploadException("Schema update of uploaded modules failed:" + problems);
        }
    }
}

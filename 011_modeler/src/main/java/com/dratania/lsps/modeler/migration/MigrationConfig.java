/*
 * Describes one migration from a source model to a destination model as an EMF object. It holds
 * the model names, project names, versions and hash codes for both sides, separate migration sets
 * for variables, data types and processes, pre- and post-processing contexts, two auto-trigger
 * flags and an update precondition string. Each getter and setter pair maps to a feature numbered
 * in MigrationPackage. getMigrationSet(int), getAllPreProcesses, getAllPostProcesses and
 * doConversionIfNeeded have no feature of their own.
 */
package com.dratania.lsps.modeler.migration;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

public interface MigrationConfig extends EObject {
    String getSourceModelName();
    void setSourceModelName(String value);
    String getSourceProjectName();
    void setSourceProjectName(String value);
    String getSourceModelVersion();
    void setSourceModelVersion(String value);
    String getSourceModelHashCode();
    void setSourceModelHashCode(String value);
    String getDestModelHashCode();
    void setDestModelHashCode(String value);
    String getDestModelName();
    void setDestModelName(String value);
    String getDestProjectName();
    void setDestProjectName(String value);
    String getDestModelVersion();
    void setDestModelVersion(String value);

    /**
     * Returns the variable migration set.
     */
    MigrationSet getVariableMigrationSet();
    /**
     * The three set properties and the two processing contexts are references in the metamodel,
     * with feature IDs 3 to 5, 11 and 12; every other property here is an attribute.
     */
    void setVariableMigrationSet(MigrationSet set);

    /**
     * Returns the data type migration set.
     */
    MigrationSet getDataTypeMigrationSet();
    void setDataTypeMigrationSet(MigrationSet set);

    /**
     * Returns the process migration set.
     */
    MigrationSet getProcessMigrationSet();
    void setProcessMigrationSet(MigrationSet set);

    /**
     * Returns the migration set of given type.
     */
    MigrationSet getMigrationSet(int type);

    /**
     * Returns the pre-processing context.
     */
    MigrationProcessContext getPreProcessingContext();
    void setPreProcessingContext(MigrationProcessContext context);

    /**
     * Returns the post-processing context.
     */
    MigrationProcessContext getPostProcessingContext();
    void setPostProcessingContext(MigrationProcessContext context);

    /**
     * Returns all pre-processes.
     */
    Collection<MigrationProcess> getAllPreProcesses();

    /**
     * Returns all post-processes.
     */
    Collection<MigrationProcess> getAllPostProcesses();

    void doConversionIfNeeded();

    boolean isModelTransformationTriggeredAutomatically();
    void setModelTransformationTriggeredAutomatically(boolean value);

    boolean isPostProcessingTriggeredAutomatically();
    void setPostProcessingTriggeredAutomatically(boolean value);

    String getModelUpdatePrecondition();
    void setModelUpdatePrecondition(String value);
}

package com.dratania.lsps.model.migration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains configuration for migration between two models.
 *
 */
public class MigrationConfig {

    /**
     * Migration ID of a source model.
     */
    private final long sourceModelId;

    /**
     * Migration ID of a destination model.
     */
    private final long destinationModelId;

    /**
     * Contains mappings between source and destination modules.
     */
    private final Map<String, String> moduleMappings = new HashMap<String, String>();

    /*
     * The following maps contains:
     * - key: record name (from the old type), the value is actual migration configuration
     * - key: record name (from the new type), the value is actual migration configuration
     */
    private final Map<String, RecordMigrationConfig> oldRecordMigrationConfigs =
        new HashMap<String, RecordMigrationConfig>();
    /**
     * The old and new maps are filled separately, so one entry can appear in both, under different
     * keys.
     */
    private final Map<String, RecordMigrationConfig> newRecordMigrationConfigs =
        new HashMap<String, RecordMigrationConfig>();

    /*
     * The following maps contains:
     * - key: element ID of a variable (from the old model), the value is actual migration configuration
     * - key: element ID of a variable (from the new model), the value is actual migration configuration
     */
    private final Map<String, VariableMigrationConfig> oldVariableMigrationConfigs =
        new HashMap<String, VariableMigrationConfig>();
    private final Map<String, VariableMigrationConfig> newVariableMigrationConfigs =
        new HashMap<String, VariableMigrationConfig>();

    /*
     * The following maps contains:
     * - key: element ID of a process element (from the old model), the value is actual migration configuration
     * - key: element ID of a process element (from the new model), the value is actual migration configuration
     */
    private final Map<String, ProcessElementMigrationConfig> oldProcessElementMigrationConfigs =
        new HashMap<String, ProcessElementMigrationConfig>();
    private final Map<String, ProcessElementMigrationConfig> newProcessElementMigrationConfigs =
        new HashMap<String, ProcessElementMigrationConfig>();

    /**
     * Contains mappings from model instance ID and value ID to data mappings.
     */
    private final ExternalDataMappings externalDataMappings;

    /**
     * Should model transformation be triggered automatically or should it be triggered explicitly by user before
     * the real migration.
     */
    private final boolean modelTransformationTriggeredAutomatically;

    /**
     * Should post processing be triggered automatically or should it be triggered explicitly by user after
     * the real migration.
     */
    private final boolean postProcessingTriggeredAutomatically;

    /**
     * Migration precondition function name.
     */
    private final String precondition;

    /**
     * Constructs a new instance with specified configuration entries.
     *
     * @param sourceModelId a Migration ID of the source model
     * @param destinationModelId a Migration ID of the destination model
     * @param moduleMappings configurations of modules
     * @param recordMigrationConfigs a collection of record configurations, must not be {@code null}
     * @param variableMigrationConfigs a collection of variable configurations, must not be {@code null}
     * @param processElementMigrationConfigs a collection of process element configurations, must not be {@code null}
     * @param externalDataMappings external data mappings, may be {@code null}
     * @param modelTransformationTriggeredAutomatically should model transformation be triggered automatically
     * @param postProcessingTriggeredAutomatically should post processing be triggered automatically
     * @param precondition migration precondition function, if any, or {@code null} if no precondition
     */
    public MigrationConfig(Long sourceModelId, Long destinationModelId, Map<String, String> moduleMappings,
        Collection<RecordMigrationConfig> recordMigrationConfigs,
        Collection<VariableMigrationConfig> variableMigrationConfigs,
        Collection<ProcessElementMigrationConfig> processElementMigrationConfigs,
        ExternalDataMappings externalDataMappings, boolean modelTransformationTriggeredAutomatically,
        boolean postProcessingTriggeredAutomatically, String precondition) {
        // Unboxing the Long arguments throws NullPointerException if either migration ID is null.
        this.sourceModelId = sourceModelId;
        this.destinationModelId = destinationModelId;
        this.modelTransformationTriggeredAutomatically = modelTransformationTriggeredAutomatically;
        this.postProcessingTriggeredAutomatically = postProcessingTriggeredAutomatically;

        // Copies the module mappings so later changes to the caller's map have no effect; a null
        // map throws here.
        this.moduleMappings.putAll(moduleMappings);

        // Records are keyed by the type's toString form, so lookups must pass that exact string.
        // An entry with both types is indexed twice, once per side.
        for (RecordMigrationConfig config : recordMigrationConfigs) {
            if (config.getOldType() != null)
                oldRecordMigrationConfigs.put(config.getOldType().toString(), config);

            if (config.getNewType() != null)
                newRecordMigrationConfigs.put(config.getNewType().toString(), config);
        }

        // Variables are keyed by element ID on each side; a config that lacks one side appears
        // only in the other side's map. Duplicate IDs keep the last config.
        for (VariableMigrationConfig config : variableMigrationConfigs) {
            if (config.getOldVariable() != null)
                oldVariableMigrationConfigs.put(config.getOldVariable().getElementId(), config);

            if (config.getNewVariable() != null)
                newVariableMigrationConfigs.put(config.getNewVariable().getElementId(), config);
        }

        // Checks the element, not its ID, so an element whose ID is null would be stored under a
        // null key.
        for (ProcessElementMigrationConfig config : processElementMigrationConfigs) {
            if (config.getOldElement() != null)
                oldProcessElementMigrationConfigs.put(config.getOldElementId(), config);

            if (config.getNewElement() != null)
                newProcessElementMigrationConfigs.put(config.getNewElementId(), config);
        }

        // May be null; callers must check before calling getMapping.
        this.externalDataMappings = externalDataMappings;
        this.precondition = precondition;
    }

    /**
     * Returns a Migration ID of the source model.
     *
     * @return a Migration ID of the source model
     */
    public long getSourceModelId() {
        return sourceModelId;
    }

    /**
     * Returns a Migration ID of the destination model.
     *
     * @return a Migration ID of the destination model
     */
    public long getDestinationModelId() {
        return destinationModelId;
    }

    /**
     * Returns modules mapping configurations.
     *
     * @return modules mapping configurations
     */
    public Map<String, String> getModuleMappings() {
        // Read-only view of the internal copy.
        return Collections.<String, String>unmodifiableMap(moduleMappings);
    }

    /**
     * Returns a migration configuration for a record with specified name from the source model.
     *
     * @param recordName a name of the record whose configuration is requested
     * @return a migration configuration for the specified record from the source model
     */
    public RecordMigrationConfig getOldRecordMigrationConfig(String recordName) {
        // The name must match RecordType.toString of the old type, or the lookup returns null.
        return oldRecordMigrationConfigs.get(recordName);
    }

    /**
     * Returns a migration configuration for a record with specified name from the destination model.
     *
     * @param recordName a name of the record whose configuration is requested
     * @return a migration configuration for the specified record from the destination model
     */
    public RecordMigrationConfig getNewRecordMigrationConfig(String recordName) {
        return newRecordMigrationConfigs.get(recordName);
    }

    /**
     * Returns a migration configuration for a variable with specified element ID from the source model.
     *
     * @param elementId the element ID of a variable whose configuration is requested
     * @return a migration configuration for the specified variable from the source model
     */
    public VariableMigrationConfig getOldVariableMigrationConfig(String elementId) {
        return oldVariableMigrationConfigs.get(elementId);
    }

    /**
     * Returns a migration configuration for a variable with specified element ID from the destination model.
     *
     * @param elementId the element ID of a variable whose configuration is requested
     * @return a migration configuration for the specified variable from the destination model
     */
    public VariableMigrationConfig getNewVariableMigrationConfig(String elementId) {
        return newVariableMigrationConfigs.get(elementId);
    }

    /**
     * Returns a migration configuration for a process element with specified element ID
     * from the source model.
     *
     * @param elementId the element ID of the process element whose configuration is requested
     * @return a migration configuration for the specified process element from the source model or null
     */
    public ProcessElementMigrationConfig getOldProcessElementMigrationConfig(String elementId) {
        return oldProcessElementMigrationConfigs.get(elementId);
    }

    /**
     * Returns a migration configuration for a process element with specified element ID
     * from the destination model.
     *
     * @param elementId the element ID of the process element whose configuration is requested
     * @return a migration configuration for the specified process element from the destination model or null
     */
    public ProcessElementMigrationConfig getNewProcessElementMigrationConfig(String elementId) {
        return newProcessElementMigrationConfigs.get(elementId);
    }

    /**
     * Accessor for {@code externalDataMappings}.
     *
     * @return external data mappings, may be {@code null}
     */
    public ExternalDataMappings getExternalDataMappings() {
        return externalDataMappings;
    }

    /**
     * Accessor for {@link #modelTransformationTriggeredAutomatically}.
     *
     * @return should model transformation be triggered automatically
     */
    public boolean isModelTransformationTriggeredAutomatically() {
        return modelTransformationTriggeredAutomatically;
    }

    /**
     * Accessor for {@link #postProcessingTriggeredAutomatically}.
     *
     * @return should post processing be triggered automatically
     */
    public boolean isPostProcessingTriggeredAutomatically() {
        return postProcessingTriggeredAutomatically;
    }

    /**
     * Accessor for {@link #precondition} field.
     *
     * @return migration precondition, may be {@code null}
     */
    public String getPrecondition() {
        return precondition;
    }
}

package com.dratania.lsps.model.migration;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains migration configuration entry for records.
 * The configuration contains old and new record definitions. It also contains
 * all field configurations used to migrate individual fields from one version of the record definition to another.
 *
 */
public class RecordMigrationConfig {

    /**
     * New record type.
     */
    private final RecordType newType;

    /**
     * Old record type.
     */
    private final RecordType oldType;

    /**
     * For each field contains its configuration. The key is the field name in a new type.
     */
    private final Map<String, FieldMigrationConfig> newFieldMigrationConfigs = new HashMap<String, FieldMigrationConfig>();

    /**
     * For each field contains its configuration. The key is the field name in an old type.
     */
    private final Map<String, FieldMigrationConfig> oldFieldMigrationConfigs = new HashMap<String, FieldMigrationConfig>();

    /**
     * Both record types are required, unlike field configs, where either side may be absent. A
     * null collection throws in the loop.
     */
    public RecordMigrationConfig(RecordType newType, RecordType oldType,
        Collection<FieldMigrationConfig> fieldMigrationConfig) {
        this.newType = Assert.checkNotNull(newType, "newType");
        this.oldType = Assert.checkNotNull(oldType, "oldType");

        // Each field config is indexed by its field name on each side that exists; for a renamed
        // field, a to b is found under both a and b.
        for (FieldMigrationConfig fieldConfig : fieldMigrationConfig) {
            if (fieldConfig.getNewField() != null)
                newFieldMigrationConfigs.put(fieldConfig.getNewField().getName(), fieldConfig);

            if (fieldConfig.getOldField() != null)
                oldFieldMigrationConfigs.put(fieldConfig.getOldField().getName(), fieldConfig);
        }
    }

    /**
     * Accessor for {@link #newType}.
     *
     * @return new type
     */
    public RecordType getNewType() {
        return newType;
    }

    /**
     * Accessor for {@link #oldType}.
     *
     * @return old type
     */
    public RecordType getOldType() {
        return oldType;
    }

    /**
     * Returns a configuration for a field from a new definition of the record.
     *
     * @param name a new field name to get a configuration of
     * @return a configuration for a field from a new definition of the record
     */
    public FieldMigrationConfig getNewFieldMigrationConfig(String name) {
        return newFieldMigrationConfigs.get(name);
    }

    /**
     * Returns a configuration for a field from an old definition of the record.
     *
     * @param name an old field name to get a configuration of
     * @return a configuration for a field from an old definition of the record
     */
    public FieldMigrationConfig getOldFieldMigrationConfig(String name) {
        return oldFieldMigrationConfigs.get(name);
    }
}

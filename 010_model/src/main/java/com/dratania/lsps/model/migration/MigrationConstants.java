package com.dratania.lsps.model.migration;

/**
 * Contains various constants for migration.
 *
 */
public class MigrationConstants {

    /**
     * Name of the module with migration definition.
     */
    public static final String MIGRATION_MODULE = "_migration";

    /**
     * Name of the migration configuration within model migration module.
     */
    public static final String MIGRATION_CONFIG_FILE = "system.muc";

    /**
     * Extension of the migration config file.
     */
    public static final String MIGRATION_GONFIG_EXT = "muc";

    /**
     * Name of the external data mappings file.
     */
    public static final String EXTERNAL_DATA_MAPPINGS = "externalDataMappings.edm";

    /**
     * Extension for the external data mappings file.
     */
    public static final String EXTERNAL_DATA_MAPPINGS_EXT = "edm";

    /**
     * Name of the module with migration pre processing.
     */
    public static final String PRE_MIGRATION_MODULE = "_pre";

    /**
     * Name of the pre processing symbol file.
     */
    public static final String PRE_PROCESSING_FILE = "system._pre";

    /**
     * Extension of the pre processing file.
     */
    public static final String PRE_PROCESSING_EXT = "_pre";

    /**
     * Name of the module with migration post processing.
     */
    public static final String POST_MIGRATION_MODULE = "_post";

    /**
     * Name of the post processing symbol file.
     */
    public static final String POST_PROCESSING_FILE = "system._post";

    /**
     * Extension of the post processing file.
     */
    public static final String POST_PROCESSING_EXT = "_post";

    /**
     * Version of modules containing migration definitions and external data.
     */
    public static final String MODULE_VERSION = "1.0";

    /**
     * Static class - no instances of this class can be created.
     */
    private MigrationConstants() {
    }
}

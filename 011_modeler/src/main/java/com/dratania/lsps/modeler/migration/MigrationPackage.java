/*
 * Defines the EMF metamodel of the migration classes as numeric IDs and typed accessors. Each of
 * the eight classes gets a classifier ID from 0 to 7, and the Map data type gets 8. Each class
 * numbers its structural features from 0 and ends with a FEATURE_COUNT constant equal to the
 * number of features. The getters return the EClass, EAttribute, EReference and EDataType objects
 * these IDs stand for, and the nested Literals interface holds the same objects as constants. Code
 * that switches on these IDs must stay in step with this numbering.
 */
package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.migration.impl.MigrationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MigrationPackage extends EPackage {
    /**
     * eNS_URI is the namespace by which EMF package registries and serialized models identify this
     * package; eNAME and eNS_PREFIX give its short name and XML prefix.
     */
    String eNAME = "migration";
    String eNS_URI = "http:///com/dratania/lsps/modeler/migration.ecore";
    String eNS_PREFIX = "com.dratania.lsps.modeler.migration";
    /**
     * Set by MigrationPackageImpl.init() when this interface is initialized, so reading eINSTANCE
     * or any field of Literals runs that initialization first.
     */
    MigrationPackage eINSTANCE = MigrationPackageImpl.init();

    /**
     * Classifier ID of MigrationConfig; the feature IDs that follow are indices within that class,
     * running from 0 to 15.
     */
    int MIGRATION_CONFIG = 0;
    int MIGRATION_CONFIG__SOURCE_MODEL_NAME = 0;
    /**
     * The numbering does not follow the getter order in MigrationConfig: source model version is
     * 1, but source project name is 7 and the two hash codes are 9 and 10.
     */
    int MIGRATION_CONFIG__SOURCE_MODEL_VERSION = 1;
    int MIGRATION_CONFIG__DEST_MODEL_NAME = 2;
    int MIGRATION_CONFIG__VARIABLE_MIGRATION_SET = 3;
    int MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET = 4;
    int MIGRATION_CONFIG__PROCESS_MIGRATION_SET = 5;
    int MIGRATION_CONFIG__DEST_MODEL_VERSION = 6;
    int MIGRATION_CONFIG__SOURCE_PROJECT_NAME = 7;
    int MIGRATION_CONFIG__DEST_PROJECT_NAME = 8;
    int MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE = 9;
    int MIGRATION_CONFIG__DEST_MODEL_HASH_CODE = 10;
    int MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT = 11;
    int MIGRATION_CONFIG__POST_PROCESSING_CONTEXT = 12;
    int MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY = 13;
    int MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY = 14;
    /**
     * As the last config feature at 15, this makes MIGRATION_CONFIG_FEATURE_COUNT 15 + 1 = 16;
     * every FEATURE_COUNT below is likewise one past its class's last index.
     */
    int MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION = 15;
    int MIGRATION_CONFIG_FEATURE_COUNT = 16;

    /**
     * MigrationItem is classifier 1 with features 0 to 16; its members getFullName, isChanged,
     * isMappingChanged, getAllPreProcesses and getAllPostProcesses have no feature ID.
     */
    int MIGRATION_ITEM = 1;
    int MIGRATION_ITEM__STRATEGY = 0;
    int MIGRATION_ITEM__TRANSFORMATION = 1;
    int MIGRATION_ITEM__ITEMS = 2;
    int MIGRATION_ITEM__SOURCE_ITEM_GUID = 3;
    int MIGRATION_ITEM__DEST_ITEM_GUID = 4;
    int MIGRATION_ITEM__DIFFERENCE = 5;
    int MIGRATION_ITEM__TRANSFORMATION_EDITABLE = 6;
    int MIGRATION_ITEM__STRATEGY_EDITABLE = 7;
    int MIGRATION_ITEM__PREVIOUS_SOURCE_ITEM_GUID = 8;
    int MIGRATION_ITEM__SOURCE_PATH = 9;
    int MIGRATION_ITEM__TYPE = 10;
    int MIGRATION_ITEM__DEFAULT_STRATEGY = 11;
    int MIGRATION_ITEM__NAME = 12;
    int MIGRATION_ITEM__DEST_PATH = 13;
    int MIGRATION_ITEM__TRANSFORMATION_MANDATORY = 14;
    /**
     * Post-process has index 15 and pre-process has 16, the reverse of their order in the getters
     * and in Literals below.
     */
    int MIGRATION_ITEM__POST_PROCESS = 15;
    int MIGRATION_ITEM__PRE_PROCESS = 16;
    int MIGRATION_ITEM_FEATURE_COUNT = 17;

    /**
     * MigrationResource, classifier 2, has four features: item and difference are references, and
     * the two paths are attributes, as their getters' return types show.
     */
    int MIGRATION_RESOURCE = 2;
    int MIGRATION_RESOURCE__DIFFERENCE = 0;
    int MIGRATION_RESOURCE__ITEM = 1;
    int MIGRATION_RESOURCE__SOURCE_PATH = 2;
    int MIGRATION_RESOURCE__DEST_PATH = 3;
    int MIGRATION_RESOURCE_FEATURE_COUNT = 4;

    /**
     * MigrationSet, classifier 3: the source-object-to-item feature is typed as an attribute, not
     * a reference, while modules and resources are references.
     */
    int MIGRATION_SET = 3;
    int MIGRATION_SET__SOURCE_OBJECT_TO_MIGRATION_ITEM = 0;
    int MIGRATION_SET__MODULES = 1;
    int MIGRATION_SET__RESOURCES = 2;
    int MIGRATION_SET_FEATURE_COUNT = 3;

    /**
     * MigrationProcess, classifier 4, has 17 feature IDs, yet this package declares no EAttribute
     * or EReference getter for any of them, and MigrationProcess.getPhase has no ID here.
     */
    int MIGRATION_PROCESS = 4;
    int MIGRATION_PROCESS__METADATA = 0;
    int MIGRATION_PROCESS__STATUS = 1;
    int MIGRATION_PROCESS__NAME = 2;
    int MIGRATION_PROCESS__DESCRIPTION = 3;
    int MIGRATION_PROCESS__DISABLED = 4;
    int MIGRATION_PROCESS__ELEMENTS = 5;
    int MIGRATION_PROCESS__DIAGRAMS = 6;
    int MIGRATION_PROCESS__VARIABLES = 7;
    int MIGRATION_PROCESS__RELATIONSHIPS = 8;
    int MIGRATION_PROCESS__PUBLIC = 9;
    int MIGRATION_PROCESS__ASSIGNMENTS = 10;
    int MIGRATION_PROCESS__MEASUREMENTS = 11;
    int MIGRATION_PROCESS__FORMAT_VERSION = 12;
    int MIGRATION_PROCESS__PROCESS_TYPE = 13;
    int MIGRATION_PROCESS__PARAMETERS = 14;
    int MIGRATION_PROCESS__EXECUTABLE = 15;
    int MIGRATION_PROCESS__INSTANTIATE_AUTOMATICALLY = 16;
    int MIGRATION_PROCESS_FEATURE_COUNT = 17;

    /**
     * MigrationProcessContext, classifier 5, has two reference features: variables and imports.
     */
    int MIGRATION_PROCESS_CONTEXT = 5;
    int MIGRATION_PROCESS_CONTEXT__VARIABLES = 0;
    int MIGRATION_PROCESS_CONTEXT__IMPORTS = 1;
    int MIGRATION_PROCESS_CONTEXT_FEATURE_COUNT = 2;

    /**
     * MigrationModule, classifier 6: resources is index 0 and module name is 1, although the
     * MigrationModule interface declares the name first.
     */
    int MIGRATION_MODULE = 6;
    int MIGRATION_MODULE__RESOURCES = 0;
    int MIGRATION_MODULE__MODULE_NAME = 1;
    int MIGRATION_MODULE__PRE_PROCESS = 2;
    int MIGRATION_MODULE__POST_PROCESS = 3;
    int MIGRATION_MODULE_FEATURE_COUNT = 4;

    /**
     * MigrationModuleImport, classifier 7, has two attribute features; its getPhase has no feature
     * ID.
     */
    int MIGRATION_MODULE_IMPORT = 7;
    int MIGRATION_MODULE_IMPORT__MODULE_NAME = 0;
    int MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE = 1;
    int MIGRATION_MODULE_IMPORT_FEATURE_COUNT = 2;

    /**
     * MAP is a data type rather than a class, so it has no feature constants; its 8 follows the
     * class IDs 0 to 7.
     */
    int MAP = 8;

    /**
     * Each getter returns the metamodel object named after it. For example,
     * getMigrationConfig_SourceModelVersion() corresponds to
     * MIGRATION_CONFIG__SOURCE_MODEL_VERSION, index 1 in getMigrationConfig().
     */
    EClass getMigrationConfig();
    EAttribute getMigrationConfig_SourceModelName();
    EAttribute getMigrationConfig_SourceModelVersion();
    EAttribute getMigrationConfig_DestModelName();
    /**
     * Five of the config's sixteen features are references: the three migration sets and the two
     * processing contexts. The other eleven, including the hash codes, are attributes.
     */
    EReference getMigrationConfig_VariableMigrationSet();
    EReference getMigrationConfig_DataTypeMigrationSet();
    EReference getMigrationConfig_ProcessMigrationSet();
    EAttribute getMigrationConfig_DestModelVersion();
    EAttribute getMigrationConfig_SourceProjectName();
    EAttribute getMigrationConfig_DestProjectName();
    EAttribute getMigrationConfig_SourceModelHashCode();
    EAttribute getMigrationConfig_DestModelHashCode();
    EReference getMigrationConfig_PreProcessingContext();
    EReference getMigrationConfig_PostProcessingContext();
    EAttribute getMigrationConfig_ModelTransformationTriggeredAutomatically();
    EAttribute getMigrationConfig_PostProcessingTriggeredAutomatically();
    EAttribute getMigrationConfig_ModelUpdatePrecondition();

    /**
     * MigrationItem's features split into four references (items, difference, pre-process and
     * post-process) and thirteen attributes.
     */
    EClass getMigrationItem();
    EAttribute getMigrationItem_Strategy();
    EAttribute getMigrationItem_Transformation();
    EReference getMigrationItem_Items();
    EAttribute getMigrationItem_SourceItemGuid();
    EAttribute getMigrationItem_DestItemGuid();
    EReference getMigrationItem_Difference();
    EAttribute getMigrationItem_TransformationEditable();
    EAttribute getMigrationItem_StrategyEditable();
    EAttribute getMigrationItem_PreviousSourceItemGuid();
    EAttribute getMigrationItem_SourcePath();
    EAttribute getMigrationItem_Type();
    EAttribute getMigrationItem_DefaultStrategy();
    EAttribute getMigrationItem_Name();
    EAttribute getMigrationItem_DestPath();
    EAttribute getMigrationItem_TransformationMandatory();
    EReference getMigrationItem_PreProcess();
    EReference getMigrationItem_PostProcess();

    EClass getMigrationResource();
    EReference getMigrationResource_Difference();
    EReference getMigrationResource_Item();
    EAttribute getMigrationResource_SourcePath();
    EAttribute getMigrationResource_DestPath();

    EClass getMigrationSet();
    EAttribute getMigrationSet_SourceObjectToMigrationItem();
    EReference getMigrationSet_Modules();
    EReference getMigrationSet_Resources();

    /**
     * Only the EClass is exposed for MigrationProcess, so its features are not reachable through
     * typed getters in this package.
     */
    EClass getMigrationProcess();

    EClass getMigrationProcessContext();
    EReference getMigrationProcessContext_Variables();
    EReference getMigrationProcessContext_Imports();

    EClass getMigrationModule();
    EReference getMigrationModule_Resources();
    EAttribute getMigrationModule_ModuleName();
    EReference getMigrationModule_PreProcess();
    EReference getMigrationModule_PostProcess();

    EClass getMigrationModuleImport();
    EAttribute getMigrationModuleImport_ModuleName();
    EAttribute getMigrationModuleImport_ModuleHashCode();

    /**
     * Returns the EDataType whose classifier ID is MAP, 8.
     */
    EDataType getMap();

    /**
     * Returns the factory for this package's classes, typed as MigrationFactory.
     */
    MigrationFactory getMigrationFactory();

    /**
     * Holds each class, feature and data type as a constant, so callers can write
     * Literals.MIGRATION_ITEM__NAME instead of calling the getter. Each field is filled once, when
     * Literals is first initialized, by calling the matching getter on eINSTANCE, so every field
     * comes from that one package instance.
     */
    interface Literals {
        EClass MIGRATION_CONFIG = MigrationPackage.eINSTANCE.getMigrationConfig();
        EAttribute MIGRATION_CONFIG__SOURCE_MODEL_NAME = MigrationPackage.eINSTANCE.getMigrationConfig_SourceModelName();
        EAttribute MIGRATION_CONFIG__SOURCE_MODEL_VERSION = MigrationPackage.eINSTANCE.getMigrationConfig_SourceModelVersion();
        EAttribute MIGRATION_CONFIG__DEST_MODEL_NAME = MigrationPackage.eINSTANCE.getMigrationConfig_DestModelName();
        EReference MIGRATION_CONFIG__VARIABLE_MIGRATION_SET = MigrationPackage.eINSTANCE.getMigrationConfig_VariableMigrationSet();
        EReference MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET = MigrationPackage.eINSTANCE.getMigrationConfig_DataTypeMigrationSet();
        EReference MIGRATION_CONFIG__PROCESS_MIGRATION_SET = MigrationPackage.eINSTANCE.getMigrationConfig_ProcessMigrationSet();
        EAttribute MIGRATION_CONFIG__DEST_MODEL_VERSION = MigrationPackage.eINSTANCE.getMigrationConfig_DestModelVersion();
        EAttribute MIGRATION_CONFIG__SOURCE_PROJECT_NAME = MigrationPackage.eINSTANCE.getMigrationConfig_SourceProjectName();
        EAttribute MIGRATION_CONFIG__DEST_PROJECT_NAME = MigrationPackage.eINSTANCE.getMigrationConfig_DestProjectName();
        EAttribute MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE = MigrationPackage.eINSTANCE.getMigrationConfig_SourceModelHashCode();
        EAttribute MIGRATION_CONFIG__DEST_MODEL_HASH_CODE = MigrationPackage.eINSTANCE.getMigrationConfig_DestModelHashCode();
        EReference MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT = MigrationPackage.eINSTANCE.getMigrationConfig_PreProcessingContext();
        EReference MIGRATION_CONFIG__POST_PROCESSING_CONTEXT = MigrationPackage.eINSTANCE.getMigrationConfig_PostProcessingContext();
        EAttribute MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY = MigrationPackage.eINSTANCE.getMigrationConfig_ModelTransformationTriggeredAutomatically();
        EAttribute MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY = MigrationPackage.eINSTANCE.getMigrationConfig_PostProcessingTriggeredAutomatically();
        EAttribute MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION = MigrationPackage.eINSTANCE.getMigrationConfig_ModelUpdatePrecondition();

        EClass MIGRATION_ITEM = MigrationPackage.eINSTANCE.getMigrationItem();
        EAttribute MIGRATION_ITEM__STRATEGY = MigrationPackage.eINSTANCE.getMigrationItem_Strategy();
        EAttribute MIGRATION_ITEM__TRANSFORMATION = MigrationPackage.eINSTANCE.getMigrationItem_Transformation();
        EReference MIGRATION_ITEM__ITEMS = MigrationPackage.eINSTANCE.getMigrationItem_Items();
        EAttribute MIGRATION_ITEM__SOURCE_ITEM_GUID = MigrationPackage.eINSTANCE.getMigrationItem_SourceItemGuid();
        EAttribute MIGRATION_ITEM__DEST_ITEM_GUID = MigrationPackage.eINSTANCE.getMigrationItem_DestItemGuid();
        EReference MIGRATION_ITEM__DIFFERENCE = MigrationPackage.eINSTANCE.getMigrationItem_Difference();
        EAttribute MIGRATION_ITEM__TRANSFORMATION_EDITABLE = MigrationPackage.eINSTANCE.getMigrationItem_TransformationEditable();
        EAttribute MIGRATION_ITEM__STRATEGY_EDITABLE = MigrationPackage.eINSTANCE.getMigrationItem_StrategyEditable();
        EAttribute MIGRATION_ITEM__PREVIOUS_SOURCE_ITEM_GUID = MigrationPackage.eINSTANCE.getMigrationItem_PreviousSourceItemGuid();
        EAttribute MIGRATION_ITEM__SOURCE_PATH = MigrationPackage.eINSTANCE.getMigrationItem_SourcePath();
        EAttribute MIGRATION_ITEM__TYPE = MigrationPackage.eINSTANCE.getMigrationItem_Type();
        EAttribute MIGRATION_ITEM__DEFAULT_STRATEGY = MigrationPackage.eINSTANCE.getMigrationItem_DefaultStrategy();
        EAttribute MIGRATION_ITEM__NAME = MigrationPackage.eINSTANCE.getMigrationItem_Name();
        EAttribute MIGRATION_ITEM__DEST_PATH = MigrationPackage.eINSTANCE.getMigrationItem_DestPath();
        EAttribute MIGRATION_ITEM__TRANSFORMATION_MANDATORY = MigrationPackage.eINSTANCE.getMigrationItem_TransformationMandatory();
        /**
         * Literals lists pre-process before post-process, matching the getters rather than the IDs
         * 16 and 15.
         */
        EReference MIGRATION_ITEM__PRE_PROCESS = MigrationPackage.eINSTANCE.getMigrationItem_PreProcess();
        EReference MIGRATION_ITEM__POST_PROCESS = MigrationPackage.eINSTANCE.getMigrationItem_PostProcess();

        EClass MIGRATION_RESOURCE = MigrationPackage.eINSTANCE.getMigrationResource();
        EReference MIGRATION_RESOURCE__DIFFERENCE = MigrationPackage.eINSTANCE.getMigrationResource_Difference();
        EReference MIGRATION_RESOURCE__ITEM = MigrationPackage.eINSTANCE.getMigrationResource_Item();
        EAttribute MIGRATION_RESOURCE__SOURCE_PATH = MigrationPackage.eINSTANCE.getMigrationResource_SourcePath();
        EAttribute MIGRATION_RESOURCE__DEST_PATH = MigrationPackage.eINSTANCE.getMigrationResource_DestPath();

        EClass MIGRATION_SET = MigrationPackage.eINSTANCE.getMigrationSet();
        EAttribute MIGRATION_SET__SOURCE_OBJECT_TO_MIGRATION_ITEM = MigrationPackage.eINSTANCE.getMigrationSet_SourceObjectToMigrationItem();
        EReference MIGRATION_SET__MODULES = MigrationPackage.eINSTANCE.getMigrationSet_Modules();
        EReference MIGRATION_SET__RESOURCES = MigrationPackage.eINSTANCE.getMigrationSet_Resources();

        /**
         * MIGRATION_PROCESS has no feature literals, in line with the package exposing no typed
         * feature getters for it.
         */
        EClass MIGRATION_PROCESS = MigrationPackage.eINSTANCE.getMigrationProcess();

        EClass MIGRATION_PROCESS_CONTEXT = MigrationPackage.eINSTANCE.getMigrationProcessContext();
        EReference MIGRATION_PROCESS_CONTEXT__VARIABLES = MigrationPackage.eINSTANCE.getMigrationProcessContext_Variables();
        EReference MIGRATION_PROCESS_CONTEXT__IMPORTS = MigrationPackage.eINSTANCE.getMigrationProcessContext_Imports();

        EClass MIGRATION_MODULE = MigrationPackage.eINSTANCE.getMigrationModule();
        EReference MIGRATION_MODULE__RESOURCES = MigrationPackage.eINSTANCE.getMigrationModule_Resources();
        EAttribute MIGRATION_MODULE__MODULE_NAME = MigrationPackage.eINSTANCE.getMigrationModule_ModuleName();
        EReference MIGRATION_MODULE__PRE_PROCESS = MigrationPackage.eINSTANCE.getMigrationModule_PreProcess();
        EReference MIGRATION_MODULE__POST_PROCESS = MigrationPackage.eINSTANCE.getMigrationModule_PostProcess();

        EClass MIGRATION_MODULE_IMPORT = MigrationPackage.eINSTANCE.getMigrationModuleImport();
        EAttribute MIGRATION_MODULE_IMPORT__MODULE_NAME = MigrationPackage.eINSTANCE.getMigrationModuleImport_ModuleName();
        EAttribute MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE = MigrationPackage.eINSTANCE.getMigrationModuleImport_ModuleHashCode();

        /**
         * MAP is the only data type literal, and an EDataType has no features, so no MAP__
         * constants exist.
         */
        EDataType MAP = MigrationPackage.eINSTANCE.getMap();
    }
}

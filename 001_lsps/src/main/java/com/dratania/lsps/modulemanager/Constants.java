/*
 * Shared string constants for reading module archives: the two descriptor names, the tag and field
 * names used in module and model descriptors, and slash-separated absolute paths built from those
 * names.
 */
package com.dratania.lsps.modulemanager;

/**
 * Fields of an interface are implicitly public static final, and classes that implement it can use
 * the names without qualification.
 */
public interface Constants {

    public static final String MODULE_DESCRIPTOR = ".module";
    public static final String DICTIONARY_DESCRIPTOR = ".loc";

    public static final String MODULE_DESCRIPTOR_TAG = "moduleDescription";
    public static final String MODEL_DESCRIPTOR_TAG = "modelDescription";

    public static final String DESCRIPTOR_NAME = "name";
    public static final String DESCRIPTOR_VERSION = "version";
    public static final String DESCRIPTOR_DESCRIPTION = "description";
    public static final String DESCRIPTOR_MAINMODULE = "mainModule";
    public static final String DESCRIPTOR_IMPORTS = "imports";
    public static final String DESCRIPTOR_IMPORT = "import";
    public static final String DESCRIPTOR_IMPORT_IMPORTNAME = "importName";
    public static final String DESCRIPTOR_IMPORT_MODULENAME = "moduleName";

    /**
     * Each path joins a root tag and its child names with slashes; for example, MODULE_IMPORT
     * becomes /moduleDescription/imports/import. Because the paths are built from the name
     * constants, renaming a tag updates every path that uses it.
     */
    public static final String MODULE_DESCRIPTOR_VERSION =
            "/" + MODULE_DESCRIPTOR_TAG + "/" + DESCRIPTOR_VERSION;

    public static final String MODULE_DESCRIPTOR_COMMENT =
            "/" +  MODULE_DESCRIPTOR_TAG + "/" + DESCRIPTOR_DESCRIPTION;

    public static final String MODULE_IMPORT =
            "/" +  MODULE_DESCRIPTOR_TAG + "/" + DESCRIPTOR_IMPORTS + "/" + DESCRIPTOR_IMPORT;

    /**
     * The model paths reuse the same child names under modelDescription, so /modelDescription/name
     * and /modelDescription/version differ from the module paths only in their root.
     */
    public static final String MODEL_DESCRIPTOR_NAME =
            "/" +  MODEL_DESCRIPTOR_TAG + "/" + DESCRIPTOR_NAME;

    public static final String MODEL_DESCRIPTOR_VERSION =
            "/" +  MODEL_DESCRIPTOR_TAG + "/" + DESCRIPTOR_VERSION;

    public static final String MODEL_DESCRIPTOR_DESCRIPTION =
            "/" +  MODEL_DESCRIPTOR_TAG + "/" + DESCRIPTOR_DESCRIPTION;

    public static final String MODEL_DESCRIPTOR_MAINMODULE =
            "/" +  MODEL_DESCRIPTOR_TAG + "/" + DESCRIPTOR_MAINMODULE;
}

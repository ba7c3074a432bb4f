package com.dratania.lsps.modeler.module;

/**
 * Interface which holds constants for module description reader and writer.
 */
public interface ModuleDescriptionConstants {

	String EXTENSION = "module";
	/**
	 * The description file name is the extension with a leading dot: ".module".
	 */
	String FILENAME = "." + EXTENSION;

	/**
	 * Element names the reader matches; they must equal the tags in the file exactly.
	 */
	String TAG_MODULE_DESCRIPTION = "moduleDescription";
	String TAG_DESCRIPTION = "description";
	String TAG_VERSION = "version";
	String TAG_IMPORTS = "imports";
	String TAG_IMPORT = "import";
	String TAG_MODULE_NAME = "moduleName";
	String TAG_IMPORT_NAME = "importName";

}

/*
 * Contract for a shared list of loader descriptions that are looked up by file name.
 */
package com.dratania.lsps.modeler.module;

import java.util.List;

public interface ModuleResourceLoadersRegistry {

	/**
	 * A single shared registry, created when this interface is first initialized.
	 */
	public static final ModuleResourceLoadersRegistry INSTANCE = new ModuleResourceLoadersRegistryImpl();
	
	ModuleResourceLoaderDescription getLoaderDescription(String fileName);

	void registerLoader(ModuleResourceLoaderDescription description);

	List<ModuleResourceLoaderDescription> getLoaderDescriptions();

}

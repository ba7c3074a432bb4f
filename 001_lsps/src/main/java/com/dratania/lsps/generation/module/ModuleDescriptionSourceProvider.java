/*
 * Source provider for module descriptors; it accepts only the module extension.
 */
package com.dratania.lsps.generation.module;

import com.dratania.lsps.generation.AbstractSourceProvider;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModulePackage;

import java.util.Collection;
import java.util.Collections;

/**
 * Loads the descriptor of a module, its .module file.
 */
public class ModuleDescriptionSourceProvider extends AbstractSourceProvider<ModuleDescription> {

	static {
		// Initializes the EMF module package, so its classes are registered before a descriptor is
		// loaded.
		ModulePackage.eINSTANCE.getClass();
	}

	@Override
	public Collection<String> acceptedTypes() {
		return Collections.singletonList("module");
	}
}

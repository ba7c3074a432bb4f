/*
 * Source provider for a module's localization files; it accepts only the localization extension
 * and yields loc bundles.
 */
package com.dratania.lsps.generation.loc;

import com.dratania.lsps.generation.AbstractSourceProvider;
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import java.util.Collection;
import java.util.Collections;

/**
 * Loads the localization files (loc) of a module.
 */
public class LocalizationSourceProvider extends AbstractSourceProvider<LocBundle> {

	static {
		// Touching eINSTANCE initializes the EMF loc package, so its classes are registered before
		// any loc file is loaded.
		LocPackage.eINSTANCE.getClass();
	}

	@Override
	public Collection<String> acceptedTypes() {
		return Collections.singletonList(ModuleNamespaceContext.EXT_LOCALIZATION);
	}
}

/*
 * Keeps loader descriptions in registration order in an unsynchronized ArrayList.
 */
package com.dratania.lsps.modeler.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ModuleResourceLoadersRegistryImpl implements ModuleResourceLoadersRegistry {

	private List<ModuleResourceLoaderDescription> list;

	public ModuleResourceLoadersRegistryImpl() {
		list = new ArrayList<ModuleResourceLoaderDescription>();
	}	
	
	@Override
	public ModuleResourceLoaderDescription getLoaderDescription(String fileName) {
		// The first registered description that matches wins. If "a.x" matches two patterns, the
		// one registered earlier is returned. Null is returned when nothing matches.
		for (ModuleResourceLoaderDescription unitTypeDesc : list) {
			if (unitTypeDesc.match(fileName)) {
				return unitTypeDesc;
			}
		}
		return null;
	}

	@Override
	public void registerLoader(ModuleResourceLoaderDescription description) {
		// Duplicates are not checked, so registering the same description twice stores it twice.
		list.add(description);
	}

	@Override
	public List<ModuleResourceLoaderDescription> getLoaderDescriptions() {
		// The view is read-only but live, so later registrations appear in it.
		return Collections.unmodifiableList(list);
	}

}

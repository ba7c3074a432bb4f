/*
 * Exposes a group of modules, both as a collection and by name.
 */
package com.dratania.lsps.modeler.module;

import java.util.Collection;

public interface TransitiveClosure {
	Collection<IModule> getModules();
	IModule getModule(String name);
}

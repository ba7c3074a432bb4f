package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.module.Module;

/**
 * Populates the supplied module with custom language elements.
 */
public interface ILangContributor {
	
	/**
	 * Called with the module and its context so the contributor can add elements that depend on
	 * the context.
	 */
	void contributeToModule(Module module, ModuleNamespaceContext moduleCtx);

}

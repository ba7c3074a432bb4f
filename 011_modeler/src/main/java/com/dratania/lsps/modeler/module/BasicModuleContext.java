/*
 * Module namespace context backed by an existing BasicModule; createBareLanguageModule hands back
 * that stored module instead of building a new one.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;

public class BasicModuleContext extends ModuleNamespaceContext {
	
	private final BasicModule module;

	public BasicModuleContext(BasicModule module) {
		this.module = module;
	}

	@Override
	protected AbstractNamespace createBareLanguageModule() {
		return module;
	}

}

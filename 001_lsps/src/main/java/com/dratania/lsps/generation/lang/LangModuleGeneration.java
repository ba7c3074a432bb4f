package com.dratania.lsps.generation.lang;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.lang.module.BasicModule;

/**
 * Creates the language module of the module: its types, constants, functions, localization
 * functions and variables as the namespace context declares them. Runs first; the other operations
 * fill in what the declarations need to execute.
 */
public class LangModuleGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		BasicModule langModule;
		try {
			// Any runtime failure, including a language module that is not a BasicModule, is
			// reported as a failed creation with the module name.
			langModule = (BasicModule) context.getLanguageModule();
		} catch (RuntimeException e) {
			throw new GenerationException("Creation of language module " + result.getModuleName() + " failed: "
					+ e.getMessage(), e);
		}
		result.setLangModule(langModule);
	}
}

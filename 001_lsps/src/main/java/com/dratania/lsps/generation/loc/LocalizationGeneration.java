/*
 * Builds the localization module from the loc models of its source provider and adds it to the
 * result. It then walks the language module's function signatures and binds each one whose data is
 * a localization identifier to a run-time lookup keyed by the module hash and the identifier name.
 */
package com.dratania.lsps.generation.loc;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.SourceProvider;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.model.LocalizationOperation;
import com.dratania.lsps.modeler.loc.LocIdentifier;

/**
 * Adds the localization module to the model and gives each localization function ($identifier)
 * the operation that looks its text up at run time.
 */
public class LocalizationGeneration extends AbstractGenerationOperation {

	/**
	 * One instance is both returned by getSourceProvider and handed to the helper, so the bundles
	 * are built from the models this provider holds.
	 */
	private final LocalizationSourceProvider sourceProvider = new LocalizationSourceProvider();

	@Override
	public SourceProvider<?> getSourceProvider() {
		return sourceProvider;
	}

	@Override
	public void execute() throws GenerationException {
		result.addModule(new LocalizationHelper(sourceProvider).createLocalizationModule());
		for (FunctionSignature signature : result.getLangModule().getSignatures()) {
			if (signature.getData() instanceof LocIdentifier) {
				LocIdentifier identifier = (LocIdentifier) signature.getData();
				// A negative parameter count is passed as 0; for example, -1 gives 0.
				signature.setOperation(new LocalizationOperation(result.getModuleHash(), identifier.getName(),
						Math.max(identifier.getParametersCount(), 0)));
			}
		}
	}
}

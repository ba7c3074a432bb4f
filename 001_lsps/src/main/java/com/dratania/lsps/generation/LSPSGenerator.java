/*
 * Drives generation one module at a time. init binds the context providers, the result, the model
 * provider and the sources of the current module. When the result is a ModelGenerator, init also
 * shares the map of known namespace contexts with it and reuses a cached language module found by
 * the module hash. generateProcessModel records the module's context under its name, initializes
 * and runs each operation in turn, and then asks the root generator for the final ProcessModel.
 * The contexts map lives across init calls, so later modules see the contexts of earlier ones.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modeler.module.ElementContextProvider;
import com.dratania.lsps.modeler.module.ModuleContextProvider;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the registered generation operations over the modules of an upload, one module after
 * another in import order: {@link #init} sets the module, {@link #generateProcessModel} builds its
 * executable model.
 */
public class LSPSGenerator {

	private final GenerationOperations operations = new GenerationOperations();
	/**
	 * This map is shared with the validator and the model generator and keyed by module name;
	 * registering the same name again replaces the earlier context.
	 */
	private final Map<String, ModuleNamespaceContext> contexts = new HashMap<String, ModuleNamespaceContext>();
	private final GenerationValidator validator = new GenerationValidator(contexts);

	private ModuleContextProvider moduleContextProvider;
	private ElementContextProvider elementContextProvider;
	private GenerationResult result;
	private ModelProviderImpl modelProvider;
	private Sources sources;

	public void addOperations(GenerationOperations operations) {
		this.operations.addOperations(operations);
	}

	public void init(ModuleContextProvider moduleContextProvider, ElementContextProvider elementContextProvider,
			ValidatorContextProvider validatorContextProvider, GenerationResult result, ModelProviderImpl modelProvider,
			Sources sources) {
		this.moduleContextProvider = moduleContextProvider;
		this.elementContextProvider = elementContextProvider;
		this.result = result;
		this.modelProvider = modelProvider;
		this.sources = sources;
		if (result instanceof ModelGenerator) {
			ModelGenerator modelGenerator = (ModelGenerator) result;
			modelGenerator.setKnownContexts(contexts);
			// Without a module hash the cache is not consulted; on a hit, the generator starts
			// from the language module of the cached model.
			ProcessModel loaded = result.getModuleHash() == null ? null
					: ModelCache.INSTANCE.getProcessModelIfCached(result.getModuleHash());
			if (loaded != null) {
				modelGenerator.setExistingLangModule((BasicModule) loaded.getLangModule());
			}
		}
		validator.init(moduleContextProvider, validatorContextProvider);
	}

	public GenerationValidator getValidator() {
		return validator;
	}

	public ModelProviderImpl getModelProvider() {
		return modelProvider;
	}

	/**
	 * Runs every operation in priority order over the current module and returns its executable
	 * model.
	 */
	public ProcessModel generateProcessModel(boolean checkJavaImplementations) throws GenerationException {
		if (result instanceof ModelGenerator) {
			((ModelGenerator) result).setCheckJavaImplementations(checkJavaImplementations);
		}
		Generator generator = result.getRootGenerator();
		ModuleNamespaceContext context = moduleContextProvider.getContext();
		// The context is stored before any operation runs, so the shared map already holds this
		// module's context while the module is being generated.
		contexts.put(result.getModuleName(), context);
		for (AbstractGenerationOperation operation : operations.getOperations()) {
			// Each operation is initialized again for this module, which clears and reloads its
			// source provider, so one operation instance can serve module after module;
			// modelProvider is set directly because init has no parameter for it.
			operation.init(generator, generator.getFactory(), result, context, elementContextProvider, sources);
			operation.modelProvider = modelProvider;
			try {
				operation.execute();
			} catch (RuntimeException e) {
				throw new GenerationException(operation.getClass().getSimpleName() + " failed for module "
						+ result.getModuleName() + ": " + e.getMessage(), e);
			}
		}
		// The cast relies on the root generator producing a ProcessModel once all operations have
		// added their parts to the result.
		return (ProcessModel) generator.generateModel();
	}
}

/*
 * For each source of the hook's type, loads the configuration, finds the namespace context of the
 * model the processes run on and builds a migration context creator for it. An element context
 * provider backed by that creator is given to a preliminary and a final process generation and to
 * this operation. The context variables are then added as module variables, and each process is
 * turned into a description and registered under an element id. Subclasses switch the side of the
 * migration by overriding the protected hooks.
 */
package com.dratania.lsps.generation.migration;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.generation.ProcessFinalGeneration;
import com.dratania.lsps.generation.ProcessPreliminaryGeneration;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.generation.Sources;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.migration.MigrationConstants;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModelProvider;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationUtils;
import com.dratania.lsps.modeler.module.ElementContextProvider;
import com.dratania.lsps.modeler.module.IModule;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.MigrationContextCreator;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Generates the pre-processing of a migration into the pre-processing module (system._pre), which
 * imports the source model: the variables of the pre-processing context become module variables,
 * and each pre-processing process becomes a migration process of the module, registered under the
 * id of the source model element it runs for (a process, a task or a module).
 */
public class PreMigrationProcessGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		for (Source source : result.getSources().getSources(getSourceType())) {
			MigrationConfig config = new MigrationConfigParser().loadMigrationConfig(source);
			ModuleNamespaceContext modelContext = context.findNamespaceContext(getModelName(config));
			// The model must be one that the module's namespace context can find by name;
			// otherwise generation stops.
			if (modelContext == null) {
				throw new GenerationException("Module " + result.getModuleName() + " does not import model "
						+ getModelName(config));
			}
			final MigrationContextCreator creator = createContextCreator(modelContext);
			// Namespaces come from the migration creator, no free types are offered, and every
			// element belongs to the module being generated.
			ElementContextProvider provider = new ElementContextProvider() {
				@Override
				public NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature) {
					return creator.getNamespaceContext(object, feature);
				}

				@Override
				public Collection<String> getFreeTypes(EObject object, EStructuralFeature feature) {
					return Collections.emptyList();
				}

				@Override
				public IModule getModule(EObject object, EStructuralFeature feature) {
					return context.getModule();
				}
			};
			ProcessPreliminaryGeneration preliminary = new ProcessPreliminaryGeneration();
			// The final pass takes each element's own namespace from the language module of the
			// creator's context for that element.
			ProcessFinalGeneration completion = new ProcessFinalGeneration() {
				@Override
				protected NamespaceModel getOwnNamespace(EObject element) {
					return creator.getContext(element).getLanguageModule();
				}
			};
			// Both helper generations get an empty source set and share this operation's parent,
			// factory, result and context.
			Sources none = new Sources(Collections.<Source>emptyList());
			preliminary.init(parent, factory, result, context, provider, none);
			completion.init(parent, factory, result, context, provider, none);
			// This operation's own provider is replaced as well, before createVariable runs for
			// the context variables below.
			elementContextProvider = provider;

			MigrationProcessContext processContext = getProcessContext(config);
			// A config without a processing context adds no variables, but its processes are still
			// generated.
			if (processContext != null) {
				for (ContextVariable variable : processContext.getVariables()) {
					result.addVariable(createVariable(variable, null));
				}
			}
			for (MigrationProcess process : getProcesses(config)) {
				// The element id is resolved before the description is built, so a process whose
				// element is missing fails before any generation work is done for it.
				String elementId = getElementId(process, modelContext);
				// The preliminary pass must create the description before the final pass completes
				// it.
				ProcessDescription description = preliminary.createDescription(process);
				completion.complete(process, description);
				result.addMigrationProcess(elementId, description);
			}
		}
	}

	/**
	 * The hooks from here on choose the pre-processing side, and PostMigrationProcessGeneration
	 * overrides each of them.
	 */
	protected String getSourceType() {
		return MigrationConstants.PRE_PROCESSING_EXT;
	}

	/**
	 * Name of the model the processes run on.
	 */
	protected String getModelName(MigrationConfig config) {
		return config.getSourceModelName();
	}

	protected MigrationProcessContext getProcessContext(MigrationConfig config) {
		return config.getPreProcessingContext();
	}

	protected Collection<MigrationProcess> getProcesses(MigrationConfig config) {
		return config.getAllPreProcesses();
	}

	protected String getPath(MigrationItem item) {
		return MigrationUtils.getSourcePath(item);
	}

	protected String getGuid(MigrationItem item) {
		return item.getSourceItemGuid();
	}

	protected MigrationContextCreator createContextCreator(ModuleNamespaceContext modelContext) {
		return new MigrationContextCreator(modelContext, null, createModelProvider(modelContext));
	}

	/**
	 * Finds the elements of migration items in the design-time models of the model the processes
	 * run on.
	 */
	protected MigrationModelProvider createModelProvider(final ModuleNamespaceContext modelContext) {
		// An item's module path and guid are resolved under the given model context on either side
		// of the item, whatever the hook direction; getPath reports the generated module's name.
		return new MigrationModelProvider() {
			@Override
			public String getPath() {
				return result.getModuleName();
			}

			@Override
			public EObject getSourceObject(MigrationItem item) {
				return findObject(modelContext, MigrationUtils.getSourcePath(item), item.getSourceItemGuid());
			}

			@Override
			public EObject getTargetObject(MigrationItem item) {
				return findObject(modelContext, MigrationUtils.getDestPath(item), item.getDestItemGuid());
			}

			@Override
			public ModuleNamespaceContext getImportedContext(String moduleName) {
				return context.findNamespaceContext(moduleName);
			}
		};
	}

	/**
	 * Id of the element a migration process runs for: the executable id of the design-time element
	 * of its item, or the id of its module.
	 */
	private String getElementId(MigrationProcess process, ModuleNamespaceContext modelContext)
			throws GenerationException {
		// A process must sit either under a migration item or directly under a migration module;
		// any other container throws ClassCastException at the cast below.
		EObject container = process.eContainer();
		if (container instanceof MigrationItem) {
			MigrationItem item = (MigrationItem) container;
			// The item is looked up on the hook's side: the source for pre-processing and the
			// destination for post-processing.
			EObject element = findObject(modelContext, getPath(item), getGuid(item));
			if (element == null) {
				throw new GenerationException("Element " + item.getFullName() + " of migration process "
						+ process.getName() + " not found");
			}
			return GeneratorUtils.getModelId(element);
		}
		String moduleName = ((MigrationModule) container).getModuleName();
		// A module process gets the element id of the first imported model that itself imports a
		// module with that name.
		for (com.dratania.lsps.model.ProcessModel imported : result.getImports()) {
			com.dratania.lsps.model.ProcessModel module = imported.getImport(moduleName);
			if (module != null) {
				return module.getElementId();
			}
		}
		throw new GenerationException("Module " + moduleName + " of migration process " + process.getName()
				+ " not found");
	}

	private static EObject findObject(ModuleNamespaceContext modelContext, String path, String guid) {
		// A missing path or guid, an unknown module, or no resource that has the path's file name
		// and a loaded model all give null.
		if (path == null || guid == null) {
			return null;
		}
		ModuleNamespaceContext module = modelContext.findNamespaceContext(MigrationUtils.getModuleFromPath(path));
		if (module == null) {
			return null;
		}
		String fileName = MigrationUtils.getFileFromPath(path);
		for (IModuleResource resource : module.getResources()) {
			if (fileName.equals(resource.getFileName()) && resource.getModel() != null) {
				// The guid is used as the EMF URI fragment within the resource that holds the
				// model.
				return resource.getModel().eResource().getEObject(guid);
			}
		}
		return null;
	}
}

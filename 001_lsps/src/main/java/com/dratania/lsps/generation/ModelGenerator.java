/*
 * Gives one module everything its generation needs and collects what that generation produces. On
 * first use it loads the sources whose type is in MODEL_TYPES into a single EMF resource set. From
 * those resources and the imported modules it builds the module's namespace context, which it
 * caches. The generation operations add processes, variables, assignments, modules, tasks and GUID
 * mappings to it. generateModel then puts all of these into one ProcessModel, and it fails unless
 * an operation has already called setLangModule. The resources, context and context creator are
 * computed once and cached, so setKnownContexts and setExistingLangModule take effect only if they
 * are called before the first getContext.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.generation.lang.LanguageGenerationFactory;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Tasks;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.model.migration.MigrationConfig;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.module.ElementContextProvider;
import com.dratania.lsps.modeler.module.IModule;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.LangContributorRegistry;
import com.dratania.lsps.modeler.module.ModuleContextProvider;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.SimpleModuleResource;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.OrgmodelConstants;
import com.dratania.lsps.modeler.org.util.OrgmodelLangContributor;
import com.dratania.lsps.modeler.util.SimpleContextCreator;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Root generator of one module: loads the design-time models of the module's sources, gives the
 * namespace contexts in which they are validated and compiled, and collects what the generation
 * operations produce into the executable {@link ProcessModel}.
 */
public class ModelGenerator implements Generator, GenerationResult, ModuleContextProvider, ElementContextProvider,
		ValidatorContextProvider {

	static {
		// initializes and registers every modeler EMF package, and the one of org models with the functions of its
		// roles, which the modeler's plug-in registers in the IDE
		GbpmnPackage.eINSTANCE.getClass();
		// Reading the eINSTANCE field is enough to make EMF run the package's initialization; the
		// getClass call only keeps the expression a statement.
		OrgPackage.eINSTANCE.getClass();
		// The registry is a static singleton, so this registration applies to every generator in
		// the JVM, not just to this instance.
		LangContributorRegistry.INSTANCE.put(OrgmodelConstants.FILE_EXTENSION, new OrgmodelLangContributor());
	}

	/**
	 * Source types that are design-time EMF models read through the namespace context.
	 */
	private static final List<String> MODEL_TYPES = Arrays.asList(ModuleNamespaceContext.EXT_DATATYPES,
			ModuleNamespaceContext.EXT_QUERIES, ModuleNamespaceContext.EXT_CACHE_REGIONS, ModuleNamespaceContext.EXT_FUNCS,
			ModuleNamespaceContext.EXT_CONSTS, ModuleNamespaceContext.EXT_FORM, ModuleNamespaceContext.EXT_CUSTOM_COMPONENTS,
			ModuleNamespaceContext.EXT_TASKTYPES, ModuleNamespaceContext.EXT_LOCALIZATION, ModuleNamespaceContext.EXT_PROCESS,
			ModuleNamespaceContext.EXT_VARIABLES, ModuleNamespaceContext.EXT_DOCUMENTS, ModuleNamespaceContext.EXT_HINTS,
			ModuleNamespaceContext.EXT_TAGS, ModuleNamespaceContext.EXT_CONSTRAINT_TYPES, ModuleNamespaceContext.EXT_CONSTRAINTS,
			OrgmodelConstants.FILE_EXTENSION, "module");

	/**
	 * Serves as the module name in the context and the model, and it appears in every error
	 * message.
	 */
	private final String name;
	private final String hash;
	/**
	 * generateModel turns this into text with String.valueOf, so a null id becomes the string
	 * "null".
	 */
	private final Long id;
	private final LanguageGenerationFactory factory;
	/**
	 * Imported modules in the caller's order; getContext builds one import context per entry, and
	 * generateModel passes the list on to the model.
	 */
	private final List<ProcessModel> referencedModules;
	private final Sources sources;

	/**
	 * Stays an empty map until setKnownContexts is called; getContext copies it before adding
	 * anything, so this map itself is never changed here.
	 */
	private Map<String, ModuleNamespaceContext> knownContexts = Collections.emptyMap();
	/**
	 * Null until the first getResources call completes; after that the same list is returned on
	 * every call.
	 */
	private List<Resource> resources;
	/**
	 * Built lazily under the instance lock by getContext; once it is set, the resources, known
	 * contexts and existing language module are no longer read.
	 */
	private ModuleNamespaceContext context;
	private SimpleContextCreator contextCreator;
	/**
	 * False unless setCheckJavaImplementations is called.
	 */
	private boolean checkJavaImplementations;

	/**
	 * Set by a generation operation. generateModel refuses to run while it is null, and
	 * getNamespace falls back to the context's language module until it is set.
	 */
	private BasicModule langModule;
	private BasicModule existingLangModule;
	private String version;
	private Expression terminationCondition;
	private MigrationConfig migrationConfig;
	private Tasks tasks;
	/**
	 * Keyed by each module's runtime class, so adding a second module of the same class replaces
	 * the first while keeping the first one's position in the iteration order handed to
	 * ProcessModel.
	 */
	private final Map<Class<?>, Object> modules = new LinkedHashMap<Class<?>, Object>();
	private final List<ProcessDescription> processes = new ArrayList<ProcessDescription>();
	/**
	 * Keyed by element id; adding another description for the same id replaces the earlier one.
	 */
	private final Map<String, ProcessDescription> migrationProcesses = new HashMap<String, ProcessDescription>();
	private final List<Variable> variables = new ArrayList<Variable>();
	private final List<AssignmentGroup> assignments = new ArrayList<AssignmentGroup>();
	/**
	 * Process descriptions are stored here under their model ids, and ProcessFinalGeneration reads
	 * them back by those ids to complete them.
	 */
	private final Map<String, Object> guidMappings = new HashMap<String, Object>();

	public ModelGenerator(String name, String hash, Long id, LanguageGenerationFactory factory,
			List<ProcessModel> referencedModules, Sources sources) {
		this.name = name;
		this.hash = hash;
		this.id = id;
		this.factory = factory;
		// Copies the list, so later changes to the caller's list do not reach this generator.
		this.referencedModules = new ArrayList<ProcessModel>(referencedModules);
		this.sources = sources;
	}

	/**
	 * Namespace contexts of modules compiled before this one, by module name; imported modules
	 * found here are seen with their design-time elements.
	 */
	void setKnownContexts(Map<String, ModuleNamespaceContext> knownContexts) {
		this.knownContexts = knownContexts;
	}

	/**
	 * The language module of this module's executable model when that model is already loaded: the
	 * namespace context then uses it instead of building a new one, so that modules importing this
	 * one call the functions that have operations.
	 */
	void setExistingLangModule(BasicModule existingLangModule) {
		this.existingLangModule = existingLangModule;
	}

	void setCheckJavaImplementations(boolean checkJavaImplementations) {
		this.checkJavaImplementations = checkJavaImplementations;
	}

	/**
	 * Loads the sources lazily, in the order Sources returns them; a failure while loading any
	 * source propagates as a GenerationException.
	 */
	public List<Resource> getResources() throws GenerationException {
		if (resources == null) {
			List<Resource> loaded = new ArrayList<Resource>();
			// The anonymous provider only states which types it accepts; the loading itself comes
			// from AbstractSourceProvider.
			AbstractSourceProvider<EObject> loader = new AbstractSourceProvider<EObject>() {
				@Override
				public Collection<String> acceptedTypes() {
					return MODEL_TYPES;
				}
			};
			// one resource set, so that references between the models of the module resolve
			ResourceSet resourceSet = new ResourceSetImpl();
			for (Source source : sources.getSources()) {
				// Sources of other types, such as non-model files, are skipped here.
				if (MODEL_TYPES.contains(source.getType())) {
					Resource resource = loader.loadSource(source);
					resourceSet.getResources().add(resource);
					loaded.add(resource);
				}
			}
			// Assigned only after every source has loaded, so if a load fails the field stays null
			// and the next call tries again.
			resources = loaded;
		}
		return resources;
	}

	/**
	 * Root objects of all design-time models of the module.
	 */
	public List<EObject> getModels() throws GenerationException {
		// Builds a new list on every call, with each resource's roots in resource order.
		List<EObject> result = new ArrayList<EObject>();
		for (Resource resource : getResources()) {
			result.addAll(resource.getContents());
		}
		return result;
	}

	@Override
	public synchronized ModuleNamespaceContext getContext() {
		// A resource with no contents is skipped. Only the first root of each resource is tested
		// for being the module description; if several resources have one, the last one wins.
		if (context == null) {
			List<IModuleResource> moduleResources = new ArrayList<IModuleResource>();
			ModuleDescription description = null;
			try {
				for (Resource resource : getResources()) {
					if (resource.getContents().isEmpty()) {
						continue;
					}
					if (resource.getContents().get(0) instanceof ModuleDescription) {
						description = (ModuleDescription) resource.getContents().get(0);
					}
					moduleResources.add(new SimpleModuleResource(resource));
				}
			} catch (GenerationException e) {
				// getContext cannot declare the checked exception, so a loading failure is
				// rethrown unchecked.
				throw new IllegalStateException(e.getMessage(), e);
			}
			List<ModuleNamespaceContext> imports = new ArrayList<ModuleNamespaceContext>();
			// A working copy of the known contexts. Imports shared by several referenced modules
			// are built once and reused within this call, and the known map is left untouched.
			Map<String, ModuleNamespaceContext> importContexts = new HashMap<String, ModuleNamespaceContext>(knownContexts);
			for (ProcessModel imported : referencedModules) {
				imports.add(getImportContext(imported, importContexts));
			}
			IModule module = new GenerationModule(name, description, moduleResources);
			// Without an existing language module the context builds its own; with one,
			// createContext makes the context reuse that module.
			context = existingLangModule == null
					? new ModuleNamespaceContext(name, null, module, moduleResources, imports)
					: createContext(name, module, moduleResources, imports, existingLangModule);
		}
		return context;
	}

	/**
	 * Context of an imported module: the one of its own generation when it was generated by the same
	 * generator, else one around its executable model's language module.
	 */
	private static ModuleNamespaceContext getImportContext(ProcessModel imported,
			Map<String, ModuleNamespaceContext> contexts) {
		// Works depth first: an imported module's own imports get their contexts before it does,
		// and each result is stored by module name. For example, if two imports both import a
		// module D, D's context is built once.
		ModuleNamespaceContext result = contexts.get(imported.getName());
		if (result == null) {
			List<ModuleNamespaceContext> imports = new ArrayList<ModuleNamespaceContext>();
			for (ProcessModel each : imported.getDirectImports()) {
				imports.add(getImportContext(each, contexts));
			}
			// A module created this way has no module object and no resources, so it provides no
			// design-time elements of its own.
			result = createContext(imported.getName(), null, Collections.<IModuleResource>emptyList(), imports,
					(BasicModule) imported.getLangModule());
			contexts.put(imported.getName(), result);
		}
		return result;
	}

	/**
	 * Namespace context around a language module that is already built: its design-time elements
	 * come from the given resources, its language elements only from the module.
	 */
	private static ModuleNamespaceContext createContext(String name, IModule module, List<IModuleResource> resources,
			List<ModuleNamespaceContext> imports, final BasicModule langModule) {
		// The overrides return the given module as the bare language module and leave the three
		// creation steps empty, so this context does none of the work the base class would do in
		// those steps.
		return new ModuleNamespaceContext(name, null, module, resources, imports) {
			@Override
			protected AbstractNamespace createBareLanguageModule() {
				return langModule;
			}

			@Override
			protected void createBareLanguageDataTypes(AbstractNamespace namespace) {
			}

			@Override
			protected void createLanguageDataTypes(AbstractNamespace namespace) {
			}

			@Override
			protected void createLanguageElements(AbstractNamespace namespace) {
			}
		};
	}

	private SimpleContextCreator getContextCreator() {
		// Created on first use and kept for later calls; creating it also builds the context if it
		// does not exist yet.
		if (contextCreator == null) {
			contextCreator = new SimpleContextCreator(getContext());
		}
		return contextCreator;
	}

	@Override
	public Collection<String> getFreeTypes() {
		// No free types, whether the request is for the module or for an element.
		return Collections.emptyList();
	}

	@Override
	public IModule getModule() {
		return getContext().getModule();
	}

	@Override
	public NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature) {
		// without an element the module context is the default
		return object == null ? getContext() : getContextCreator().getNamespaceContext(object, feature);
	}

	@Override
	public Collection<String> getFreeTypes(EObject object, EStructuralFeature feature) {
		return Collections.emptyList();
	}

	@Override
	public IModule getModule(EObject object, EStructuralFeature feature) {
		return getModule();
	}

	// Generator

	@Override
	public Object getElement() {
		return getContext().getModule();
	}

	@Override
	public Generator getParent() {
		return null;
	}

	@Override
	public NamespaceModel getNamespace() {
		// The generated language module takes precedence once it has been set.
		return langModule != null ? langModule : getContext().getLanguageModule();
	}

	@Override
	public NamespaceContext getNamespaceContext() {
		return getContext();
	}

	@Override
	public LanguageGenerationFactory getFactory() {
		return factory;
	}

	/**
	 * Builds the executable model from everything the operations have collected.
	 */
	@Override
	public ProcessModel generateModel() throws GenerationException {
		// An operation must call setLangModule before this method, or no model can be built.
		if (langModule == null) {
			throw new GenerationException("No language module was generated for module " + name);
		}
		try {
			// The module's id goes into the model as text, and the added modules are passed in the
			// order they were first added.
			return new ProcessModel(name, version, processes, modules.values(), variables, assignments,
					referencedModules, langModule, tasks, terminationCondition, String.valueOf(id), guidMappings,
					migrationConfig, migrationProcesses);
		} catch (RuntimeException e) {
			// Any unchecked failure in the model's constructor is reported as a generation failure
			// that names the module.
			throw new GenerationException("Creation of model " + name + " failed: " + e.getMessage(), e);
		}
	}

	// GenerationResult

	@Override
	public Generator getRootGenerator() {
		return this;
	}

	@Override
	public String getModuleName() {
		return name;
	}

	@Override
	public String getModuleHash() {
		return hash;
	}

	@Override
	public Long getModuleId() {
		return id;
	}

	@Override
	public Sources getSources() {
		return sources;
	}

	@Override
	public List<ProcessModel> getImports() {
		// Callers get a read-only view of the internal copy.
		return Collections.unmodifiableList(referencedModules);
	}

	@Override
	public boolean isCheckJavaImplementations() {
		return checkJavaImplementations;
	}

	@Override
	public BasicModule getLangModule() {
		return langModule;
	}

	@Override
	public void setLangModule(BasicModule langModule) {
		this.langModule = langModule;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public void setTerminationCondition(Expression terminationCondition) {
		this.terminationCondition = terminationCondition;
	}

	@Override
	public void addModule(Object module) {
		modules.put(module.getClass(), module);
	}

	@Override
	public <T> T getModule(Class<T> moduleClass) {
		// Returns null when no module of exactly this class was added; a module of a subclass is
		// not found under its superclass.
		return moduleClass.cast(modules.get(moduleClass));
	}

	@Override
	public void addProcess(ProcessDescription processDescription) {
		processes.add(processDescription);
	}

	@Override
	public Collection<ProcessDescription> getProcesses() {
		return Collections.unmodifiableList(processes);
	}

	@Override
	public void addMigrationProcess(String elementId, ProcessDescription processDescription) {
		migrationProcesses.put(elementId, processDescription);
	}

	@Override
	public void setMigrationConfig(MigrationConfig migrationConfig) {
		this.migrationConfig = migrationConfig;
	}

	@Override
	public void addVariable(Variable variable) {
		variables.add(variable);
	}

	@Override
	public void addAssignments(List<AssignmentGroup> assignmentGroups) {
		assignments.addAll(assignmentGroups);
	}

	@Override
	public void setTasks(Tasks tasks) {
		this.tasks = tasks;
	}

	@Override
	public Tasks getTasks() {
		return tasks;
	}

	@Override
	public void addGuidMapping(String guid, Object element) {
		// A later mapping for the same GUID replaces the earlier one.
		guidMappings.put(guid, element);
	}

	@Override
	public Object getGuidMapping(String guid) {
		return guidMappings.get(guid);
	}
}

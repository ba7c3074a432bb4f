/*
 * Builds namespace contexts for expressions in a migration configuration, which moves data from a
 * source module set to a destination one. Precondition expressions see the whole source module,
 * and item transformations see the target object inside a transformation context over the
 * destination. Migration processes and pre/post processing contexts get phase contexts that
 * combine the phase's variables and imported modules with the source (pre) or destination (post)
 * module. Module contexts left null in the constructor are built lazily, once, by overridable
 * factory methods. Items are resolved to objects through the MigrationModelProvider, and tasks
 * gain read-only parameter variables.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ReusableSubprocess;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModelProvider;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationProcessPhase;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.LocalNamespaceContext;
import com.dratania.lsps.modeler.module.MigrationPhaseNamespaceContext;
import com.dratania.lsps.modeler.module.MigrationProcessNamespaceContext;
import com.dratania.lsps.modeler.module.MigrationTransformationNamespaceContext;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.VarsFactory;
import com.dratania.lsps.modeler.vars.VarsPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class MigrationContextCreator extends AbstractContextCreator {
	/**
	 * Null means it is built on first use by getSrcModuleContext and then cached, which is why the
	 * field is not final.
	 */
	private ModuleNamespaceContext srcModuleContext;
	private ModuleNamespaceContext dstModuleContext;

	/**
	 * Supplies source and target objects of migration items, imported module contexts by name, and
	 * the path given to phase contexts.
	 */
	private final MigrationModelProvider modelProvider;

	public MigrationContextCreator(ModuleNamespaceContext srcModuleContext, ModuleNamespaceContext dstModuleContext,
			MigrationModelProvider modelProvider) {
		this.srcModuleContext = srcModuleContext;
		this.dstModuleContext = dstModuleContext;
		this.modelProvider = modelProvider;
	}

	private ModuleNamespaceContext getSrcModuleContext() {
		if (srcModuleContext == null) {
			srcModuleContext = createSrcModuleContext();
		}

		return srcModuleContext;
	}

	/**
	 * Called only when the constructor got no source context; without a subclass override, the
	 * first lookup that needs the source context throws.
	 */
	protected ModuleNamespaceContext createSrcModuleContext() {
		throw new IllegalStateException("Subclass responsibility");
	}

	private ModuleNamespaceContext getDstModuleContext() {
		if (dstModuleContext == null) {
			dstModuleContext = createDstModuleContext();
		}

		return dstModuleContext;
	}

	protected ModuleNamespaceContext createDstModuleContext() {
		throw new IllegalStateException("Subclass responsibility");
	}

	@Override
	protected NamespaceContext createContext(EObject object, EStructuralFeature feature) {
		if (object == null) {
			throw new IllegalArgumentException("object must not be null");
		}

		// Initial values of variables declared directly in a processing context get a phase
		// context with imports but an empty variable list; other variables fall through to the
		// base handling.
		if (feature == VarsPackage.Literals.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION) {
			EObject container = object.eContainer();
			if (container instanceof MigrationProcessContext) {
				return createContextForMigrationVariable((MigrationProcessContext) container);
			}
		}

		// Model-update preconditions are resolved against the source module context as a whole,
		// not any element within it.
		if (feature == MigrationPackage.Literals.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION) {
			return getSrcModuleContext();
		} else if (feature == MigrationPackage.Literals.MIGRATION_ITEM__TRANSFORMATION) {
			// The cast assumes the transformation feature only belongs to MigrationItem objects.
			MigrationItem item = (MigrationItem) object;
			EObject targetObject = modelProvider.getTargetObject(item);
			// The transformation context wraps the destination module; the target object's local
			// context, plus task parameters if it is a task, is then layered on top.
			ModuleNamespaceContext ctx = new MigrationTransformationNamespaceContext(getDstModuleContext());

			return createContext(targetObject, ctx);
		}

		return super.createContext(object, feature);
	}

	@Override
	protected NamespaceContext getEnclosingContext(EObject object) {
		// Imports resolve in the module of their phase: pre-processing against the source,
		// post-processing against the destination; any other phase value throws.
		if (object instanceof MigrationModuleImport) {
			MigrationProcessContext ctx = (MigrationProcessContext) object.eContainer();
			switch (ctx.getPhase()) {
			case PRE_PROCESS:
				return getSrcModuleContext();

			case POST_PROCESS:
				return getDstModuleContext();

			default:
				throw new IllegalStateException();
			}
		} else if (object instanceof MigrationProcess) {
			MigrationProcess process = (MigrationProcess) object;
			return createMigrationContext(process);
		} else if (object instanceof MigrationProcessContext) {
			MigrationProcessContext migProcessContext = (MigrationProcessContext) object;
			// Any phase other than PRE_PROCESS gets the post context here, whereas the switches
			// elsewhere throw on an unknown phase.
			if (migProcessContext.getPhase() == MigrationProcessPhase.PRE_PROCESS) {
				return createPreContext(migProcessContext);
			} else {
				return createPostContext(migProcessContext);
			}
		}

		return super.getEnclosingContext(object);
	}

	private NamespaceContext createMigrationContext(MigrationProcess process) {
		// Assumes the process sits, at any depth, under a MigrationConfig root, whose processing
		// context for the phase is used rather than the process's own container.
		MigrationConfig config = (MigrationConfig) EcoreUtil.getRootContainer(process);
		NamespaceContext parentCtx;
		ModuleNamespaceContext phaseCtx;

		switch (process.getPhase()) {
		case PRE_PROCESS:
			parentCtx = createSrcContext(process);
			phaseCtx = createPreContext(config.getPreProcessingContext());
			break;

		case POST_PROCESS:
			parentCtx = createDstContext(process);
			phaseCtx = createPostContext(config.getPostProcessingContext());
			break;

		default:
			throw new IllegalStateException();
		}

		// The result takes the phase context's path, uses the migrated object's or module's
		// context as parent, has no own variables and imports only the phase context.
		return new MigrationProcessNamespaceContext(phaseCtx.getFullPath(), parentCtx, Collections.emptyList(),
				Collections.singletonList(phaseCtx));
	}

	/**
	 * Builds a fresh context on each call from the processing context's variables and resolvable
	 * imports, with the source module appended last; a null processing context yields only the
	 * source module.
	 */
	private ModuleNamespaceContext createPreContext(MigrationProcessContext processingContext) {
		List<ContextVariable> variables = getVariables(processingContext);
		List<ModuleNamespaceContext> imports = createImports(processingContext);
		imports.add(getSrcModuleContext());

		return new MigrationPhaseNamespaceContext(modelProvider.getPath(), "_pre", variables, imports);
	}

	/**
	 * Mirrors createPreContext with the destination module and the "_post" suffix.
	 */
	private ModuleNamespaceContext createPostContext(MigrationProcessContext processingContext) {
		List<ContextVariable> variables = getVariables(processingContext);
		List<ModuleNamespaceContext> imports = createImports(processingContext);
		imports.add(getDstModuleContext());

		return new MigrationPhaseNamespaceContext(modelProvider.getPath(), "_post", variables, imports);
	}

	private List<ContextVariable> getVariables(MigrationProcessContext processingContext) {
		// createMigrationContext passes the config's processing context without a null check, so
		// null here must mean no variables.
		if (processingContext != null) {
			return processingContext.getVariables();
		} else {
			return Collections.emptyList();
		}
	}

	/**
	 * Import names the provider cannot resolve are dropped silently; a new ArrayList is returned
	 * because callers append the module context to it.
	 */
	private List<ModuleNamespaceContext> createImports(MigrationProcessContext processingContext) {
		List<ModuleNamespaceContext> contexts = new ArrayList<>();
		if (processingContext != null) {
			for (MigrationModuleImport moduleImport : processingContext.getImports()) {
				String moduleName = moduleImport.getModuleName();
				ModuleNamespaceContext ctx = modelProvider.getImportedContext(moduleName);
				if (ctx != null) {
					contexts.add(ctx);
				}
			}
		}
		return contexts;
	}

	private NamespaceContext createSrcContext(MigrationProcess process) {
		EObject container = process.eContainer();
		// A process on a migration item works in the local context of the item's source object. A
		// process on a module works in that module's namespace within the source context, or in an
		// empty ModuleNamespaceContext if the name is not found. Any other container throws.
		if (container instanceof MigrationItem) {
			EObject object = modelProvider.getSourceObject((MigrationItem) container);
			return createContext(object, getSrcModuleContext());
		} else if (container instanceof MigrationModule) {
			MigrationModule module = (MigrationModule) container;
			String name = module.getModuleName();
			ModuleNamespaceContext ctx = getSrcModuleContext().findNamespaceContext(name);
			if (ctx != null) {
				return ctx;
			}

			return new ModuleNamespaceContext();
		}

		throw new IllegalStateException("Unhandled migration process: container=" + container);
	}

	/**
	 * Same as createSrcContext, but uses the item's target object and looks modules up in the
	 * destination context.
	 */
	private NamespaceContext createDstContext(MigrationProcess process) {
		EObject container = process.eContainer();
		if (container instanceof MigrationItem) {
			EObject object = modelProvider.getTargetObject((MigrationItem) container);
			return createContext(object, getDstModuleContext());
		} else if (container instanceof MigrationModule) {
			MigrationModule module = (MigrationModule) container;
			String name = module.getModuleName();
			ModuleNamespaceContext ctx = getDstModuleContext().findNamespaceContext(name);
			if (ctx != null) {
				return ctx;
			}

			return new ModuleNamespaceContext();
		}

		throw new IllegalStateException("Unhandled migration process: container=" + container);
	}

	private NamespaceContext createContext(EObject object, NamespaceContext namespaceContext) {
		// The object's local context comes from a SimpleContextCreator over the given module
		// context; for tasks it is then wrapped with parameter variables.
		NamespaceContext localContext = new SimpleContextCreator(namespaceContext).getContext(object);

		if (object instanceof AbstractTask) {
			AbstractTask task = (AbstractTask) object;
			return createTaskContext(task, localContext);
		}

		return localContext;
	}

	/**
	 * Each parameter becomes a read-only variable with the same name and type, held in an unnamed
	 * local context over the task's context.
	 */
	private NamespaceContext createTaskContext(AbstractTask task, NamespaceContext context) {
		List<GoParameter> parameters = resolveTaskParameters(task, context);

		List<ContextVariable> variables = new ArrayList<>(parameters.size());
		for (GoParameter param : parameters) {
			ContextVariable var = VarsFactory.eINSTANCE.createContextVariable();
			var.setName(param.getName());
			var.setVariableType(param.getParameterType());
			var.setReadonly(true);

			variables.add(var);
		}

		return new LocalNamespaceContext("", context, variables);
	}

	/**
	 * Plain tasks use the enabled signature of their task type and reusable subprocesses use the
	 * enabled parameters of the called process, both looked up by the task's type name. An unknown
	 * or ambiguous name, or any other task kind, gives an empty list.
	 */
	private List<GoParameter> resolveTaskParameters(AbstractTask task, NamespaceContext context) {
		try {
			String type = task.getType();
			if (task instanceof Task) {
				ElementReference<TaskType> ref = context.findTaskType(type);
				if (ref != null) {
					return ref.getElement().getEnabledSignature();
				}
			} else if (task instanceof ReusableSubprocess) {
				ElementReference<ProcessModel> ref = context.findProcess(type);
				if (ref != null) {
					return ref.getElement().getEnabledParameters();
				}
			}
		} catch (AmbiguousNameException e) {
			// ignore and return empty list
		}

		return Collections.emptyList();
	}

	private NamespaceContext createContextForMigrationVariable(MigrationProcessContext ctx) {
		switch (ctx.getPhase()) {
		case PRE_PROCESS: {
			List<ModuleNamespaceContext> imports = createImports(ctx);
			imports.add(getSrcModuleContext());
			// Unlike createPreContext, the variable list is empty, so the phase's variables are
			// not included; the imports and the module are the same.
			return new MigrationPhaseNamespaceContext(modelProvider.getPath(), "_pre", Collections.emptyList(), imports);
		}

		case POST_PROCESS: {
			List<ModuleNamespaceContext> imports = createImports(ctx);
			imports.add(getDstModuleContext());
			return new MigrationPhaseNamespaceContext(modelProvider.getPath(), "_post", Collections.emptyList(),
					imports);
		}

		default:
			throw new IllegalStateException();
		}
	}
}

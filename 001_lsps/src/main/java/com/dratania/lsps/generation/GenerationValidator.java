package com.dratania.lsps.generation;

import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleContextProvider;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.util.LspsDiagnostician;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;

/**
 * Validates the design-time models of the module being generated and keeps the namespace context
 * of every module it has seen, so that modules compiled later find their imports with their
 * design-time elements.
 */
public class GenerationValidator {

	/**
	 * Shared with the generator that created this validator, which writes into the same map; a
	 * module name seen again replaces its earlier context.
	 */
	private final Map<String, ModuleNamespaceContext> contexts;
	private ModuleContextProvider moduleContextProvider;
	private ValidatorContextProvider validatorContextProvider;

	GenerationValidator(Map<String, ModuleNamespaceContext> contexts) {
		this.contexts = contexts;
	}

	/**
	 * Must run before createContext or validate, which read both providers.
	 */
	void init(ModuleContextProvider moduleContextProvider, ValidatorContextProvider validatorContextProvider) {
		this.moduleContextProvider = moduleContextProvider;
		this.validatorContextProvider = validatorContextProvider;
	}

	/**
	 * Registers the namespace context of the current module under the given name.
	 */
	public ModuleNamespaceContext createContext(String moduleName) {
		ModuleNamespaceContext context = moduleContextProvider.getContext();
		contexts.put(moduleName, context);
		return context;
	}

	/**
	 * Validates every model of the current module; the result holds one child per problem found.
	 */
	public Diagnostic validate(String moduleName) {
		// The context is registered even when validation finds problems, so later modules still
		// resolve this one.
		ModuleNamespaceContext context = createContext(moduleName);
		// Starts as OK; each added child raises the overall severity to the worst one found.
		BasicDiagnostic result = new BasicDiagnostic(Diagnostic.OK, "com.dratania.lsps.generation", 0,
				"Validation of module " + moduleName, null);
		Map<Object, Object> validationContext = new HashMap<Object, Object>();
		validationContext.put(ValidatorContextProvider.CONTEXT_KEY, validatorContextProvider);
		LspsDiagnostician diagnostician = new LspsDiagnostician(true);
		for (IModuleResource resource : context.getResources()) {
			EObject model = resource.getModel();
			// Resources without a loaded model are skipped.
			if (model != null) {
				diagnostician.validate(model, result, validationContext);
			}
		}
		return result;
	}
}

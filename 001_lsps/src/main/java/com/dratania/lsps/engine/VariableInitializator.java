/*
 * Evaluates the initial-value expressions of the variables declared by a context's model element
 * and stores each result in that context's namespace. Variables are evaluated in the context's own
 * namespace. Parameters are evaluated in an enclosing namespace: the ancestor whose element id
 * matches the variable's parent context model id, or else the immediate parent, or else the
 * context itself. The module instances of a model instance are initialized in reverse collection
 * order, and each module context is treated as holding variables.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.Variable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Initialize variables and create needed namespaces.
 */
public final class VariableInitializator {

	private final ModelProviderService modelProviderService;

	public VariableInitializator(ModelProviderService modelProviderService) {
	    this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
    }

	/**
	 * Initialize variables in context.
	 * @param context
	 * @param variables if true, consider initializing variables for context element. Otherwise init parameters
	 * @throws ErrorException
	 */
	public void init(Context context, boolean variables) throws ErrorException {
		ContextModelElement modelElement = context.getElement(modelProviderService);

		for (Variable var : modelElement.getVariables().values()) {
        	init(context, var, variables);
        }
	}

	private void init(Context context, Variable var, boolean isVariable) throws ErrorException {
		Expression initExpr = var.getInitialValue();
		// Variables with no initial value are left untouched.
		if (initExpr != null) {
			Namespace namespace = new ExecutionContextImpl(context, modelProviderService).getNamespace();
			Namespace varNamespace;

			if (isVariable) {
				varNamespace = namespace;
			} else {
				String parentContextModelId = var.getParentContextModelId();
				if (parentContextModelId != null) {
					// If no context in the chain has that element id, the result is null and the
					// interpreter is built with a null namespace.
					varNamespace = findParentNamespace(context, parentContextModelId);
				} else {
					// A context with no parent evaluates its parameters in its own namespace.
					varNamespace = new ExecutionContextImpl(context.getParentContext() == null ? context : context.getParentContext(), modelProviderService).getNamespace();
				}
			}

			// The expression may be evaluated in another namespace, but the result is always
			// written into the context's own namespace under the variable's name.
			Interpreter interpreter = new Interpreter(varNamespace);

			namespace.setVariableValue(var.getName(), interpreter.interpret(initExpr, InterpreterStackTrace.create("initialValue", var.getName(), var.getElementClass(), var.getElementId())));
		}
	}

	/**
	 * Find and return namespace associated with context that is ancestor of specified context model element
	 * @param context where initialization starts
	 * @param namespaceModelId unique model context id
	 * @return namespace created for context of specified context model id
	 */
	private Namespace findParentNamespace(Context context, String namespaceModelId) {
		// Walks up through getParentContext; passing the root without finding a match yields null.
		if (context == null)
			return null;
		// The search starts with the given context itself, so a parameter whose parent context
		// model id equals the context's own element id is evaluated in that context's namespace.
		if (context.getElementId().equals(namespaceModelId)) {
			return new ExecutionContextImpl(context, modelProviderService).getNamespace();
		}
		return findParentNamespace(context.getParentContext(), namespaceModelId);
	}

	private void init(ModuleInstance moduleInstance) throws ErrorException {
		init(moduleInstance.getContext(), true);
	}

	public void init(ModelInstance modelInstance) throws ErrorException {
		init(modelInstance.getModuleInstances());
	}

	public void init(Collection<ModuleInstance> moduleInstances) throws ErrorException {
    	// Copying before reversing keeps the caller's collection unchanged; for modules [A, B, C],
    	// C is initialized first, then B, then A.
    	ArrayList<ModuleInstance> reversed = new ArrayList<ModuleInstance>(moduleInstances);
    	Collections.reverse(reversed);

        for (ModuleInstance moduleInstance : reversed)
            init(moduleInstance);
    }
}

/*
 * Builds a namespace nested under a parent context and adds a fixed list of context variables to
 * it. createBareLanguageModule makes a BasicModulePart whose parent is the parent context's
 * language module and which also sees the imported modules. createLanguageElements then declares
 * one variable per accepted context variable. Type lookup is delegated to the parent unless this
 * context has imports of its own.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Specialized context which introduce local variables into parent context. For
 * now it is used for diagrams and expressions.
 */
public class LocalNamespaceContext extends NamespaceContext {

	/**
	 * The constructor copies the caller's collection here, so later changes to that collection are
	 * not seen. getLocalVariables hands out only a read-only view of it.
	 */
	private final Collection<ContextVariable> variables;

	public LocalNamespaceContext(String namespaceName, NamespaceContext parentContext) {
		this(namespaceName, parentContext, Collections.<ContextVariable> emptyList(), Collections
				.<ModuleNamespaceContext> emptyList());
	}

	public LocalNamespaceContext(String namespaceName, NamespaceContext parentContext, Collection<ContextVariable> variables) {
		this(namespaceName, parentContext, variables, Collections.<ModuleNamespaceContext> emptyList());
	}

	public LocalNamespaceContext(String namespaceName, NamespaceContext parentContext,
			Collection<ContextVariable> variables, List<ModuleNamespaceContext> imports) {
		super(namespaceName, parentContext, imports);
		// A parent is required, because createBareLanguageModule and getTypeInternal both call
		// getParent() without a null check.
		Assert.checkNotNull(parentContext, "parentContext");
		this.variables = new ArrayList<ContextVariable>(variables);
	}

	@Override
	public Collection<ContextVariable> getLocalVariables() {
		return Collections.unmodifiableCollection(variables);
	}

	@Override
	protected AbstractNamespace createBareLanguageModule() {
		AbstractNamespace parentModule = getParent().getLanguageModule();
		Collection<BasicModule> importedModules = createLanguageImports();
		return new BasicModulePart(getNamespaceName(), parentModule, importedModules);
	}

	@Override
	protected void createLanguageElements(AbstractNamespace namespace) {
		super.createLanguageElements(namespace);
		for (ContextVariable var : getLocalVariables()) {
			// A name the namespace rejects is skipped, and the loop moves on to the next variable.
			if (namespace.validateIdentifier(var.getName())) {
				Type type = getTypeInternalSafe(var.getVariableType());
				try {
					VariableInfo variable = new VariableInfo(namespace, var.getName(), type, true, var.isReadonly());
					// The source ContextVariable is attached as the variable's data, so the
					// language-level variable can be traced back to it.
					variable.setData(var);
					namespace.addVariable(variable);
				} catch (IllegalArgumentException e) {
					// what should we do in this case?
				}
			}
		}
	}

	@Override
	protected Type getTypeInternal(String typeDefinition, Collection<String> freeTypes) throws ValidationException {
		// With the one- or two-variable constructors the imports list is empty, so every type is
		// resolved by the parent chain. Only a context given imports uses the superclass lookup.
		if (getImports().isEmpty()) {
			return getParent().getTypeInternal(typeDefinition, freeTypes);
		} else {
			return super.getTypeInternal(typeDefinition, freeTypes);
		}
	}

}

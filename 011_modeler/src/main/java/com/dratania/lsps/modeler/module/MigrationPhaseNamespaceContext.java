/*
 * A top-level module context for one migration phase, created with no parent, whose variables are
 * the fixed list passed in. Its full path is the given path joined to its own name.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collections;
import java.util.List;

/**
 * Provides modeler migration-specific context.
 */
public class MigrationPhaseNamespaceContext extends ModuleNamespaceContext {

	private String path;
	private final List<ContextVariable> variables;

	public MigrationPhaseNamespaceContext(String path, String name, List<ContextVariable> variables,
			List<ModuleNamespaceContext> imports) {
		super(name, null, null, Collections.emptyList(), imports);
		this.path = path;
		// This is a read-only view, not a copy, so changes to the caller's list still show through
		// loadVariables.
		this.variables = Collections.unmodifiableList(variables);
	}

	@Override
	protected List<ContextVariable> loadVariables() {
		return variables;
	}
	
	@Override
	public String getFullPath() {
		// For example, a path of "a" and a name of "b" give "a::b".
		return path + "::" + getNamespaceName();
	}
	

}

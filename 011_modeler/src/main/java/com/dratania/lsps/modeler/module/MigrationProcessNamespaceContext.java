/*
 * A nameless local context that reports a full path given by the caller instead of building one.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collection;
import java.util.List;

/**
 * Provides modeler migration-specific context.
 */
public class MigrationProcessNamespaceContext extends LocalNamespaceContext {

	private String fullPath;

	public MigrationProcessNamespaceContext(String fullPath, NamespaceContext parentContext, Collection<ContextVariable> variables,
			List<ModuleNamespaceContext> imports) {
		// When the imports list is not empty, LocalNamespaceContext.getTypeInternal resolves types
		// through the superclass instead of the parent.
		super("",parentContext, variables, imports);
		this.fullPath = fullPath;
	}
	
	@Override
	public String getFullPath() {
		return fullPath;
	}
	

}

package com.dratania.lsps.modeler.module;

import java.util.Collection;

/**
 * Provider interface which gives access to {@link NamespaceContext}.
 *
 * @see ModuleNamespaceContext
 * @see LocalNamespaceContext
 * @see NamespaceContext
 *
 */
public interface NamespaceContextProvider {

	/**
	 * @return context containing processes or other specialized modules
	 * defined in module described by this namespace provider.
	 */
	NamespaceContext getContext();
	
	/**
	 * @return collection of free types which may come from unit module context
	 * or other parent namespaces which cannot be resolved at this time.
	 */
	Collection<String> getFreeTypes();
	
	IModule getModule();
}

/*
 * Narrows the getContext result to a module namespace context.
 */
package com.dratania.lsps.modeler.module;

public interface ModuleContextProvider extends NamespaceContextProvider {

	public ModuleNamespaceContext getContext();
}

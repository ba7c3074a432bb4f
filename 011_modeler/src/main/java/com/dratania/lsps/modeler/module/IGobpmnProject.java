/*
 * Project abstraction that provides a resource name and module lookup by a path string.
 */
package com.dratania.lsps.modeler.module;

public interface IGobpmnProject {

	public String getResourceName();

	public IModule findModule(final String probeModulePath);
}

/*
 * Read-only view of a module: its description, resources, imports, names and version, execution
 * and process-log flags, terminate condition and transitive closure. Its resources can be listed
 * or looked up by location path.
 */
package com.dratania.lsps.modeler.module;

import java.util.List;

import org.eclipse.core.runtime.IPath;

public interface IModule {

	public ModuleDescription getModuleDescription();

	public List<? extends IModuleResource> getResources();

	public List<String> getImports();

	public String getDisplayDescription();

	public String getName();

	public IGobpmnProject getProject();

	public String getVersion();

	public String getDescription();

	public boolean isExecutable();

	public boolean isCreateProcessLog();

	public String getTerminateCondition();

	public String getVersionedName();

	public String getFullName();

	public TransitiveClosure getTransitiveClosure();
	
	public IModuleResource getModuleResource(final IPath location);
}

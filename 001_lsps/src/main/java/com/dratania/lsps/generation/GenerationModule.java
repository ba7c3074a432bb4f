/*
 * Adapts a module uploaded to the server to the IModule interface of the namespace layer. The name
 * and resources come from the constructor, and each value taken from the descriptor is read from
 * the ModuleDescription on every call. A null description is tolerated: text values become null,
 * the flags false and the import list empty. The workspace-only values, the project and the
 * transitive closure, are null.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.modeler.module.IGobpmnProject;
import com.dratania.lsps.modeler.module.IModule;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.module.TransitiveClosure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * A module uploaded to the server as the namespace layer sees it: its name, its descriptor (the
 * .module file) and its loaded resources. On the server a module belongs to no workspace project.
 */
public class GenerationModule implements IModule {

	private final String name;
	private final ModuleDescription moduleDescription;
	private final List<IModuleResource> resources;

	public GenerationModule(String name, ModuleDescription moduleDescription, List<IModuleResource> resources) {
		this.name = name;
		this.moduleDescription = moduleDescription;
		// The list is copied, so later changes to the caller's list do not alter the module's
		// resources; getResources returns a read-only view of this copy.
		this.resources = new ArrayList<IModuleResource>(resources);
	}

	@Override
	public ModuleDescription getModuleDescription() {
		return moduleDescription;
	}

	@Override
	public List<? extends IModuleResource> getResources() {
		return Collections.unmodifiableList(resources);
	}

	@Override
	public List<String> getImports() {
		// A fresh list is built on each call, in the descriptor's import order, so callers may
		// change it freely.
		List<String> result = new ArrayList<String>();
		if (moduleDescription != null) {
			for (ModuleImport moduleImport : moduleDescription.getModuleImports()) {
				result.add(moduleImport.getModuleName());
			}
		}
		return result;
	}

	@Override
	public String getDisplayDescription() {
		return moduleDescription == null ? null : moduleDescription.getDisplayDescription();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IGobpmnProject getProject() {
		return null;
	}

	@Override
	public String getVersion() {
		return moduleDescription == null ? null : moduleDescription.getVersion();
	}

	@Override
	public String getDescription() {
		return moduleDescription == null ? null : moduleDescription.getDescription();
	}

	@Override
	public boolean isExecutable() {
		return moduleDescription != null && moduleDescription.isMain();
	}

	@Override
	public boolean isCreateProcessLog() {
		return moduleDescription != null && moduleDescription.isCreateProcessLog();
	}

	@Override
	public String getTerminateCondition() {
		return moduleDescription == null ? null : moduleDescription.getTerminateCondition();
	}

	@Override
	public String getVersionedName() {
		// For example, name "orders" with version "1.2" gives "orders 1.2"; without a version,
		// only "orders" is returned.
		return getVersion() == null ? name : name + " " + getVersion();
	}

	@Override
	public String getFullName() {
		// The full name equals the plain name; no version or project is added to it.
		return name;
	}

	@Override
	public TransitiveClosure getTransitiveClosure() {
		return null;
	}

	@Override
	public IModuleResource getModuleResource(IPath location) {
		// This is a linear search using IPath.equals: the first resource whose module-relative
		// path matches is returned, and null when none matches.
		for (IModuleResource resource : resources) {
			if (location.equals(resource.getModuleRelativePath())) {
				return resource;
			}
		}
		return null;
	}
}

/*
 * Loads each Source into an EMF resource through EMFModelLoader and keeps the resources in one
 * list. The caller adds each loaded resource with addResource. getModels flattens the top-level
 * contents of all resources, in the order they were added, into models of type T. clear empties
 * the list before the sources of another module are loaded.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.modeler.util.EMFModelLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Loads sources as modeler XMI resources.
 */
public abstract class AbstractSourceProvider<T extends EObject> implements SourceProvider<T> {

	private final List<Resource> resources = new ArrayList<Resource>();

	@Override
	public Resource loadSource(Source source) throws GenerationException {
		try {
			return EMFModelLoader.loadResource(source.getUri(), source.getContent());
		} catch (IOException e) {
			throw new GenerationException("Loading of " + source.getUri() + " failed: " + e.getMessage(), e);
		} catch (RuntimeException e) {
			throw new GenerationException("Loading of " + source.getUri() + " failed: " + e.getMessage(), e);
		}
	}

	@Override
	public void addResource(Resource resource) {
		resources.add(resource);
	}

	public List<Resource> getResources() {
		return Collections.unmodifiableList(resources);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<T> getModels() {
		List<T> result = new ArrayList<T>();
		for (Resource resource : resources) {
			for (EObject model : resource.getContents()) {
				// The cast is unchecked, so a root object of another class only shows up when the
				// caller uses it as T.
				result.add((T) model);
			}
		}
		return result;
	}

	@Override
	public void clear() {
		resources.clear();
	}
}

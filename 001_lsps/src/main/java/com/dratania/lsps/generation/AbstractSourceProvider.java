package com.dratania.lsps.generation;

import com.dratania.lsps.modeler.util.ModelerXMIResourceImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Loads sources as modeler XMI resources.
 */
public abstract class AbstractSourceProvider<T extends EObject> implements SourceProvider<T> {

	private final List<Resource> resources = new ArrayList<Resource>();

	@Override
	public Resource loadSource(Source source) throws GenerationException {
		Resource resource = new ModelerXMIResourceImpl(URI.createURI(source.getUri()));
		// unknown elements are recorded instead of failing the load
		Map<String, Boolean> options = Collections.singletonMap("RECORD_UNKNOWN_FEATURE", Boolean.TRUE);
		try {
			resource.load(new ByteArrayInputStream(source.getContent()), options);
		} catch (IOException e) {
			throw new GenerationException("Loading of " + source.getUri() + " failed: " + e.getMessage(), e);
		} catch (RuntimeException e) {
			throw new GenerationException("Loading of " + source.getUri() + " failed: " + e.getMessage(), e);
		}
		return resource;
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

package com.dratania.lsps.generation;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Loads the sources of the types it accepts and hands their models to a generation operation.
 */
public interface SourceProvider<T> {

	/**
	 * Source types (file extensions) this provider loads.
	 */
	Collection<String> acceptedTypes();

	/**
	 * Reads the given source into an EMF resource; a failure is reported as a GenerationException.
	 */
	Resource loadSource(Source source) throws GenerationException;

	/**
	 * Root objects of the added resource are then returned by getModels.
	 */
	void addResource(Resource resource);

	/**
	 * Root objects of every added resource, in the order the resources were added.
	 */
	List<T> getModels();

	void clear();
}

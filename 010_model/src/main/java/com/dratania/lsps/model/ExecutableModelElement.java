package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a low-level executable model element.
 */
public abstract class ExecutableModelElement extends AbstractModelElement implements ElementWithId {

	private final Map<String, String> metadata = new HashMap<String, String>();
	private final String modelId;

	/**
	 * Constructor
	 *
	 * @param metadata This element's meta data. All of the meta data objects' names and values are strings.
	 */
	protected ExecutableModelElement(Map<String, String> metadata, String modelId, String name) {
		super(name);
		if (metadata != null) {
			this.metadata.putAll(metadata);
		}
		// Every executable element needs a model ID, which getElementId returns.
		this.modelId = Assert.checkNotNull(modelId, "modelId");
	}

	/**
	 * Returns this element's meta data.
	 */
	public Map<String, String> getMetadata() {
		return Collections.unmodifiableMap(metadata);
	}

	@Override
	public String getElementId() {
		return modelId;
	}

	@Override
	public String getElementClass() {
		// Returns the runtime simple class name, such as Task or Choice, so subclasses are told
		// apart without overriding.
		return this.getClass().getSimpleName();
	}

	public abstract Collection<? extends Relationship> getRelationships();

	@Override
	public Collection<? extends ElementWithId> getChildren() {
		//i.e. no sub elements by default.
		return Collections.emptyList();
	}

}

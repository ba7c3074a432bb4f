/*
 * Base for model relationships: each has a name and a non-null model id, reports RELATIONSHIP as
 * its type and the concrete class's simple name as its class. It returns no children, so id
 * indexing does not descend below a relationship. Subclasses supply the target element.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.Collection;
import java.util.Collections;

/**
 * A relationship between {@link ElementWithId} elements.
 */
public abstract class Relationship extends AbstractModelElement implements ElementWithId {

	private final String modelId;

	Relationship(String name, String modelId) {
		super(name);
		this.modelId = Assert.checkNotNull(modelId, "modelId");
	}

	@Override
	public String getElementId() {
		return modelId;
	}

	@Override
	public ElementType getElementType() {
		return ElementType.RELATIONSHIP;
	}

	@Override
	public String getElementClass() {
		return getClass().getSimpleName();
	}

	public abstract ExecutableModelElement getTarget();

	@Override
	public Collection<? extends ElementWithId> getChildren() {
		return Collections.emptyList();
	}
}

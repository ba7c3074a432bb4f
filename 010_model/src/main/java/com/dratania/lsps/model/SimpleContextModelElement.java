/*
 * A plain context holding named variables and the namespace model they belong to. It reports no
 * relationships, and its only children are its variables, so id indexing reaches each variable
 * through it.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.module.NamespaceModel;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Default (simple) implementation of {@link ContextModelElement}
 */
public class SimpleContextModelElement extends ExecutableModelElement implements ContextModelElement {

	private final Map<String, Variable> variables = new LinkedHashMap<String, Variable>();
	private final NamespaceModel langModule;

	public SimpleContextModelElement(String modelId, Collection<Variable> variables, NamespaceModel langModule) {
		// Delegates with null metadata.
		this(null, modelId, variables, langModule);
	}

	public SimpleContextModelElement(Map<String, String> metadata, String modelId, Collection<Variable> variables, NamespaceModel langModule) {
		// The superclass receives the namespace model's name.
		super(metadata, modelId, langModule.getName());
		// The variables collection is iterated without a null check. If a name repeats, the later
		// variable replaces the earlier one but keeps the earlier insertion position.
		for(Variable var: variables) {
			this.variables.put(var.getName(), var);
		}
		this.langModule = Assert.checkNotNull(langModule, "langModule");
	}

	@Override
	public NamespaceModel getLangModule() {
		return langModule;
	}

	@Override
	public Map<String, Variable> getVariables() {
		return Collections.unmodifiableMap(variables);
	}

	@Override
	public ElementType getElementType() {
		return ElementType.CONTEXT_MODEL_ELEMENT;
	}

	@Override
	public Collection<Relationship> getRelationships() {
		return Collections.emptyList();
	}

	@Override
	public Collection<? extends ElementWithId> getChildren() {
		// Returns the values of an unmodifiable view over the variables map, in insertion order.
		return getVariables().values();
	}
}

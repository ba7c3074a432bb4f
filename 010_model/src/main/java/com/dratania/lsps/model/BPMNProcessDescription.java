package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.module.NamespaceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents  a process written in Business Process Modeling Notation (BPMN).
 *
 */
public class BPMNProcessDescription extends ProcessDescription {

	private final List<FlowElement> startElements = new ArrayList<FlowElement>();
	private final Map<FlowElementReference, FlowElement> elementReferences = new HashMap<FlowElementReference, FlowElement>();

	public BPMNProcessDescription(String name, ContextModelElement parametersContext, Map<String, String> metadata,
			NamespaceModel langModule, String modelId, boolean instantiateAutomatically) {
		// Passes null variables and leaves the start elements empty; setGeneratedProperties is
		// expected to fill them in later.
		super(name, null, parametersContext, metadata, langModule, modelId, instantiateAutomatically);
	}

	/**
	 * Constructor.
	 *
	 * @param name           Name of this model element.
	 * @param startElements      A List of potential start elements.
	 * @param variables          Set of variables that are available in this process.
	 * @param metadata           Metadata of this element - a map of the name-value pairs that have been assigned to
	 *                           this element.
	 * @param elementReferences Mappings between references and referenced elements that participate in this process
	 * @param langModule        Language module in which this model will be compiled - determines which modules are
	 *                           available for import, which variables and constants, etc.
	 * @throws IllegalArgumentException if elements is empty
	 */
	public BPMNProcessDescription(String name, List<FlowElement> startElements,
			Map<String, Variable> variables, ContextModelElement parametersContext,
			Map<String, String> metadata,
			Map<FlowElementReference, FlowElement> elementReferences, NamespaceModel langModule,
			String modelId, boolean instantiateAutomatically) {
		super(name, variables, parametersContext, metadata, langModule, modelId,
				instantiateAutomatically);
		// A null list fails here, before the empty check, with a NullPointerException that names
		// startElements.
		this.startElements.addAll(Assert.checkNotNull(startElements, "startElements"));
		// An empty start list is rejected only after it has been copied, so the exception leaves a
		// half-built object behind.
		Assert.checkArgument(!startElements.isEmpty(), "Elements must contain at least one element");
		setElementReferences(elementReferences);
	}

	public List<FlowElement> getStartElements() {
		return Collections.unmodifiableList(startElements);
	}

	public Map<FlowElementReference, FlowElement> getElementReferences() {
		return Collections.unmodifiableMap(elementReferences);
	}

	private void setElementReferences(Map<FlowElementReference, FlowElement> elementReferences) {
		if (elementReferences != null) {
			this.elementReferences.putAll(elementReferences);
		}
	}

	/**
	 * Appends to the existing start elements without clearing them, so calling this twice
	 * duplicates the entries. References are merged with putAll.
	 */
	public void setGeneratedProperties(NamespaceModel langModule, List<FlowElement> elements,
			Map<String, Variable> variables, Map<FlowElementReference, FlowElement> elementReferences) {
		setLangModule(langModule);
		startElements.addAll(Assert.checkNotNull(elements, "elements"));
		setVariables(variables);
		setElementReferences(elementReferences);
	}

	@Override
	public Collection<? extends ExecutableModelElement> getChildElements() {
		// A LinkedHashSet removes duplicates reached through several paths and keeps discovery
		// order, starting from the start elements.
		Set<ExecutableModelElement> result = new LinkedHashSet<ExecutableModelElement>();
		for (FlowElement startElement : startElements) {
			addElements(startElement, result);
		}
		return result;
	}

	// Collects all elements reachable from the given element, following references and outgoing flows.
	private void addElements(FlowElement element, Set<ExecutableModelElement> result) {
		// The visited check stops cycles between flow elements from recursing forever.
		if(!result.contains(element)) {
			result.add(element);
			if(element instanceof FlowElementReference) {
				// A reference is followed to the element it maps to, not to its own flows. An
				// unmapped reference passes null into the next call.
				addElements(elementReferences.get(element), result);
			} else {
				for(Flow flow : element.getFlows()) {
					addElements(flow.getTarget(), result);
				}
			}
		}
	}

}

/*
 * Collects listener expression nodes in two groups, single elements and whole sets, so getUnionSet
 * can merge them into one set expression; addListeners folds another collector's groups into this
 * one in order.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ClosureCallNode;
import com.dratania.lsps.modeler.expr.SetNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Listener expression nodes collected as individual elements and as sets.
 */
class Listeners {

	/**
	 * Factory for a collector that starts with one single listener element.
	 */
	public static Listeners element(AbstractNode element) {
		Listeners listeners = new Listeners();
		listeners.addElement(element);
		return listeners;
	}

	public static Listeners set(AbstractNode set) {
		Listeners listeners = new Listeners();
		listeners.addSet(set);
		return listeners;
	}

	private final List<AbstractNode> elements = new ArrayList<>();
	private final List<AbstractNode> sets = new ArrayList<>();

	public void addElement(AbstractNode element) {
		elements.add(element);
	}

	public void addElements(Collection<? extends AbstractNode> collection) {
		elements.addAll(collection);
	}

	public void addSet(AbstractNode set) {
		sets.add(set);
	}

	public void addSets(Collection<? extends AbstractNode> collection) {
		sets.addAll(collection);
	}

	/**
	 * A null argument is ignored; otherwise both groups of the argument are appended in order.
	 */
	public void addListeners(Listeners listeners) {
		if (listeners != null) {
			addElements(listeners.elements);
			addSets(listeners.sets);
		}
	}

	public boolean isEmpty() {
		return elements.isEmpty() && sets.isEmpty();
	}

	/**
	 * Builds an expression node which represents union of individual elements and sets of potentially nulls.
	 * @return the set expression
	 */
	public AbstractNode getUnionSet() {
		// For example, two sets and one element give core::addAll(set1, set2, {element}), with the
		// elements wrapped as one set argument.
		if (sets.size() > 1) {
			ClosureCallNode addAll = new ClosureCallNode("core::addAll");
			addAll.addArgs(sets);
			if (!elements.isEmpty()) {
				addAll.addArg(new SetNode(elements));
			}

			return addAll;
		} else if (sets.size() > 0) {
			// One set plus elements becomes core::add with the set first and each element as its
			// own argument.
			if (!elements.isEmpty()) {
				ClosureCallNode add = new ClosureCallNode("core::add");
				add.addArg(sets.get(0));
				add.addArgs(elements);
				return add;
			} else {
				return sets.get(0);
			}
		} else {
			// With no sets, the elements form a set literal, which is empty if nothing was added.
			return new SetNode(elements);
		}
	}
}

package com.dratania.lsps.generation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A set of generation operations, each with a priority: operations with a lower number run
 * first, and operations with the same number run in the order they were added.
 */
public class GenerationOperations {

	/**
	 * Keeps the priority beside the operation so sorting does not need to ask the operation.
	 */
	private static final class Entry {
		private final int priority;
		private final AbstractGenerationOperation operation;

		private Entry(int priority, AbstractGenerationOperation operation) {
			this.priority = priority;
			this.operation = operation;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	public void addOperation(int priority, AbstractGenerationOperation operation) {
		entries.add(new Entry(priority, operation));
	}

	public void addOperations(GenerationOperations operations) {
		// Copies the other set's entries; later additions to that set do not reach this one.
		entries.addAll(operations.entries);
	}

	/**
	 * Operations in execution order.
	 */
	public List<AbstractGenerationOperation> getOperations() {
		// Sorts a copy, so the stored entries keep their order of addition. Example: adding (20,
		// A), (10, B), (20, C) gives B, A, C.
		List<Entry> sorted = new ArrayList<Entry>(entries);
		// the sort is stable, so equal priorities keep the order of addition
		Collections.sort(sorted, new Comparator<Entry>() {
			@Override
			public int compare(Entry o1, Entry o2) {
				// Integer.compare cannot overflow the way subtracting extreme priorities would.
				return Integer.compare(o1.priority, o2.priority);
			}
		});
		List<AbstractGenerationOperation> result = new ArrayList<AbstractGenerationOperation>();
		for (Entry entry : sorted) {
			result.add(entry.operation);
		}
		return result;
	}
}

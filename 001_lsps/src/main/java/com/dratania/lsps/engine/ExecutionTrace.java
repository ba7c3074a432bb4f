package com.dratania.lsps.engine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The execution trace elements recorded while a communication unit was processed, in order.
 */
public class ExecutionTrace implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Insertion order is kept, and the first-match lookup depends on it.
     */
    private final List<ExecutionTraceElement> elements = new ArrayList<ExecutionTraceElement>();

    public void addExecutionTraceElement(final ExecutionTraceElement element) {
        elements.add(element);
    }

    /**
     * Appends the elements of the other trace.
     */
    public void mergeIn(final ExecutionTrace other) {
        // Appends after this trace's own elements and leaves the other trace unchanged, with both
        // traces sharing the element objects.
        elements.addAll(other.elements);
    }

    /**
     * Returns the first element of the given class, or null.
     */
    public ExecutionTraceElement getFirstExecutionTraceElement(final Class<? extends ExecutionTraceElement> clazz) {
        for (final ExecutionTraceElement element : elements) {
            // isInstance also matches subclasses, so an element of a subtype counts as the first
            // of its supertype.
            if (clazz.isInstance(element)) {
                return element;
            }
        }
        return null;
    }

    public <T extends ExecutionTraceElement> List<T> getAllExecutionTraceElement(final Class<T> clazz) {
        // A new list in trace order, empty when nothing matches. Changing it does not change the
        // trace.
        final List<T> result = new ArrayList<T>();
        for (final ExecutionTraceElement element : elements) {
            if (clazz.isInstance(element)) {
                result.add(clazz.cast(element));
            }
        }
        return result;
    }
}

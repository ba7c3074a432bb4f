/*
 * Keeps the breakpoints of one model keyed by element id, at most one per element, in insertion
 * order; withBreakpoint and withoutBreakpoint copy the map and build a new state.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The breakpoints of one model, by element id. Instances are not changed: with and without return
 * new ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelDebugState implements Serializable {

    private static final long serialVersionUID = 1L;

    private long modelId;

    /**
     * Declared as LinkedHashMap so the order breakpoints were added survives; a key put again
     * keeps its first position.
     */
    private LinkedHashMap<String, Breakpoint> breakpoints = new LinkedHashMap<String, Breakpoint>();

    /* Used by JAXB */
    protected ModelDebugState() {
    }

    public ModelDebugState(final long modelId, final Collection<Breakpoint> breakpoints) {
        this.modelId = modelId;
        // A later breakpoint with the same element id overwrites an earlier one in place: for A on
        // e1, B on e2, C on e1 the map holds C then B.
        for (final Breakpoint breakpoint : breakpoints) {
            this.breakpoints.put(breakpoint.getElementId(), breakpoint);
        }
    }

    public long getModelId() {
        return modelId;
    }

    public Collection<Breakpoint> getBreakpoints() {
        return Collections.unmodifiableCollection(breakpoints.values());
    }

    /**
     * Returns null when the element has no breakpoint.
     */
    public Breakpoint getBreakpoint(final String elementId) {
        return breakpoints.get(elementId);
    }

    /**
     * A breakpoint on the same element is replaced.
     */
    public ModelDebugState withBreakpoint(final Breakpoint breakpoint) {
        final Map<String, Breakpoint> copy = new LinkedHashMap<String, Breakpoint>(breakpoints);
        copy.put(breakpoint.getElementId(), breakpoint);
        return new ModelDebugState(modelId, copy.values());
    }

    public ModelDebugState withoutBreakpoint(final Breakpoint breakpoint) {
        final Map<String, Breakpoint> copy = new LinkedHashMap<String, Breakpoint>(breakpoints);
        // Removes by element id only, so any breakpoint on that element is dropped; an unknown id
        // gives a state with the same breakpoints.
        copy.remove(breakpoint.getElementId());
        return new ModelDebugState(modelId, copy.values());
    }
}

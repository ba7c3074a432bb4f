/*
 * Holds the debugger state as a value changed only by copying: adding or removing a breakpoint
 * returns a new DebugState in which the one model's ModelDebugState is replaced. The map of
 * breakpoints that suspended instances, keyed by model instance id, is handed on to each new
 * snapshot and so is shared and mutable across them.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Snapshot of the debugger: whether debugging is active and the breakpoints of each model. The
 * breakpoints that suspended model instances (at most one per instance, by model instance id) are
 * shared by the snapshots made from this one with or without a breakpoint.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugState implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean active;

    private ArrayList<ModelDebugState> modelDebugStates = new ArrayList<ModelDebugState>();

    /**
     * A ConcurrentHashMap, so it rejects null keys and values and may be used from several
     * threads.
     */
    private Map<Long, Breakpoint> triggeredBreakpoints = new ConcurrentHashMap<Long, Breakpoint>();

    /* Used by JAXB */
    protected DebugState() {
    }

    public DebugState(final boolean active, final List<ModelDebugState> modelDebugStates) {
        this.active = active;
        // The states are copied into this object's own list, so later changes to the caller's list
        // do not show here.
        this.modelDebugStates.addAll(modelDebugStates);
    }

    private DebugState(final boolean active, final List<ModelDebugState> modelDebugStates,
            final Map<Long, Breakpoint> triggeredBreakpoints) {
        this(active, modelDebugStates);
        // The map is passed on, not copied, so a breakpoint recorded through one snapshot is seen
        // by the others.
        this.triggeredBreakpoints = triggeredBreakpoints;
    }

    public boolean isActive() {
        return active;
    }

    public List<ModelDebugState> getModelDebugStates() {
        return Collections.unmodifiableList(modelDebugStates);
    }

    /**
     * Returns null when the model has no breakpoints.
     */
    public ModelDebugState getModelDebugState(final long modelId) {
        // Linear search; the first state with the model id wins.
        for (final ModelDebugState state : modelDebugStates) {
            if (state.getModelId() == modelId) {
                return state;
            }
        }
        return null;
    }

    public Map<Long, Breakpoint> getTriggeredBreakpoints() {
        return triggeredBreakpoints;
    }

    public DebugState withBreakpoint(final Breakpoint breakpoint) {
        final ModelDebugState state = getModelDebugState(breakpoint.getModelId());
        // For a model with no state yet, a new state holding just this breakpoint is built and
        // replace appends it.
        return replace(state, state == null
                ? new ModelDebugState(breakpoint.getModelId(), Collections.singletonList(breakpoint))
                : state.withBreakpoint(breakpoint));
    }

    public DebugState withoutBreakpoint(final Breakpoint breakpoint) {
        final ModelDebugState state = getModelDebugState(breakpoint.getModelId());
        // Without a state for the model, this same instance is returned unchanged.
        return state == null ? this : replace(state, state.withoutBreakpoint(breakpoint));
    }

    private DebugState replace(final ModelDebugState oldState, final ModelDebugState newState) {
        final List<ModelDebugState> states = new ArrayList<ModelDebugState>(modelDebugStates);
        // Removal goes by equals and the new state is appended, so a replaced state moves to the
        // end of the list.
        states.remove(oldState);
        states.add(newState);
        return new DebugState(active, states, triggeredBreakpoints);
    }
}

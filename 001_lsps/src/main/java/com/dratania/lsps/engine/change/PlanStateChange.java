/*
 * Change event recording a plan's move from one PlanState to another, all fixed at construction.
 * It narrows GOElementStateChange's element to Plan. It also turns each state into a string for
 * code that handles goals and plans alike.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.dto.PlanState;
import com.dratania.lsps.engine.state.xml.Plan;

/**
 * The state of a plan changed.
 */
public class PlanStateChange extends GOElementStateChange {

    private final Plan element;

    private final PlanState oldState;

    private final PlanState newState;

    public PlanStateChange(final Plan element, final PlanState oldState, final PlanState newState) {
        this.element = element;
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public Plan getElement() {
        return element;
    }

    public PlanState getOldState() {
        return oldState;
    }

    public PlanState getNewState() {
        return newState;
    }

    @Override
    public String getOldStateString() {
        // A null state yields null rather than a NullPointerException.
        return oldState == null ? null : oldState.toString();
    }

    @Override
    public String getNewStateString() {
        return newState == null ? null : newState.toString();
    }
}

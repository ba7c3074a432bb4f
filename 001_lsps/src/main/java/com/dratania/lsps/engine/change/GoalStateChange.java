/*
 * Change event recording a goal's move from one GoalState to another, all fixed at construction.
 * It narrows GOElementStateChange's element to Goal. It also turns each state into a string for
 * code that handles goals and plans alike.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.state.xml.Goal;

/**
 * The state of a goal changed.
 */
public class GoalStateChange extends GOElementStateChange {

    private final Goal element;

    private final GoalState oldState;

    private final GoalState newState;

    public GoalStateChange(final Goal element, final GoalState oldState, final GoalState newState) {
        this.element = element;
        this.oldState = oldState;
        this.newState = newState;
    }

    @Override
    public Goal getElement() {
        return element;
    }

    public GoalState getOldState() {
        return oldState;
    }

    public GoalState getNewState() {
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

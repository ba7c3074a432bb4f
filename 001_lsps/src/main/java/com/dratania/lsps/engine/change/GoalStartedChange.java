/*
 * Change event carrying the goal that was started, set once at construction and returned
 * unchanged.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Goal;

/**
 * A goal was started.
 */
public class GoalStartedChange extends Change {

    private final Goal element;

    public GoalStartedChange(final Goal element) {
        this.element = element;
    }

    public Goal getElement() {
        return element;
    }
}

/*
 * Change event carrying the plan that was started, set once at construction and returned
 * unchanged.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Plan;

/**
 * A plan was started.
 */
public class PlanStartedChange extends Change {

    private final Plan element;

    public PlanStartedChange(final Plan element) {
        this.element = element;
    }

    public Plan getElement() {
        return element;
    }
}

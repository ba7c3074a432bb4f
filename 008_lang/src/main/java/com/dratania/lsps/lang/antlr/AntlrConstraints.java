/*
 * Keeps an ordered list of constraints and can filter out those marked disabled.
 */
package com.dratania.lsps.lang.antlr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AntlrConstraints {
    
    private List<AntlrConstraint> constraints;
    
    public AntlrConstraints() {
        this(Collections.emptyList());
    }
    
    /**
     * Copies the given list, so later changes to the caller's list do not affect this object; a
     * null list throws NullPointerException.
     */
    public AntlrConstraints(List<AntlrConstraint> constraints) {
        this.constraints = new ArrayList<>(constraints);
    }

    public List<AntlrConstraint> getConstraints() {
        return Collections.unmodifiableList(this.constraints);
    }
    
    /**
     * Builds a new list on every call and keeps the original order; for constraints [a,
     * b(disabled), c] it returns [a, c].
     */
    public List<AntlrConstraint> getEnabledConstraints() {
        List<AntlrConstraint> enabled = new ArrayList<>();
        for (AntlrConstraint each : this.constraints) {
            if (!each.isDisabled()) {
                enabled.add(each);
            }
        }
        return Collections.unmodifiableList(enabled);
    }
}

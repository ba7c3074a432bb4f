/*
 * Wraps another termination reason with the name of the context where interpretation failed,
 * adding that name to the description and delegating the accomplished check.
 */
package com.dratania.lsps.engine;

import java.io.Serializable;

/**
 * Used as termination reason when interpretation of some context cannot be finished successfully.
 *
 */
public class ContextTerminationReason implements TerminationReason, Serializable {
    private static final long serialVersionUID = 1L;
    private final TerminationReason reason;
    private final String contextName;

    public ContextTerminationReason(String contextName, TerminationReason reason) {
        this.contextName = contextName;
        this.reason = reason;
    }

    @Override
    public String getDescription() {
        // For example, a reason described as "Error" in context "Sub1" yields "Error in Sub1".
        return reason.getDescription() + " in " + contextName;
    }

    public TerminationReason getReason() {
        return reason;
    }

    public String getContextName() {
        return contextName;
    }

    @Override
    public boolean isAccomplished() {
        // A null inner reason counts as accomplished.
        return reason != null ? reason.isAccomplished() : true;
    }
}

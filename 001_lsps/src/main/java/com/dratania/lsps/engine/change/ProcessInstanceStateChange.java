/*
 * Immutable change event holding a process instance, its old and new ProcessInstanceState, and a
 * TerminationReason that may be null. The predicate methods look only at the new state and the
 * reason, never at the old state. The constructor checks none of its arguments.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.state.xml.ProcessInstance;

/**
 * The state of a process instance changed; a finished one carries the reason of its termination, if it was interrupted.
 */
public class ProcessInstanceStateChange extends Change {

    private final ProcessInstance element;

    private final ProcessInstanceState oldState;

    private final ProcessInstanceState newState;

    private final TerminationReason terminationReason;

    public ProcessInstanceStateChange(final ProcessInstance element, final ProcessInstanceState oldState, final ProcessInstanceState newState, final TerminationReason terminationReason) {
        this.element = element;
        this.oldState = oldState;
        this.newState = newState;
        this.terminationReason = terminationReason;
    }

    public ProcessInstance getElement() {
        return element;
    }

    public ProcessInstanceState getOldState() {
        return oldState;
    }

    public ProcessInstanceState getNewState() {
        return newState;
    }

    public TerminationReason getTerminationReason() {
        return terminationReason;
    }

    /**
     * Tests only newState, so a change from RUNNING to RUNNING also counts as running.
     */
    public boolean isRunning() {
        return newState == ProcessInstanceState.RUNNING;
    }

    public boolean isFinished() {
        return newState == ProcessInstanceState.FINISHED;
    }

    /**
     * @return whether the process instance finished without being interrupted.
     */
    public boolean isProcessAcomplished() {
        // For example, newState FINISHED with a null reason gives true, FINISHED with any reason
        // gives false, and RUNNING gives false whatever the reason.
        return isFinished() && terminationReason == null;
    }
}

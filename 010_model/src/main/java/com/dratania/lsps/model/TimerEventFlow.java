/*
 * Holds a timer event's target, model id, timeout and interrupting flag; the timeout is required
 * and a null one fails at construction.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

public final class TimerEventFlow extends EventFlow {

    private final TimePoint timeout;

    /**
     * The default true is always replaced by the constructor argument.
     */
    private boolean isInterupting = true;

    public TimerEventFlow(TimePoint timeout, FlowElement target, String modelId, boolean isInterrupting) {
        super(target, modelId);

        this.timeout = Assert.checkNotNull(timeout, "timeout");
        this.isInterupting = isInterrupting;
    }

    public TimePoint getTimeout() {
        return timeout;
    }


    public boolean isInterupting() {
        return isInterupting;
    }
}

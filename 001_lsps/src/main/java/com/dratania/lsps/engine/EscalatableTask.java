package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.TaskContext;

import java.util.Date;

/**
 * Task that supports escalation.
 */
public interface EscalatableTask {

    /**
     * Escalates this task.
     *
     * @param taskContext {@link TaskContext}.
     * @param escalationUser user to escalate task
     * @throws ErrorException
     */
    void escalate(TaskContext taskContext, String escalationUser) throws ErrorException;

    /**
     * Returns escalation date.
     *
     * @param taskContext {@link TaskContext}
     * @return escalation date
     * @throws ErrorException
     */
    Date getEscalationDate(TaskContext taskContext) throws ErrorException;

}

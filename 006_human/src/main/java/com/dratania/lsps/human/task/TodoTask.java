package com.dratania.lsps.human.task;

import com.dratania.lsps.engine.EscalatableTask;
import com.dratania.lsps.engine.ExecutableTask;

import javax.ejb.Local;

/**
 * A task that issues a todo to human performers and waits for its submission; the todo can be
 * escalated meanwhile.
 */
@Local
public interface TodoTask extends ExecutableTask, EscalatableTask {
}

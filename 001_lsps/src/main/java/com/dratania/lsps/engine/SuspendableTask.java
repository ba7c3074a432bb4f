/*
 * Lets a task react when its model instance is suspended or resumed.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.lang.TaskContext;

public interface SuspendableTask {
    void suspend(TaskContext  ctx);

    void resume(TaskContext ctx);

}

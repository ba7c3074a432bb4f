/*
 * Registry of task descriptions by name. When two share a name, the later one replaces the
 * earlier.
 */
package com.dratania.lsps.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A collection of {@link TaskInfo} objects, keyed by their names.
 */
public class Tasks {

    private final Map<String, TaskInfo> tasks = new HashMap<String, TaskInfo>();

    /**
     * Passing no arguments gives an empty registry.
     */
    public Tasks(TaskInfo... tasks) {
        for (TaskInfo taskInfo : tasks) {
            this.tasks.put(taskInfo.getName(), taskInfo);
        }
    }

    public TaskInfo getTaskInfo(String name) {
        return tasks.get(name);
    }

    public Map<String, TaskInfo> getTasks() {
        return Collections.unmodifiableMap(tasks);
    }
}

package com.dratania.lsps.engine;

import java.io.Serializable;

/**
 * Something that happened while a communication unit was processed and that the caller may need
 * to know, e.g. a created model instance or todo.
 */
public interface ExecutionTraceElement extends Serializable {
}

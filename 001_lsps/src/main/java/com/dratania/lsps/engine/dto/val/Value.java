package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.exec.ValueHolder;

import java.io.Serializable;

/**
 * A detached, serializable copy of a value holder of a model instance, as carried by an
 * {@link ObjectValue}. Its id is the handle of the original value (see
 * {@link com.dratania.lsps.engine.dto.Handle}), so the engine can find the original again.
 */
public interface Value extends ValueHolder, Serializable {
}

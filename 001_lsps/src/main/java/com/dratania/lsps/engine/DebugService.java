/*
 * Declares the debugger operations. Each call that reads or changes activation or breakpoints
 * returns the resulting DebugState, and one call gives the state of a single model.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.dto.Breakpoint;
import com.dratania.lsps.engine.dto.DebugState;
import com.dratania.lsps.engine.dto.ModelDebugState;

/**
 * Breakpoints of the model debugger.
 */
public interface DebugService {

    DebugState getDebugState();

    DebugState setDebuggingActive(boolean active);

    ModelDebugState getModelDebugState(long modelId);

    DebugState setBreakpoint(Breakpoint breakpoint);

    DebugState removeBreakpoint(Breakpoint breakpoint);
}

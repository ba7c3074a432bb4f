package com.dratania.lsps.engine.profiler;

import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.InterpreterStackTraceFactory;

/**
 * Stack trace factory of the expression profiler; the interpreter uses it when the server runs with
 * the lspsProfile system property set to true.
 */
public class ProfilerFactory implements InterpreterStackTraceFactory {

    @Override
    public InterpreterStackTrace createStackTrace(final InterpreterStackTraceElement root) {
        // Each evaluation gets its own trace; only the statistics store is shared between traces.
        return new ProfilerInterpreterStackTrace(root);
    }
}

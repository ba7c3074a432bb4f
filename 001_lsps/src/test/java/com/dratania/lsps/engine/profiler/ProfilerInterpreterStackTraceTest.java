/*
 * Runs the same trace twice, a root "expression" with two calls of f where the second calls g, and
 * checks that the static profiler store adds counts per signature across runs and that clear
 * empties it.
 */
package com.dratania.lsps.engine.profiler;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.lang.InterpreterStackTraceElement;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProfilerInterpreterStackTraceTest {

    @Test
    public void finishedEvaluationsAddUpPerSignature() {
        // The store is static and shared by all traces, so it is cleared first to keep entries of
        // other runs out of the counts.
        ProfilerInterpreterStackTrace.clear();
        for (int i = 0; i < 2; i++) {
            final ProfilerInterpreterStackTrace trace =
                    new ProfilerInterpreterStackTrace(new InterpreterStackTraceElement("expression"));
            trace.begin();
            trace.push(new InterpreterStackTraceElement("f"));
            trace.pop();
            trace.push(new InterpreterStackTraceElement("f"));
            trace.push(new InterpreterStackTraceElement("g"));
            trace.pop();
            trace.pop();
            trace.end();
        }

        final Map<String, Long> counts = new HashMap<>();
        for (final ProfilerStore.Entry entry : ProfilerInterpreterStackTrace.getProfilerStore().getEntries()) {
            counts.put(entry.getSignature(), entry.getCount());
        }
        assertEquals(Long.valueOf(2), counts.get("expression"));
        // f is pushed twice per run over two runs, 2 × 2 = 4, while expression and g appear once
        // per run, giving 2.
        assertEquals(Long.valueOf(4), counts.get("f"));
        assertEquals(Long.valueOf(2), counts.get("g"));

        ProfilerInterpreterStackTrace.clear();
        assertEquals(0, ProfilerInterpreterStackTrace.getProfilerStore().getEntries().size());
    }
}

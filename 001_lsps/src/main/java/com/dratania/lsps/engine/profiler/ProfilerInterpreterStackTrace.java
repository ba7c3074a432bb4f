package com.dratania.lsps.engine.profiler;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.timer.RecordingElement;
import com.dratania.lsps.lang.timer.RecordingInterpreterStackTrace;

/**
 * Stack trace of the profiler: each finished evaluation adds the counts and durations of its calls to
 * the store shared by the whole server, per call signature.
 */
public class ProfilerInterpreterStackTrace
        extends RecordingInterpreterStackTrace<ProfilerInterpreterStackTrace.Element> {

    /**
     * Shared by every trace; ProfilerStore synchronizes its methods, so concurrent evaluations can
     * add to it.
     */
    private static final ProfilerStore STORE = new ProfilerStore();

    public ProfilerInterpreterStackTrace(final InterpreterStackTraceElement root) {
        super(root);
    }

    public static void clear() {
        STORE.clear();
    }

    /**
     * @return a copy of the statistics collected so far.
     */
    public static ProfilerStore getProfilerStore() {
        return STORE.copy();
    }

    @Override
    protected Element createElement(final String signature) {
        return new Element(signature);
    }

    @Override
    protected void record(final Element element, final DirectedGraph<Element> graph) {
        // Adds this element's totals, then walks the call graph depth-first along its outgoing
        // edges, adding each reached element the same way.
        STORE.add(element.getSignature(), element.count, element.duration);
        for (final Edge<Element> edge : graph.getEdgesFrom(element)) {
            record(edge.getTarget(), graph);
        }
    }

    /**
     * A call of the recorded evaluation: how often it ran and how long.
     */
    static final class Element implements RecordingElement {

        private final String signature;

        private long startTime;

        private long count;

        private long duration;

        Element(final String signature) {
            this.signature = signature;
        }

        @Override
        public String getSignature() {
            return signature;
        }

        @Override
        public void start() {
            // Counted when the call starts, so a call that never stops is still counted but adds
            // no duration.
            count++;
            startTime = System.nanoTime();
        }

        @Override
        public void stop() {
            // Accumulates over repeated start and stop pairs, e.g. a start at 1000 ns and a stop
            // at 1500 ns adds 500 ns.
            duration += System.nanoTime() - startTime;
        }
    }
}

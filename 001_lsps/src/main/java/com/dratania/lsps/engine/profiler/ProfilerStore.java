/*
 * Sums per-signature run counts and total durations into a map guarded by the store's own monitor,
 * so concurrent adds from many evaluations, a clear and a copy never interleave. add creates an
 * entry on the first sight of a signature and adds to it afterwards. copy rebuilds a separate
 * store by replaying each entry through add, and getEntries hands out a new list ordered by total
 * duration, longest first.
 */
package com.dratania.lsps.engine.profiler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics of the profiled expression evaluations: for each call signature, how often it ran and
 * how long it took in total.
 */
public class ProfilerStore implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * LinkedHashMap keeps first-seen order, which copy reproduces; only getEntries reorders.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    /**
     * The statistics of one call signature.
     */
    public static final class Entry implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String signature;

        private long count;

        private long duration;

        private Entry(final String signature) {
            this.signature = signature;
        }

        public String getSignature() {
            return signature;
        }

        public long getCount() {
            return count;
        }

        /**
         * @return the total duration in nanoseconds.
         */
        public long getDuration() {
            return duration;
        }
    }

    synchronized void add(final String signature, final long count, final long duration) {
        Entry entry = entries.get(signature);
        if (entry == null) {
            entry = new Entry(signature);
            entries.put(signature, entry);
        }
        // Values are summed, not replaced: adding (5, 100) then (3, 40) for one signature leaves
        // count 8 and duration 140.
        entry.count += count;
        entry.duration += duration;
    }

    synchronized void clear() {
        entries.clear();
    }

    /**
     * The copy's entries are new Entry objects, so later adds to this store do not show in it.
     */
    synchronized ProfilerStore copy() {
        final ProfilerStore result = new ProfilerStore();
        for (final Entry entry : entries.values()) {
            result.add(entry.signature, entry.count, entry.duration);
        }
        return result;
    }

    /**
     * @return the statistics, the longest total duration first.
     */
    public synchronized List<Entry> getEntries() {
        // A new list, so sorting leaves the map's order alone; its Entry objects are still the
        // live ones of this store.
        final List<Entry> result = new ArrayList<>(entries.values());
        Collections.sort(result, new Comparator<Entry>() {
            @Override
            public int compare(final Entry o1, final Entry o2) {
                // Comparing o2 with o1 gives descending order: durations 40 and 140 come out as
                // 140, 40.
                return Long.compare(o2.duration, o1.duration);
            }
        });
        return result;
    }
}

package com.dratania.lsps.engine.profiler;

import com.dratania.lsps.lang.TrackerElement;

import java.util.List;

import javax.ejb.Local;

/**
 * Reads the statistics collected by the expression profiler and runs the expression tracker.
 */
@Local
public interface ProfilerServiceLocal {

    /**
     * Drops all statistics collected so far by every profiled evaluation.
     */
    void clearProfilerStore();

    ProfilerStore getProfilerStore();

    void startTracker();

    /**
     * Stops the tracker and returns what it recorded.
     */
    List<TrackerElement> stopTracker();

    boolean isTrackerActive();
}

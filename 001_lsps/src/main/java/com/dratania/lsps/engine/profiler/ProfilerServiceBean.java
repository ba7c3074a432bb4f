/*
 * Stateless EJB, open to every caller, that passes profiler and tracker calls on to the static
 * state held by ProfilerInterpreterStackTrace and Tracker. The bean keeps no state of its own, so
 * each result reflects whatever those shared static holders contain at the time of the call.
 */
package com.dratania.lsps.engine.profiler;

import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.TrackerElement;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class ProfilerServiceBean extends SecureAndLoggingService implements ProfilerServiceLocal
{
    public void clearProfilerStore()
    {
        ProfilerInterpreterStackTrace.clear();
    }

    public ProfilerStore getProfilerStore()
    {
        return ProfilerInterpreterStackTrace.getProfilerStore();
    }

    public void startTracker()
    {
        Tracker.start();
    }

    public List<TrackerElement> stopTracker()
    {
        return Tracker.stop();
    }

    public boolean isTrackerActive()
    {
        return Tracker.isActive();
    }
}

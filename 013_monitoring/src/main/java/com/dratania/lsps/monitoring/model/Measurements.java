package com.dratania.lsps.monitoring.model;

import com.dratania.lsps.model.AssignmentGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups assignment groups by executed element id, keeping each group's order from the source
 * collection.
 */
public class Measurements {
    private final Map<String, List<AssignmentGroup>> measurements = new HashMap<>();

    /**
     * A null collection yields an empty grouping; duplicate ids append to the same list rather
     * than replacing it.
     */
    public Measurements(Collection<AssignmentGroup> measurements) {
        if (measurements != null) {
            for (final AssignmentGroup measurement : measurements) {
                List<AssignmentGroup> list = this.measurements.get(measurement.getExecutedElementId());
                if (list == null) {
                    list = new ArrayList<>();
                    this.measurements.put(measurement.getExecutedElementId(), list);
                }
                list.add(measurement);
            }
        }
    }

    /**
     * @return map of 'exectuted element id' to list of assignment groups concerning it
     */
    public Map<String, List<AssignmentGroup>> getMeasurements() {
        // The map is read-only, but the lists inside it are the internal mutable ones.
        return Collections.unmodifiableMap(measurements);
    }

    /**
     * @return list of assignment groups for executed element, if element not measured returns empty list
     */
    public List<AssignmentGroup> getMeasurements(String elementId) {
        final List<AssignmentGroup> result = measurements.get(elementId);
        // Returns the shared immutable empty list for unknown ids, so callers must not add to it.
        return result == null ? Collections.<AssignmentGroup> emptyList() : result;
    }
}

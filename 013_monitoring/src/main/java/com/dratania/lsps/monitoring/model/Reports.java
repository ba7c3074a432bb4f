/*
 * Indexes report definitions by element id for direct lookup; a null collection gives an empty
 * index, and a repeated id keeps the last report given.
 */
package com.dratania.lsps.monitoring.model;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports keyed by their element id.
 */
public class Reports {

    private final Map<String, Report> reports = new HashMap<>();

    public Reports(final Collection<Report> reports) {
        if (reports != null) {
            for (final Report report : reports) {
                this.reports.put(report.getElementId(), report);
            }
        }
    }

    public Report getReport(final String id) {
        // Returns null when no report has this id.
        return reports.get(id);
    }

    public Map<String, Report> getReports() {
        return Collections.unmodifiableMap(reports);
    }

}

package com.dratania.lsps.lang.exec;

/**
 * Tells whether a record holds full data or only a reference to an external record.
 */
public interface ExternalRecordPresentation {

    /**
     * Returns true if record contains only reference to external record.
     *
     * @return true if record contains only reference to external record
     */
    boolean isReferenceOnly();
}

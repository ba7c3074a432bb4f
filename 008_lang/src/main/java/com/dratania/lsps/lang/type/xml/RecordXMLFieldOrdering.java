package com.dratania.lsps.lang.type.xml;

/**
 * Specifies strategies for ordering fields of the record type.
 *
 */
public enum RecordXMLFieldOrdering {
    /**
     * The order of these constants matters only if code compares them by ordinal.
     */
    DEFAULT,

    ORDERED,

    UNORDERED;
}

/*
 * Lists the element states that can trigger an assignment, with lookup by exact constant name.
 */
package com.dratania.lsps.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Qualifies the state of an element that triggers an assignment.
 */
public enum AssignmentQualifier {
    START, END, ACCOMPLISH, INACTIVE, READY, RUNNING, ACHIEVED, FAILED, DEACTIVATED;

    private final static AssignmentQualifier[] VALUES_ARRAY = new AssignmentQualifier[]{START, END, ACCOMPLISH, INACTIVE, READY, RUNNING, ACHIEVED, FAILED, DEACTIVATED};
    /**
     * Read-only view in declaration order.
     */
    public final static List<AssignmentQualifier> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares case-sensitively with each constant's toString; an unknown or null name yields null
     * rather than an exception, unlike valueOf.
     */
    public static AssignmentQualifier getByName(String name) {
        for (AssignmentQualifier result : VALUES_ARRAY) {
            if (result.toString().equals(name)) {
                return result;
            }
        }
        return null;
    }
}

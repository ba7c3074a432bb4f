package com.dratania.lsps.engine;

/**
 * How the engine advances a model instance in one iteration: BPMN_FIRST moves tokens until they
 * settle before the other elements (goals, plans) are processed; ALL processes everything in one
 * pass.
 */
public enum InterpretationStrategy {

    ALL, BPMN_FIRST;

    /**
     * Reads the INTERPRETATION_STRATEGY setting; no value gives ALL.
     */
    public static InterpretationStrategy get(final String name) {
        // valueOf throws IllegalArgumentException for a name that matches no constant exactly,
        // including case.
        return name == null ? ALL : valueOf(name);
    }
}

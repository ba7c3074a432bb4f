package com.dratania.lsps.engine.dto;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Lifecycle state of a model instance. A model update (migration) suspends the instance and runs
 * through the MODEL_UPDATE_* states; pre- and post-processing run processes, the other update
 * states wait for the next step.
 */
public enum ModelInstanceState {

    CREATED,
    RUNNING,
    SUSPENDED,
    FINISHED,
    MODEL_UPDATE_PREPROCESSING,
    MODEL_UPDATE_PREPROCESSED,
    MODEL_UPDATE_TRANSFORMED,
    MODEL_UPDATE_POSTPROCESSING,
    MODEL_UPDATE_UPDATED,
    MODEL_UPDATE_ABORTED;

    /** States a suspended instance can be resumed from, also after a finished or aborted update. */
    public static final Set<ModelInstanceState> RESUMABLE_STATES =
            Collections.unmodifiableSet(EnumSet.of(SUSPENDED, MODEL_UPDATE_UPDATED, MODEL_UPDATE_ABORTED));

    /** States a model update can be started from. */
    public static final Set<ModelInstanceState> MODEL_UPDATEABLE =
            Collections.unmodifiableSet(EnumSet.of(RUNNING, SUSPENDED, MODEL_UPDATE_UPDATED, MODEL_UPDATE_ABORTED));

    /** States of a model update in progress, which can be aborted. */
    public static final Set<ModelInstanceState> MODEL_UPDATE_ABORTABLE_STATES = Collections.unmodifiableSet(
            EnumSet.of(MODEL_UPDATE_PREPROCESSING, MODEL_UPDATE_PREPROCESSED, MODEL_UPDATE_TRANSFORMED,
                    MODEL_UPDATE_POSTPROCESSING));

    /**
     * True when the instance is interpreted: running, or running its pre- or post-processing.
     */
    public boolean isRunning() {
        return this == RUNNING || this == MODEL_UPDATE_PREPROCESSING || this == MODEL_UPDATE_POSTPROCESSING;
    }

    /**
     * True when the instance is neither interpreted nor finished; its inputs wait for a resume.
     */
    public boolean isSuspended() {
        // CREATED is neither running nor suspended; MODEL_UPDATE_PREPROCESSED and
        // MODEL_UPDATE_UPDATED count as suspended, MODEL_UPDATE_PREPROCESSING does not.
        return this != CREATED && this != FINISHED && !isRunning();
    }

    /**
     * True while a model update is in progress.
     */
    public boolean isModelUpdate() {
        // MODEL_UPDATE_UPDATED and MODEL_UPDATE_ABORTED are outside this set, so an instance in
        // them is no longer in an update.
        return MODEL_UPDATE_ABORTABLE_STATES.contains(this);
    }

    public boolean canResume() {
        // MODEL_UPDATE_PREPROCESSED and MODEL_UPDATE_TRANSFORMED are suspended but cannot be
        // resumed.
        return RESUMABLE_STATES.contains(this);
    }

    public boolean canSuspend() {
        // Only RUNNING; an instance in pre- or post-processing runs but cannot be suspended.
        return this == RUNNING;
    }
}

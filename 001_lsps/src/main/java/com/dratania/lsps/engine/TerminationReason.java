package com.dratania.lsps.engine;

/**
 * Why a token, task, process or module instance was terminated.
 */
public interface TerminationReason {

    /**
     * Text of the reason; isAccomplished tells completion from interruption.
     */
    String getDescription();

    /**
     * True when the terminated element completed its work rather than being interrupted.
     */
    boolean isAccomplished();
}

package com.dratania.lsps.engine;

/**
 * Some constants.
 *
 */
public class Constants {

    /**
     * Async messages - priorities
     */
    public static final int LOW_PRIORITY = 2;
    /**
     * Priorities used with JMS sends, where the scale runs 0 to 9 and 4 is the default.
     */
    public static final int HIGH_PRIORITY = 7;
    public static final int MEDIUM_PRIORITY = 4;
    /**
     * Message property for specification of priority of client messages.
     */
    public static final String ASYNC_MESSAGE_PRIORITY = "AsyncMessagePriority";

    /**
     * Maximal length of ProcessLog message.
     */
    public static final int PROCESS_LOG_MESSAGE_MAX_LENGTH = 1000;
}

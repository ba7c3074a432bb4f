package com.dratania.lsps.engine;

import com.dratania.lsps.engine.state.StateType;

/**
 * Engine settings fixed at start from system properties:
 * com.dratania.lsps.engine.stateType (how model instance state is stored, default ZIP1),
 * com.dratania.lsps.engine.dummyTaskAllowed (tasks without implementation are skipped, default
 * false) and com.dratania.lsps.engine.sharedRecordNotificationsAllowed (default true).
 */
public final class Settings {

    private static final String PREFIX = "com.dratania.lsps.engine.";

    /**
     * valueOf needs the exact constant name. An unknown or wrongly cased value throws while the
     * class loads, so every use of Settings fails.
     */
    private static final StateType STATE_TYPE = StateType.valueOf(System.getProperty(PREFIX + "stateType", "ZIP1"));

    /**
     * Boolean.getBoolean is true only for the text "true" in any case; absent gives false.
     */
    private static final boolean DUMMY_TASK_ALLOWED = Boolean.getBoolean(PREFIX + "dummyTaskAllowed");

    /**
     * Absent gives true; any text other than "true" turns it off.
     */
    private static final boolean SHARED_RECORD_NOTIFICATIONS_ALLOWED =
            Boolean.parseBoolean(System.getProperty(PREFIX + "sharedRecordNotificationsAllowed", "true"));

    private Settings() {
    }

    public static StateType getStateType() {
        return STATE_TYPE;
    }

    public static boolean isDummyTaskAllowed() {
        return DUMMY_TASK_ALLOWED;
    }

    public static boolean isSharedRecordNotificationsAllowed() {
        return SHARED_RECORD_NOTIFICATIONS_ALLOWED;
    }
}

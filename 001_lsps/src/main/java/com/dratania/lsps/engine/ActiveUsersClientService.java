package com.dratania.lsps.engine;

import com.dratania.lsps.activeuser.ActiveUsersTrack;

import java.util.Date;

/**
 * Reads which users were active in a period.
 */
public interface ActiveUsersClientService {

    /**
     * Returns one record per user and activity interval that overlaps [from, to].
     */
    ActiveUsersTrack getActiveUsers(Date from, Date to);
}

/*
 * Holds the in-memory track of the current period as an enum singleton shared by all callers.
 * addRecord opens a record for a new user session or extends the user's running one, and
 * getTrackAndReset hands out the collected records and starts the next period. Both are
 * synchronized on the singleton so they cannot interleave.
 */
package com.dratania.lsps.activeuser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum UsersTracking {

	INSTANCE;

	/**
	 * Period bounds in epoch milliseconds; trackEnd stays trackStart plus TRACK_LENGTH, one hour.
	 */
	private long trackStart;
	private long trackEnd;
	/**
	 * Latest record for each user id; entries are replaced but never removed, so it keeps the last
	 * record of every user seen.
	 */
	private Map<String, ActiveUserRecord> map;
	/**
	 * Records belonging to the current track only; replaced by a new list on each reset.
	 */
	private List<ActiveUserRecord> records;

	private UsersTracking() {
		trackStart = System.currentTimeMillis();
		trackEnd = trackStart + ActiveUserConstants.TRACK_LENGTH;
		this.map = new ConcurrentHashMap<String, ActiveUserRecord>();
		this.records = Collections.synchronizedList(new ArrayList<ActiveUserRecord>());
	}

	/**
	 * Adds record to this active track.
	 */
	public synchronized void addRecord(String userId, long millisNow) {
		ActiveUserRecord userInvocationRecord = map.get(userId);
		// With a 10 minute timeout: a record ending at 10:10 is extended to 10:15 by an access at
		// 10:05, while an access at 10:20, or exactly at 10:10, starts a new record [10:20,10:30].
		if (userInvocationRecord == null || userInvocationRecord.getEnd() <= millisNow) {
			ActiveUserRecord record = new ActiveUserRecord(userId, millisNow, millisNow + ActiveUserConstants.USER_SESSION_TIMEOUT);
			records.add(record);
			map.put(userId, record);
		} else {
			// only extend the end of the existing record
			userInvocationRecord.setEnd(millisNow + ActiveUserConstants.USER_SESSION_TIMEOUT);
		}
	}

	/**
	 * Returns all records and reset this track. Further inserted records will be in new track.
	 */
	public synchronized ActiveUsersTrack getTrackAndReset(long millisNow) {
		// The old list goes into the returned track and a fresh list takes its place, so later
		// records land only in the new track.
		ActiveUsersTrack track = new ActiveUsersTrack(new Date(trackStart), new Date(millisNow), records);
		trackStart = millisNow;
		trackEnd = millisNow + ActiveUserConstants.TRACK_LENGTH;
		records = Collections.synchronizedList(new ArrayList<ActiveUserRecord>());

		// copy records that are still active
		for (ActiveUserRecord userInvocationRecord : map.values()) {
			if (userInvocationRecord.getEnd() > millisNow) {
				records.add(userInvocationRecord);
			}
		}
		return track;
	}

	public long getTrackEnd() {
		return trackEnd;
	}

}

package com.dratania.lsps.activeuser;

/**
 * Both values are in milliseconds: 10 minutes per session, 1 hour per track.
 */
public class ActiveUserConstants {

	/** Timeout of the user active session */
	public static final long USER_SESSION_TIMEOUT = 10 * 60 * 1000;

	/** Lenght of time period represented by a track */
	public static final long TRACK_LENGTH = 60 * 60 * 1000;

}

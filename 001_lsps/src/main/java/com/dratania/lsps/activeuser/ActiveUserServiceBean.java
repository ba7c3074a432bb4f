/*
 * Records each user access in the shared in-memory track held by the UsersTracking singleton, and
 * answers queries for active users over a time interval. When an access arrives after the current
 * track's end, the track is taken, reset, zipped to XML by ActiveUsersTrackMarshaller and stored
 * as an ActiveUsersTrackEntity through the DAO. A query loads every stored track touching the
 * interval, merges each user's overlapping records into single spans and drops spans that lie
 * wholly outside the interval.
 */
package com.dratania.lsps.activeuser;

import com.dratania.lsps.common.ActiveUserServiceLocal;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.dao.ActiveUsersTrackDao;
import com.dratania.lsps.engine.ejb.ActiveUsersClientServiceLocal;
import com.dratania.lsps.engine.ejb.ActiveUsersClientServiceRemote;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class ActiveUserServiceBean implements ActiveUserServiceLocal, ActiveUsersClientServiceLocal, ActiveUsersClientServiceRemote {

	private Logger logger = LoggerFactory.getLogger(ActiveUserServiceBean.class);

	@EJB
	private ActiveUsersTrackDao activeUserTrackDao;

	@Override
	public void recordUserAccess(String userId) {
		long now = System.currentTimeMillis();
		UsersTracking usersTracking = UsersTracking.INSTANCE;
		// The access is added before the end check, so the access that closes a track is counted
		// in it; its record is still active, so it is also carried into the next track.
		usersTracking.addRecord(userId, now);
		if (now > usersTracking.getTrackEnd()) {
			ActiveUsersTrack track = usersTracking.getTrackAndReset(now);
			try {
				ActiveUsersTrackMarshaller m = new ActiveUsersTrackMarshaller();
				byte[] data = m.marshall(track);
				ActiveUsersTrackEntity entity = new ActiveUsersTrackEntity(track.getStart(), track.getEnd(), data);
				activeUserTrackDao.persist(entity);
			} catch (Exception e) {
				logger.warn("Exception in active user tracking.", e);
			}
		}
	}

	/**
	 * Reads all user traces from database which has common time interval with given time interval [from,to]. Then it joins all traces into
	 * 'allRecords' collection. Consecutively joins this list by userId and by overlaping time intervals. Result is in 'userRecords'
	 * list. At the end it removes items without common time interval with [from,to].
	 */
	@Override
	public ActiveUsersTrack getActiveUsers(Date from, Date to) {
		Assert.checkNotNull(from, "from");
		Assert.checkNotNull(to, "to");

		List<ActiveUsersTrack> list = activeUserTrackDao.findFromTo(from, to);
		List<ActiveUserRecord> allRecords = new ArrayList<ActiveUserRecord>();
		for (ActiveUsersTrack t : list) {
			allRecords.addAll(t.getUserRecords());
		}
		List<ActiveUserRecord> userRecords = new ArrayList<ActiveUserRecord>();
		// Each pass either moves the first record to userRecords or replaces its overlapping group
		// with one merged record at index 0, so the loop ends and merging repeats until that
		// record overlaps nothing. Example for one user: [0,10], [5,20], [18,30]: pass 1 merges
		// the first two into [0,20]; pass 2 merges that with [18,30] into [0,30]; pass 3 finds no
		// overlap and moves [0,30] out.
		while (!allRecords.isEmpty()) {
			ActiveUserRecord record = allRecords.get(0);
			List<ActiveUserRecord> overlapping = getOverlapping(record, allRecords);
			if (overlapping.size() == 1) {
				ActiveUserRecord r2 = overlapping.get(0);
				userRecords.add(r2);
				allRecords.remove(r2);
			} else {
				joinAndReplace(overlapping, allRecords);
			}
		}

		Iterator<ActiveUserRecord> iterator = userRecords.iterator();
		while (iterator.hasNext()) {
			ActiveUserRecord activeUserRecord = iterator.next();
			// Spans only partly inside [from,to] are kept with their full bounds; they are not
			// clipped to the interval.
			if (activeUserRecord.getStart() > to.getTime() || activeUserRecord.getEnd() < from.getTime()) {
				// without common time interval
				iterator.remove();
			}
		}

		return new ActiveUsersTrack(from, to, userRecords);
	}

	/**
	 * Returns the given record first, then every other record of the same user that strictly
	 * overlaps it; intervals that only touch, such as [0,10] and [10,20], are not merged. Overlap
	 * is checked only against this record, which is why the caller loops until nothing more joins.
	 */
	private List<ActiveUserRecord> getOverlapping(ActiveUserRecord record, List<ActiveUserRecord> allRecords) {
		List<ActiveUserRecord> result = new ArrayList<ActiveUserRecord>();
		result.add(record);

		String userId = record.getUserId();
		long start = record.getStart();
		long end = record.getEnd();
		for (ActiveUserRecord aur : allRecords) {
			if (aur == record) {
				continue;
			}

			if (userId.equals(aur.getUserId())) {
				if (start < aur.getEnd() && end > aur.getStart()) {
					// overlaping
					result.add(aur);
				}
			}
		}
		return result;
	}

	/**
	 * The merged record spans the smallest start and largest end of the group and goes to index 0,
	 * so the caller checks it again at once for further overlaps.
	 */
	private void joinAndReplace(List<ActiveUserRecord> overlapping, List<ActiveUserRecord> allRecords) {
		allRecords.removeAll(overlapping);
		ActiveUserRecord first = overlapping.get(0);
		long start = first.getStart();
		long end = first.getEnd();
		for (ActiveUserRecord aur : overlapping) {
			if (aur.getStart() < start) {
				start = aur.getStart();
			}
			if (aur.getEnd() > end) {
				end = aur.getEnd();
			}
		}
		allRecords.add(0, new ActiveUserRecord(first.getUserId(), start, end));
	}

}

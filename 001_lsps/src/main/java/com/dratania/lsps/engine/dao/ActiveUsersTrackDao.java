/*
 * Local EJB data access for active-user tracking entities keyed by Long. It adds a lookup of
 * ActiveUsersTrack records between two dates.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.activeuser.ActiveUsersTrack;
import com.dratania.lsps.activeuser.ActiveUsersTrackEntity;
import com.dratania.lsps.common.BasicDao;

import java.util.Date;
import java.util.List;

import javax.ejb.Local;

@Local
public interface ActiveUsersTrackDao extends BasicDao<ActiveUsersTrackEntity, Long> {
    List<ActiveUsersTrack> findFromTo(Date from, Date to);
}

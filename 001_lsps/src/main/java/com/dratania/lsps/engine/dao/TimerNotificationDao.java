/*
 * Local EJB access to TimerNotification records keyed by Long. It can list all of them, list one
 * model instance's timers, or delete them by that instance id.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.engine.state.TimerNotification;

import java.util.List;

import javax.ejb.Local;

@Local
public interface TimerNotificationDao extends BasicDao<TimerNotification, Long> {
    List<TimerNotification> findAll();
    List<TimerNotification> findByModelInstanceId(long modelInstanceId);
    void deleteByModelInstanceId(long modelInstanceId);
}

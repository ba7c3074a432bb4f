/*
 * Local EJB contract that adds three operations to the generic dashboard tab DAO: listing every
 * tab, finding the tabs a given person may see, and deleting one performer entry.
 */
package com.dratania.lsps.monitoring.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.monitoring.entity.DashboardTab;
import com.dratania.lsps.monitoring.entity.MonitoringPerformer;
import com.dratania.lsps.os.dto.Person;

import java.util.List;

import javax.ejb.Local;

@Local
public interface DashboardDao extends BasicDao<DashboardTab, Long> {

    List<DashboardTab> getAllTabs();

    List<DashboardTab> getPersonTabList(Person person);

    void remove(MonitoringPerformer perf);

}

/*
 * Local EJB contract that adds two listings to the generic report DAO: every report, or only the
 * reports of one module.
 */
package com.dratania.lsps.monitoring.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.monitoring.entity.Report;

import java.util.List;

import javax.ejb.Local;

@Local
public interface MonitoringDao extends BasicDao<Report, Long> {

    List<Report> getAllReports();

    List<Report> getReports(long moduleId);

}

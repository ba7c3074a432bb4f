package com.dratania.lsps.monitoring;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.monitoring.dto.DashboardTab;
import com.dratania.lsps.monitoring.dto.Report;

import java.util.List;

/**
 * Monitoring reports and dashboard tabs.
 */
public interface MonitoringService {

    /**
     * Returns the reports of the newest module versions that the current user is a performer of.
     */
    List<Report> getReports();

    /**
     * Returns the reports of the newest module versions.
     */
    List<Report> getAllReports();

    /**
     * Returns the reports of the newest module versions that the given person is a performer of.
     */
    List<Report> getReportsForPerson(String personId);

    /**
     * Returns the report with its content, or null when there is none with the id.
     * @throws java.security.AccessControlException when the current user may not read it
     */
    Report getReport(long id);

    /**
     * Returns the report of the newest module version by its full name (module::report), or null.
     * @throws java.security.AccessControlException when the current user may not read it
     */
    Report getReportByName(String fullReportName) throws ValidationException;

    /**
     * The argument has no id; the returned tab carries the one assigned on storing.
     */
    DashboardTab addDashboardTab(DashboardTab tab);

    /**
     * Found by id; only the performers that changed are deleted or added.
     */
    void updateDashboardTab(DashboardTab tab);

    /**
     * The tab's performers are removed with it.
     */
    void removeDashboardTab(long tabId);

    /**
     * All tabs, whoever their performers are.
     */
    List<DashboardTab> getAllDashboardTabs();

    /**
     * Returns the dashboard tabs of the current user.
     */
    List<DashboardTab> getDashboardTabs();
}

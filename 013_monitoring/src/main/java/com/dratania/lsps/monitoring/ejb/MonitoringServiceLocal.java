/*
 * Local EJB view of the monitoring service, adding no methods.
 */
package com.dratania.lsps.monitoring.ejb;

import com.dratania.lsps.monitoring.MonitoringService;

import javax.ejb.Local;

@Local
public interface MonitoringServiceLocal extends MonitoringService {
}

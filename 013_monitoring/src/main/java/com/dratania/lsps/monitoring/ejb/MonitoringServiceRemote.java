/*
 * Remote EJB view of the monitoring service, adding no methods.
 */
package com.dratania.lsps.monitoring.ejb;

import com.dratania.lsps.monitoring.MonitoringService;

import javax.ejb.Remote;

@Remote
public interface MonitoringServiceRemote extends MonitoringService {
}

/*
 * Marks ModelManagementService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ModelManagementService;

import javax.ejb.Local;

@Local
public interface ModelManagementServiceLocal extends ModelManagementService {
}

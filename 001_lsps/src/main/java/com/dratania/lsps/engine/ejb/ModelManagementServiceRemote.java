/*
 * Marks ModelManagementService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ModelManagementService;

import javax.ejb.Remote;

@Remote
public interface ModelManagementServiceRemote extends ModelManagementService {
}

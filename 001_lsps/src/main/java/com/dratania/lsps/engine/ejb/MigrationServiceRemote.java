/*
 * Marks MigrationService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.MigrationService;

import javax.ejb.Remote;

@Remote
public interface MigrationServiceRemote extends MigrationService {
}

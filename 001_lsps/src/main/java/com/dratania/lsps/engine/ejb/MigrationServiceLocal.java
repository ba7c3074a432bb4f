/*
 * Marks MigrationService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.MigrationService;

import javax.ejb.Local;

@Local
public interface MigrationServiceLocal extends MigrationService {
}

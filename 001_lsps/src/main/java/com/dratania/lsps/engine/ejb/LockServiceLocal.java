/*
 * Marks LockService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.LockService;

import javax.ejb.Local;

@Local
public interface LockServiceLocal extends LockService {
}

/*
 * Marks LockService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.LockService;

import javax.ejb.Remote;

@Remote
public interface LockServiceRemote extends LockService {
}

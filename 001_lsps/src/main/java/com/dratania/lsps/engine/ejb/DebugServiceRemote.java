/*
 * Marks DebugService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.DebugService;

import javax.ejb.Remote;

@Remote
public interface DebugServiceRemote extends DebugService {
}

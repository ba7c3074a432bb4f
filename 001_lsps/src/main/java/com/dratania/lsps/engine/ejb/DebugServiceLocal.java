/*
 * Marks DebugService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.DebugService;

import javax.ejb.Local;

@Local
public interface DebugServiceLocal extends DebugService {
}

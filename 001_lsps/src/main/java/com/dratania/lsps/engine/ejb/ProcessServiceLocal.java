/*
 * Marks ProcessService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ProcessService;

import javax.ejb.Local;

@Local
public interface ProcessServiceLocal extends ProcessService {
}

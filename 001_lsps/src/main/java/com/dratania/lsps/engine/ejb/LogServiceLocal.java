/*
 * Marks LogService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.LogService;

import javax.ejb.Local;

@Local
public interface LogServiceLocal extends LogService {
}

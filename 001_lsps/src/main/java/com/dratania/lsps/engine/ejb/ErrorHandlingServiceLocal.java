/*
 * Marks ErrorHandlingService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ErrorHandlingService;

import javax.ejb.Local;

@Local
public interface ErrorHandlingServiceLocal extends ErrorHandlingService {
}

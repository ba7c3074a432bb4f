/*
 * Marks ErrorHandlingService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ErrorHandlingService;

import javax.ejb.Remote;

@Remote
public interface ErrorHandlingServiceRemote extends ErrorHandlingService {
}

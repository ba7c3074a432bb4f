/*
 * Marks LocalizationService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.LocalizationService;

import javax.ejb.Remote;

@Remote
public interface LocalizationServiceRemote extends LocalizationService {
}

/*
 * Marks LocalizationService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.LocalizationService;

import javax.ejb.Local;

@Local
public interface LocalizationServiceLocal extends LocalizationService {
}

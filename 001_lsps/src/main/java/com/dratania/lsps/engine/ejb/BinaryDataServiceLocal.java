/*
 * Marks BinaryDataService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.BinaryDataService;

import javax.ejb.Local;

@Local
public interface BinaryDataServiceLocal extends BinaryDataService {
}

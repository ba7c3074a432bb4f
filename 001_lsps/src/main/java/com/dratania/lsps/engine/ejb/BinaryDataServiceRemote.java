/*
 * Marks BinaryDataService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.BinaryDataService;

import javax.ejb.Remote;

@Remote
public interface BinaryDataServiceRemote extends BinaryDataService {
}

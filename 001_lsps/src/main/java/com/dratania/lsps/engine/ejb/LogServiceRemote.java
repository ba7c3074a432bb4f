/*
 * Marks LogService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.LogService;

import javax.ejb.Remote;

@Remote
public interface LogServiceRemote extends LogService {
}

/*
 * Marks ProcessService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ProcessService;

import javax.ejb.Remote;

@Remote
public interface ProcessServiceRemote extends ProcessService {
}

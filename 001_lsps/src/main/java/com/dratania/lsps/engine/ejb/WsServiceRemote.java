/*
 * Marks WsService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.WsService;

import javax.ejb.Remote;

@Remote
public interface WsServiceRemote extends WsService {
}

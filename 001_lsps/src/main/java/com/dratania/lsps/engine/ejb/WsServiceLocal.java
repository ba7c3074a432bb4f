/*
 * Marks WsService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.WsService;

import javax.ejb.Local;

@Local
public interface WsServiceLocal extends WsService {
}

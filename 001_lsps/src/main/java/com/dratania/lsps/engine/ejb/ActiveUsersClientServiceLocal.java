/*
 * Marks ActiveUsersClientService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ActiveUsersClientService;

import javax.ejb.Local;

@Local
public interface ActiveUsersClientServiceLocal extends ActiveUsersClientService {
}

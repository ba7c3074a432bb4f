/*
 * Marks ActiveUsersClientService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.ActiveUsersClientService;

import javax.ejb.Remote;

@Remote
public interface ActiveUsersClientServiceRemote extends ActiveUsersClientService {
}

/*
 * Remote EJB view of HumanActionsService, adding no methods of its own.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.human.HumanActionsService;

import javax.ejb.Remote;

@Remote
public interface HumanActionsServiceRemote extends HumanActionsService {
}

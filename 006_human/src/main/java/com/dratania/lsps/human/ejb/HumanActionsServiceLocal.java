/*
 * Local EJB view of HumanActionsService, adding no methods of its own.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.human.HumanActionsService;

import javax.ejb.Local;

@Local
public interface HumanActionsServiceLocal extends HumanActionsService {
}

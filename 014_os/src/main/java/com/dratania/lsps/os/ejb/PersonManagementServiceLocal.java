package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.PersonManagementService;

import javax.ejb.Local;

/**
 * The interface of the PersonManagementService EJB bean.
 */
@Local
public interface PersonManagementServiceLocal extends PersonManagementService {
}

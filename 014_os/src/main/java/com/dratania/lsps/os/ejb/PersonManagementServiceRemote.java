package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.PersonManagementService;

import javax.ejb.Remote;

/**
 * The remote interface of the PersonManagementService EJB bean.
 */
@Remote
public interface PersonManagementServiceRemote extends PersonManagementService {
}

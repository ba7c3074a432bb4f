package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.SecurityService;

import javax.ejb.Remote;

/**
 * The remote interface of the SecurityService EJB bean.
 */
@Remote
public interface SecurityServiceRemote extends SecurityService {
}

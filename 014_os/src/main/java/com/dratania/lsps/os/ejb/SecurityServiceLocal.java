package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.SecurityService;

import javax.ejb.Local;

/**
 * The interface of the SecurityService EJB bean.
 */
@Local
public interface SecurityServiceLocal extends SecurityService {
}

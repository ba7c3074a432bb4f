/*
 * Local EJB view of SecurityManagerService, with no methods of its own.
 */
package com.dratania.lsps.common.ejb;

import com.dratania.lsps.common.SecurityManagerService;

import javax.ejb.Local;

@Local
public interface SecurityManagerServiceLocal extends SecurityManagerService {

}

package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.RoleService;

import javax.ejb.Remote;

/**
 * The remote interface of the RoleService EJB bean.
 */
@Remote
public interface RoleServiceRemote extends RoleService {
}

package com.dratania.lsps.os.ejb;

import com.dratania.lsps.os.RoleService;

import javax.ejb.Local;

/**
 * The interface of the RoleService EJB bean.
 */
@Local
public interface RoleServiceLocal extends RoleService {
}

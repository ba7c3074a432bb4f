package com.dratania.lsps.pm;

import com.dratania.lsps.os.ejb.RoleServiceLocal;
import com.dratania.lsps.os.ejb.RoleServiceRemote;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Default implementation of {@code RoleServiceLocal}, which the component service registers.
 *
 * @see RoleServiceLocal
 * @see RoleServiceRemote
 */
@Stateless
@PermitAll
public class RoleServiceBean implements RoleServiceLocal, RoleServiceRemote {
}

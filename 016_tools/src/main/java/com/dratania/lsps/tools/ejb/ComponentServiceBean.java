package com.dratania.lsps.tools.ejb;

import com.dratania.lsps.common.ComponentServiceBase;
import com.dratania.lsps.common.ComponentServiceLocal;

import javax.annotation.security.PermitAll;
import javax.ejb.Lock;
import javax.ejb.LockType;
import javax.ejb.Singleton;

/**
 * The one component registry of the application: the LSPS components are registered when it is created
 * (see ComponentServiceBase), and only read afterwards.
 */
@Singleton
@PermitAll
@Lock(LockType.READ)
public class ComponentServiceBean extends ComponentServiceBase implements ComponentServiceLocal {

}

package com.dratania.lsps.orgstructure.function;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Stateless session bean of {@link OrgStructureFunctions}.
 */
@Stateless
@PermitAll
public class OrgStructureFunctionsImpl implements OrgStructureFunctions {
}

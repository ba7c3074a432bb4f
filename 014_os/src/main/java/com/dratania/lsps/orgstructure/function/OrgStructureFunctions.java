package com.dratania.lsps.orgstructure.function;

import javax.ejb.Local;

/**
 * Function library interface for the organization structure, registered as a component; no
 * function of it is called by the code yet.
 */
@Local
public interface OrgStructureFunctions {
}

/*
 * Local EJB contract for filling a component registry with the LSPS components.
 */
package com.dratania.lsps.common;

import javax.ejb.Local;

@Local
public interface LspsComponentService {

	void registerLspsComponents(ComponentServiceSupport componentService);
	
}

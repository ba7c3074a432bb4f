/*
 * Local EJB contract that records one access by the named user.
 */
package com.dratania.lsps.common;

import javax.ejb.Local;

@Local
public interface ActiveUserServiceLocal {

   void recordUserAccess(String username);

}

/*
 * Marks TestSupportService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.TestSupportService;

import javax.ejb.Remote;

@Remote
public interface TestSupportServiceRemote extends TestSupportService {
}

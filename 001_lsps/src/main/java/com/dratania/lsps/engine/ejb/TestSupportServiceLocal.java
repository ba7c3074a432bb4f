/*
 * Marks TestSupportService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.TestSupportService;

import javax.ejb.Local;

@Local
public interface TestSupportServiceLocal extends TestSupportService {
}

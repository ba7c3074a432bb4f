/*
 * Marks SharedRecordService as a local EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.SharedRecordService;

import javax.ejb.Local;

@Local
public interface SharedRecordServiceLocal extends SharedRecordService {
}

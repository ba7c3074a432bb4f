/*
 * Marks SharedRecordService as a remote EJB business interface, adding nothing.
 */
package com.dratania.lsps.engine.ejb;

import com.dratania.lsps.engine.SharedRecordService;

import javax.ejb.Remote;

@Remote
public interface SharedRecordServiceRemote extends SharedRecordService {
}

/*
 * Local EJB view of the document service that adds a check whether the given record holder has a
 * named right on a named document.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.human.DocumentService;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.lang.exec.RecordHolder;

import javax.ejb.Local;

@Local
public interface DocumentServiceLocal extends DocumentService {
  boolean hasRightForDocument(String documentName, String right, RecordHolder rh) throws DocumentNotFoundException, ErrorException;
}

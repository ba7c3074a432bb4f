/*
 * Remote EJB view of GenericDocumentService, adding no methods of its own.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.human.GenericDocumentService;

import javax.ejb.Remote;

@Remote
public interface GenericDocumentServiceRemote extends GenericDocumentService {
}

/*
 * Remote EJB view of DocumentService, adding no methods of its own.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.human.DocumentService;

import javax.ejb.Remote;

@Remote
public interface DocumentServiceRemote extends DocumentService {
}

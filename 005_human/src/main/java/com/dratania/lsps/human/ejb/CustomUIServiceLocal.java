/*
 * Exposes the CustomUIService contract as an EJB local business interface, adding no methods.
 */
package com.dratania.lsps.human.ejb;

import javax.ejb.Local;

@Local
public interface CustomUIServiceLocal extends CustomUIService {

}

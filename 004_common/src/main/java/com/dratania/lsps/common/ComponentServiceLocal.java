/*
 * Exposes the component lookup contract as an EJB local business interface.
 */
package com.dratania.lsps.common;

import javax.ejb.Local;

@Local
public interface ComponentServiceLocal extends ComponentService {

}

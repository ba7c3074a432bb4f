/*
 * Remote EJB view of DynamicFormService, adding no methods of its own.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.human.DynamicFormService;

import javax.ejb.Remote;

@Remote
public interface DynamicFormServiceRemote extends DynamicFormService {
}

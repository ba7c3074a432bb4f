/*
 * Registry bean that fills itself once its dependencies are injected.
 */
package com.dratania.lsps.common;

import javax.annotation.PostConstruct;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;

@PermitAll
public class ComponentServiceBase extends ComponentServiceSupport {

	@EJB
	private LspsComponentService lspsComponentService;

	@PostConstruct
	private void init() {
		lspsComponentService.registerLspsComponents(this);
		// Runs after the LSPS components, so a custom component reusing one of their names throws
		// a duplicate error.
		registerCustomComponents();
	}

	protected void registerCustomComponents() {}

}

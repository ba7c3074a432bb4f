/*
 * Single-method contract for injecting into an object, plus a property-name constant.
 */
package com.dratania.lsps.vaadin.util;

public interface Injector {

	public static final String SYSTEM_PROPERTY_NAME = "com.dratania.lsps.vaadin.Injector";

	void inject(Object object);

}

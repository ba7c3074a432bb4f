package com.dratania.lsps.common.jaxb;

import javax.xml.bind.Unmarshaller;

/**
 * An object that UnmarshalCallbacksListener notifies before and after JAXB unmarshals it.
 */
public interface UnmarshalCallback {

	/**
	 * Runs before JAXB fills in the object's fields.
	 */
	void preUnmarshal(Unmarshaller unmarshaller, Object parent);

	/**
	 * Runs once JAXB has filled in the object.
	 */
	void postUnmarshal(Unmarshaller unmarshaller, Object parent);
}

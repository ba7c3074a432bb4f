/*
 * Declares settable XML mapping properties (XSD type, node name, namespace, nillable) with default
 * getters; the default XSD type needs a Module, and nillable is a nullable Boolean while its
 * default is a primitive.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.lang.module.Module;

import org.eclipse.emf.ecore.EObject;

public interface GoXmlMapping extends EObject {
	
	String getXmlXsdType();
	void setXmlXsdType(final String value);
	
	String getXmlNodeName();
	void setXmlNodeName(final String value);
	
	String getXmlNamespace();
	void setXmlNamespace(final String value);
	
	Boolean getXmlNillable();
	void setXmlNillable(final Boolean value);
	
	boolean isMappingUsed();
	
	String getDefaultXmlXsdType(final Module module);

	String getDefaultXmlNodeName();
	
	boolean getDefaultXmlNillable();
}

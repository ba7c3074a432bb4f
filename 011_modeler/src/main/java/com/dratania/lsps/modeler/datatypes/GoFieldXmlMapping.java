/*
 * XML mapping settings of a field. The three boxed Boolean settings may be null, and each has its
 * own getter for a default; the transient flag is a plain boolean.
 */
package com.dratania.lsps.modeler.datatypes;

public interface GoFieldXmlMapping extends GoXmlMapping {

	Boolean getXmlAttribute();

	void setXmlAttribute(Boolean value);

	Boolean getXmlOptional();

	void setXmlOptional(Boolean value);

	Boolean getXmlSimpleContent();

	void setXmlSimpleContent(Boolean value);

	boolean isXmlTransient();

	void setXmlTransient(boolean value);

	boolean getDefaultXmlAttribute();

	boolean getDefaultXmlOptional();

	boolean getDefaultXmlSimpleContent();

}

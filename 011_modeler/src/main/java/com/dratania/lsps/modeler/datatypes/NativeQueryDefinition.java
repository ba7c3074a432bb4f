/*
 * Declares a query written as native text, together with the JNDI name of its database and a
 * mappings string.
 */
package com.dratania.lsps.modeler.datatypes;

public interface NativeQueryDefinition extends AbstractQueryDefinition {

	String getDbJndiName();

	void setDbJndiName(final String value);

	String getMappings();

	void setMappings(final String value);

	String getQuery();

	void setQuery(final String value);

} // NativeQueryDefinition

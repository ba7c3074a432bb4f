/*
 * Model interface for a record field: a parameter that also carries database and XML mappings,
 * with read-only, deprecated and equality flags.
 */
package com.dratania.lsps.modeler.datatypes;

public interface GoField extends GoParameter, DbFieldMapping, GoFieldXmlMapping, RecField {

	boolean isReadonly();

	void setReadonly(boolean value);

	boolean isDeprecated();

	void setDeprecated(boolean value);

	boolean isUsedForEquals();

	void setUsedForEquals(boolean value);

	boolean isReadonlyApplied();

}

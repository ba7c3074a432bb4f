/*
 * Declares an association between records, adding a join table name, per-end properties, indexes,
 * navigability, multiplicity and text.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.common.util.EList;

public interface RecAssociation extends RecRelationship {
	String ASSOCIATION = "association";
	
	String getTableName();
	void setTableName(final String value);
	
	AssocEndProperties getSourceEndProperties();
	AssocEndProperties getTargetEndProperties();
	
	boolean isUpdateSchema();
	
	void setUpdateSchema(boolean value);

	EList<DbIndex> getIndexes();

	boolean isSourceNavigable();

	boolean isTargetNavigable();

	AssocMultiplicity getMultiplicity();
	
	String getText();
	
	/**
	 * As in GoRecordType, the table name has default, base and real variants without setters,
	 * beside the settable getTableName.
	 */
	String getDefaultTableName();

	String getBaseTableName();

	String getRealTableName();
}

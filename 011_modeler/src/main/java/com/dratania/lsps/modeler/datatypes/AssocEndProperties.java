/*
 * Model interface for one end of a record association: its name, multiplicity and foreign keys,
 * database mapping settings such as index, column, foreign-key and set-ordering column names,
 * cache region, blob length and laziness, plus XML mapping, audit and equality flags. Index
 * column, column and foreign-key names each come as an explicitly set value, a default and a real
 * value. It also reaches its association, its record, the opposite end and that end's record.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.SearchableElement;

import org.eclipse.emf.common.util.EList;

public interface AssocEndProperties extends GoFieldXmlMapping, SearchableElement, RecField {

	String getName();

	void setName(String value);

	AssocEndMultiplicity getMultiplicity();

	void setMultiplicity(AssocEndMultiplicity value);

	String getIndexColumnName();

	void setIndexColumnName(String value);

	EList<ForeignKey> getForeignKeys();

	String getDescription();

	void setDescription(String value);

	String getForeignKeyName();

	void setForeignKeyName(String value);

	boolean isComposition();

	void setComposition(boolean value);

	String getCacheRegion();

	void setCacheRegion(String value);

	String getSetOrderByColumnName();

	void setSetOrderByColumnName(String value);

	String getBlobLength();

	void setBlobLength(String value);

	String getColumnName();

	void setColumnName(String value);

	/**
	 * Lazy is a boxed Boolean, so null is a third state apart from true and false.
	 */
	Boolean getLazy();

	void setLazy(Boolean value);

	String getLazyBatchSize();

	void setLazyBatchSize(String value);

	boolean isNotAudited();

	void setNotAudited(boolean value);

	boolean isExcludedFromOptimisticLock();

	void setExcludedFromOptimisticLock(boolean value);

	boolean isUsedForEquals();

	void setUsedForEquals(boolean value);

	boolean isNavigable();

	RecAssociation getAssociation();

	boolean isFkNeeded();

	boolean isFkNotNull();

	String getDefaultForeignKeyName();

	String getBaseForeignKeyName();

	String getRealForeignKeyName();

	RecElement getRecElement();

	AssocEndProperties getOpposite();

	RecElement getOppositeRecElement();

	String getDefaultIndexColumnName();

	String getRealIndexColumnName();

	String getDefaultColumnName();

	String getRealColumnName();

}

/*
 * Declares a diagram container for user-defined types. Record types, imported records and
 * enumerations each come as an EMF EList paired with a separate enabled Collection, and record
 * relationships sit beside them. The container also holds prefixes and suffixes for table, foreign
 * key and index names, a database JNDI name and an XML namespace. The find methods look up a
 * record, imported record or enumeration by encoded name, which RecElement describes as the name
 * without its namespace prefix.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.diagram.DiagramContainer;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;

public interface GoUserDefinedTypes extends DiagramContainer {

    EList<GoRecordType> getTypes();

    Collection<GoRecordType> getEnabledTypes();

    EList<ImportedRecord> getImportedTypes();

    Collection<ImportedRecord> getEnabledImportedTypes();

    EList<RecRelationship> getRelationships();

    String getDbJndiName();

    void setDbJndiName(String value);

    EList<GoEnumType> getEnumerationTypes();

    Collection<GoEnumType> getEnabledEnumerationTypes();

    String getTablePrefix();

    void setTablePrefix(String value);

    String getFkPrefix();

    void setFkPrefix(String value);

    String getIndexPrefix();

    void setIndexPrefix(String value);

    String getTableSuffix();

    void setTableSuffix(String value);

    String getFkSuffix();

    void setFkSuffix(String value);

    String getIndexSuffix();

    void setIndexSuffix(String value);

    String getXmlNamespace();

    void setXmlNamespace(String value);
    
    void doConversionIfNeeded();
	
	GoRecordType findRecordType(String encodedName);
	
	ImportedRecord findImportedRecord(String encodedName);

	GoEnumType findEnumerationType(String encodedName);

	/**
	 * Resolves namespace alias for given target.
	 * 
	 * @param alias namespace alias
	 * @return absolute URI or <code>null</code> if unknown
	 */
	String getDefaultXmlNamespace(final String alias);
}

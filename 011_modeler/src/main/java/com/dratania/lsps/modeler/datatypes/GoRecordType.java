/*
 * Describes a record type in the data model by combining RecElement relationships and naming,
 * GoXmlMapping for XML schema mapping and SearchableElement, then adding database mapping,
 * auditing and modifier flags. Stored settings such as the table name or inheritance foreign key
 * name are read and written through getter and setter pairs, while derived names have getters
 * only. Fields, indexes, inherited field mappings and XML order come back as EMF ELists, and
 * getEnabledFields returns a plain List next to the full field list.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.SearchableElement;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface GoRecordType extends RecElement, GoXmlMapping, SearchableElement {

    /**
     * search string for a search for all records (and not enums, imported records, ... which are also included in RecElement).
     */
    String SEARCH_FOR_RECORD = "record";

    boolean isShared();

    void setShared(boolean value);

    boolean isUpdateSchema();

    void setUpdateSchema(boolean value);

    String getTableName();

    void setTableName(String value);

    EList<DbFieldMapping> getInheritedFieldMappings();

    String getSupertype();

    void setSupertype(String value);

    EList<GoField> getFields();

    EList<DbIndex> getIndexes();

    List<GoField> getEnabledFields();

    boolean isPublic();

    void setPublic(boolean value);

    GoField getFieldByName(final String name);

    boolean isMonitoring();

    void setMonitoring(boolean value);

    DbFieldMapping getInheritedFieldMapping(final String name);

    String getCacheRegion();

    void setCacheRegion(String value);

    /**
     * The inheritance mapping type is one of the two InheritanceMappingType literals,
     * TABLE_PER_SUBCLASS or TABLE_PER_HIERARCHY; the discriminator column and inheritance foreign
     * key name below are separate string settings.
     */
    InheritanceMappingType getInheritanceMappingType();

    void setInheritanceMappingType(InheritanceMappingType value);

    String getTypeDiscriminatorColumnName();

    void setTypeDiscriminatorColumnName(String value);

    String getInheritanceFkName();

    void setInheritanceFkName(String value);

    boolean isAbstract();

    void setAbstract(boolean value);

    boolean isReadonly();

    void setReadonly(boolean value);

    boolean isSystem();

    void setSystem(boolean value);

    boolean isFinal();

    void setFinal(boolean value);

    boolean isDeprecated();

    void setDeprecated(boolean value);

    EList<String> getXmlOrder();

    /**
     * Batch size is held as a String rather than a number, so this interface puts no numeric range
     * on it.
     */
    String getBatchSize();

    void setBatchSize(String value);

    boolean isAudited();

    void setAudited(boolean value);

    String getAuditTableName();

    void setAuditTableName(String value);

    boolean isAuditRevisionEntity();

    void setAuditRevisionEntity(boolean value);

    String getAuditRevisionListenerClass();

    void setAuditRevisionListenerClass(String value);

    boolean isAuditModifiedEntityName();

    void setAuditModifiedEntityName(boolean value);

    /**
     * Table name and inheritance foreign key name each have default, base and real variants
     * without setters, beside the settable getTableName and getInheritanceFkName.
     */
    String getRealTableName();

    String getDefaultTableName();

    String getBaseTableName();

    String getDefaultInheritanceFkName();

    String getBaseInheritanceFkName();

    String getRealInheritanceFkName();

}

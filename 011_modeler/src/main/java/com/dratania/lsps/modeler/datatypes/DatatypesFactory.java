/*
 * EMF factory interface for the data-types model, with one create method per instantiable class:
 * records, imported records, associations and their ends, generalizations, fields, parameters,
 * queries and their parts, indexes, cache regions and enumerations.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.datatypes.impl.DatatypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DatatypesFactory extends EFactory {

	/**
	 * Set once when the interface is initialized, to whatever DatatypesFactoryImpl.init returns.
	 */
	DatatypesFactory eINSTANCE = DatatypesFactoryImpl.init();

	GoRecordType createGoRecordType();

	GoUserDefinedTypes createGoUserDefinedTypes();

	GoParameter createGoParameter();

	ImportedRecord createImportedRecord();

	RecAssociation createRecAssociation();

	RecGeneralization createRecGeneralization();

	AssocEndProperties createAssocEndProperties();

	DbFieldMapping createDbFieldMapping();

	ForeignKey createForeignKey();

	GoField createGoField();

	QueryDefinition createQueryDefinition();

	Queries createQueries();

	QueryJoinIterator createQueryJoinIterator();

	QueryOrderingItem createQueryOrderingItem();

	DbIndex createDbIndex();

	DbIndexColumn createDbIndexColumn();

	QueryFetchItem createQueryFetchItem();

	CacheRegion createCacheRegion();

	CacheRegions createCacheRegions();

	GoEnumConstant createGoEnumConstant();

	GoEnumType createGoEnumType();

	QueryOrderingPath createQueryOrderingPath();

	NativeQueryDefinition createNativeQueryDefinition();

	DatatypesPackage getDatatypesPackage();

}

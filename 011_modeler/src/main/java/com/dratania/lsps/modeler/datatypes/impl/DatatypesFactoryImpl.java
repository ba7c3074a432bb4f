/*
 * Builds the datatypes model's objects and converts its enumeration values to and from strings for
 * the EMF runtime. init takes the shared factory from the global package registry and falls back
 * to a fresh instance if none is there. The generic create, createFromString and convertToString
 * methods switch on a classifier ID and hand off to the typed methods below. Each typed creator
 * returns a new implementation object, and each enumeration pair turns text into an enumerator
 * through that enum's get lookup and turns it back through toString.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.MemoryStoreEvictionPolicyType;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DatatypesFactory init() {
		// The registry is keyed by the package's namespace URI. The cast assumes that whatever
		// factory is registered under that URI implements DatatypesFactory; a ClassCastException
		// or any other exception from the lookup is caught below.
		try {
			DatatypesFactory theDatatypesFactory = (DatatypesFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/dratania/lsps/modeler/datatypes.ecore");
			if (theDatatypesFactory != null) {
				return theDatatypesFactory;
			}
		}
		catch (Exception exception) {
			// The exception is logged rather than rethrown, so init still returns a usable factory
			// when the registry lookup fails.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when the registry has no factory for the URI and after a caught exception.
		// The new instance is not put into the registry here, so later calls may create further
		// instances.
		return new DatatypesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DatatypesFactoryImpl() {
		super();
	}

	/**
	 * Creates a model object for the given class, selected by its classifier ID.
	 */
	@Override
	public EObject create(EClass eClass) {
		// IDs with no case, such as 5, 6, 23 to 25 and 27, fall through to default and throw. For
		// example, an EClass whose classifier ID is 12 yields a new QueryDefinitionImpl, while ID
		// 5 throws with the class's name. The numbers must match the classifier IDs the package
		// assigns, so renumbering classes in the model requires updating these cases.
		switch (eClass.getClassifierID()) {
			case 0: return createGoRecordType();
			case 1: return createGoUserDefinedTypes();
			case 2: return createGoParameter();
			case 3: return createImportedRecord();
			case 4: return createRecAssociation();
			case 7: return createRecGeneralization();
			case 8: return createAssocEndProperties();
			case 9: return createDbFieldMapping();
			case 10: return createForeignKey();
			case 11: return createGoField();
			case 12: return createQueryDefinition();
			case 13: return createQueries();
			case 14: return createQueryJoinIterator();
			case 15: return createQueryOrderingItem();
			case 16: return createDbIndex();
			case 17: return createDbIndexColumn();
			case 18: return createQueryFetchItem();
			case 19: return createCacheRegion();
			case 20: return createCacheRegions();
			case 21: return createGoEnumConstant();
			case 22: return createGoEnumType();
			case 26: return createQueryOrderingPath();
			case 28: return createNativeQueryDefinition();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only data types with IDs 29 to 33 can be built from text. For example, ID 30 routes to
	 * createJoinTypeFromString, while any other EDataType throws IllegalArgumentException with its
	 * name.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 29:
				return createAssocEndMultiplicityFromString(eDataType, initialValue);
			case 30:
				return createJoinTypeFromString(eDataType, initialValue);
			case 31:
				return createMemoryStoreEvictionPolicyTypeFromString(eDataType, initialValue);
			case 32:
				return createInheritanceMappingTypeFromString(eDataType, initialValue);
			case 33:
				return createQueryNullsOrderingFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Switches on the same five IDs as createFromString, so adding a new enumeration data type
	 * means adding a case to both switches.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 29:
				return convertAssocEndMultiplicityToString(eDataType, instanceValue);
			case 30:
				return convertJoinTypeToString(eDataType, instanceValue);
			case 31:
				return convertMemoryStoreEvictionPolicyTypeToString(eDataType, instanceValue);
			case 32:
				return convertInheritanceMappingTypeToString(eDataType, instanceValue);
			case 33:
				return convertQueryNullsOrderingToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public GoRecordType createGoRecordType() {
		// The returned object belongs to no container or resource until the caller adds it to a
		// model; the other typed creators below behave the same way.
		GoRecordTypeImpl goRecordType = new GoRecordTypeImpl();
		return goRecordType;
	}

	@Override
	public GoUserDefinedTypes createGoUserDefinedTypes() {
		GoUserDefinedTypesImpl goUserDefinedTypes = new GoUserDefinedTypesImpl();
		return goUserDefinedTypes;
	}

	@Override
	public GoParameter createGoParameter() {
		GoParameterImpl goParameter = new GoParameterImpl();
		return goParameter;
	}

	@Override
	public ImportedRecord createImportedRecord() {
		ImportedRecordImpl importedRecord = new ImportedRecordImpl();
		return importedRecord;
	}

	@Override
	public RecAssociation createRecAssociation() {
		RecAssociationImpl recAssociation = new RecAssociationImpl();
		return recAssociation;
	}

	@Override
	public RecGeneralization createRecGeneralization() {
		RecGeneralizationImpl recGeneralization = new RecGeneralizationImpl();
		return recGeneralization;
	}

	@Override
	public AssocEndProperties createAssocEndProperties() {
		AssocEndPropertiesImpl assocEndProperties = new AssocEndPropertiesImpl();
		return assocEndProperties;
	}

	@Override
	public DbFieldMapping createDbFieldMapping() {
		DbFieldMappingImpl dbFieldMapping = new DbFieldMappingImpl();
		return dbFieldMapping;
	}

	@Override
	public ForeignKey createForeignKey() {
		ForeignKeyImpl foreignKey = new ForeignKeyImpl();
		return foreignKey;
	}

	@Override
	public GoField createGoField() {
		GoFieldImpl goField = new GoFieldImpl();
		return goField;
	}

	@Override
	public QueryDefinition createQueryDefinition() {
		QueryDefinitionImpl queryDefinition = new QueryDefinitionImpl();
		return queryDefinition;
	}

	@Override
	public Queries createQueries() {
		QueriesImpl queries = new QueriesImpl();
		return queries;
	}

	@Override
	public QueryJoinIterator createQueryJoinIterator() {
		QueryJoinIteratorImpl queryJoinIterator = new QueryJoinIteratorImpl();
		return queryJoinIterator;
	}

	@Override
	public QueryOrderingItem createQueryOrderingItem() {
		QueryOrderingItemImpl queryOrderingItem = new QueryOrderingItemImpl();
		return queryOrderingItem;
	}

	@Override
	public DbIndex createDbIndex() {
		DbIndexImpl dbIndex = new DbIndexImpl();
		return dbIndex;
	}

	@Override
	public DbIndexColumn createDbIndexColumn() {
		DbIndexColumnImpl dbIndexColumn = new DbIndexColumnImpl();
		return dbIndexColumn;
	}

	@Override
	public QueryFetchItem createQueryFetchItem() {
		QueryFetchItemImpl queryFetchItem = new QueryFetchItemImpl();
		return queryFetchItem;
	}

	@Override
	public CacheRegion createCacheRegion() {
		CacheRegionImpl cacheRegion = new CacheRegionImpl();
		return cacheRegion;
	}

	@Override
	public CacheRegions createCacheRegions() {
		CacheRegionsImpl cacheRegions = new CacheRegionsImpl();
		return cacheRegions;
	}

	@Override
	public GoEnumConstant createGoEnumConstant() {
		GoEnumConstantImpl goEnumConstant = new GoEnumConstantImpl();
		return goEnumConstant;
	}

	@Override
	public GoEnumType createGoEnumType() {
		GoEnumTypeImpl goEnumType = new GoEnumTypeImpl();
		return goEnumType;
	}

	@Override
	public QueryOrderingPath createQueryOrderingPath() {
		QueryOrderingPathImpl queryOrderingPath = new QueryOrderingPathImpl();
		return queryOrderingPath;
	}

	@Override
	public NativeQueryDefinition createNativeQueryDefinition() {
		NativeQueryDefinitionImpl nativeQueryDefinition = new NativeQueryDefinitionImpl();
		return nativeQueryDefinition;
	}

	/**
	 * get maps the string to an enumerator and returns null when no enumerator matches. That null
	 * is turned into an IllegalArgumentException naming both the rejected value and the data type,
	 * so an unknown value fails here instead of surfacing later as a null field.
	 */
	public AssocEndMultiplicity createAssocEndMultiplicityFromString(EDataType eDataType, String initialValue) {
		AssocEndMultiplicity result = AssocEndMultiplicity.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertAssocEndMultiplicityToString(EDataType eDataType, Object instanceValue) {
		// A null value converts to null rather than to the text "null". Any other value is
		// rendered by its own toString, without checking that it is an AssocEndMultiplicity.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup-or-throw pattern as the AssocEndMultiplicity conversion, applied to JoinType.
	 */
	public JoinType createJoinTypeFromString(EDataType eDataType, String initialValue) {
		JoinType result = JoinType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertJoinTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null; any other object is rendered by toString, whatever its type.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MemoryStoreEvictionPolicyType createMemoryStoreEvictionPolicyTypeFromString(EDataType eDataType, String initialValue) {
		// An unmatched string throws rather than defaulting to some eviction policy value.
		MemoryStoreEvictionPolicyType result = MemoryStoreEvictionPolicyType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertMemoryStoreEvictionPolicyTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null; other values use their toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InheritanceMappingType createInheritanceMappingTypeFromString(EDataType eDataType, String initialValue) {
		// Same lookup-or-throw rule, applied to InheritanceMappingType.
		InheritanceMappingType result = InheritanceMappingType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertInheritanceMappingTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null; other values use their toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public QueryNullsOrdering createQueryNullsOrderingFromString(EDataType eDataType, String initialValue) {
		// Same lookup-or-throw rule, applied to QueryNullsOrdering; an unrecognised string never
		// yields null from this method.
		QueryNullsOrdering result = QueryNullsOrdering.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertQueryNullsOrderingToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null; other values use their toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public DatatypesPackage getDatatypesPackage() {
		// getEPackage is inherited from EFactoryImpl, and the cast assumes this factory has been
		// attached to the datatypes package.
		return (DatatypesPackage)getEPackage();
	}

	@Deprecated
	public static DatatypesPackage getPackage() {
		// Returns the static package singleton regardless of which package this factory instance
		// is attached to, whereas getDatatypesPackage reads the package from the instance.
		return DatatypesPackage.eINSTANCE;
	}

} // DatatypesFactoryImpl

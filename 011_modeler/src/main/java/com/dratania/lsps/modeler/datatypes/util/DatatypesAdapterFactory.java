package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.GoXmlMapping;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecField;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
import com.dratania.lsps.modeler.diagram.DiagramContainer;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.datatypes.DatatypesPackage
 * @generated
 */
public class DatatypesAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DatatypesPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DatatypesAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DatatypesPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DatatypesSwitch<Adapter> modelSwitch =
		new DatatypesSwitch<Adapter>() {
			@Override
			public Adapter caseGoRecordType(GoRecordType object) {
				return createGoRecordTypeAdapter();
			}
			@Override
			public Adapter caseGoUserDefinedTypes(GoUserDefinedTypes object) {
				return createGoUserDefinedTypesAdapter();
			}
			@Override
			public Adapter caseGoParameter(GoParameter object) {
				return createGoParameterAdapter();
			}
			@Override
			public Adapter caseImportedRecord(ImportedRecord object) {
				return createImportedRecordAdapter();
			}
			@Override
			public Adapter caseRecAssociation(RecAssociation object) {
				return createRecAssociationAdapter();
			}
			@Override
			public Adapter caseRecElement(RecElement object) {
				return createRecElementAdapter();
			}
			@Override
			public Adapter caseRecRelationship(RecRelationship object) {
				return createRecRelationshipAdapter();
			}
			@Override
			public Adapter caseRelationship(Relationship object) {
				return createRelationshipAdapter();
			}
			@Override
			public Adapter caseRecGeneralization(RecGeneralization object) {
				return createRecGeneralizationAdapter();
			}
			@Override
			public Adapter caseAssocEndProperties(AssocEndProperties object) {
				return createAssocEndPropertiesAdapter();
			}
			@Override
			public Adapter caseDbFieldMapping(DbFieldMapping object) {
				return createDbFieldMappingAdapter();
			}
			@Override
			public Adapter caseForeignKey(ForeignKey object) {
				return createForeignKeyAdapter();
			}
			@Override
			public Adapter caseGoField(GoField object) {
				return createGoFieldAdapter();
			}
			@Override
			public Adapter caseQueryDefinition(QueryDefinition object) {
				return createQueryDefinitionAdapter();
			}
			@Override
			public Adapter caseQueries(Queries object) {
				return createQueriesAdapter();
			}
			@Override
			public Adapter caseQueryJoinIterator(QueryJoinIterator object) {
				return createQueryJoinIteratorAdapter();
			}
			@Override
			public Adapter caseQueryOrderingItem(QueryOrderingItem object) {
				return createQueryOrderingItemAdapter();
			}
			@Override
			public Adapter caseDbIndex(DbIndex object) {
				return createDbIndexAdapter();
			}
			@Override
			public Adapter caseDbIndexColumn(DbIndexColumn object) {
				return createDbIndexColumnAdapter();
			}
			@Override
			public Adapter caseQueryFetchItem(QueryFetchItem object) {
				return createQueryFetchItemAdapter();
			}
			@Override
			public Adapter caseCacheRegion(CacheRegion object) {
				return createCacheRegionAdapter();
			}
			@Override
			public Adapter caseCacheRegions(CacheRegions object) {
				return createCacheRegionsAdapter();
			}
			@Override
			public Adapter caseGoEnumConstant(GoEnumConstant object) {
				return createGoEnumConstantAdapter();
			}
			@Override
			public Adapter caseGoEnumType(GoEnumType object) {
				return createGoEnumTypeAdapter();
			}
			@Override
			public Adapter caseRecField(RecField object) {
				return createRecFieldAdapter();
			}
			@Override
			public Adapter caseGoXmlMapping(GoXmlMapping object) {
				return createGoXmlMappingAdapter();
			}
			@Override
			public Adapter caseGoFieldXmlMapping(GoFieldXmlMapping object) {
				return createGoFieldXmlMappingAdapter();
			}
			@Override
			public Adapter caseQueryOrderingPath(QueryOrderingPath object) {
				return createQueryOrderingPathAdapter();
			}
			@Override
			public Adapter caseAbstractQueryDefinition(AbstractQueryDefinition object) {
				return createAbstractQueryDefinitionAdapter();
			}
			@Override
			public Adapter caseNativeQueryDefinition(NativeQueryDefinition object) {
				return createNativeQueryDefinitionAdapter();
			}
			@Override
			public Adapter caseMetadataAware(MetadataAware object) {
				return createMetadataAwareAdapter();
			}
			@Override
			public Adapter caseStatusAware(StatusAware object) {
				return createStatusAwareAdapter();
			}
			@Override
			public Adapter caseNamedElement(NamedElement object) {
				return createNamedElementAdapter();
			}
			@Override
			public Adapter caseDisablingAware(DisablingAware object) {
				return createDisablingAwareAdapter();
			}
			@Override
			public Adapter caseSearchableElement(SearchableElement object) {
				return createSearchableElementAdapter();
			}
			@Override
			public Adapter caseDiagramContainer(DiagramContainer object) {
				return createDiagramContainerAdapter();
			}
			@Override
			public Adapter caseVisibleElement(VisibleElement object) {
				return createVisibleElementAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoRecordType <em>Go Record Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoRecordType
	 * @generated
	 */
	public Adapter createGoRecordTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes <em>Go User Defined Types</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes
	 * @generated
	 */
	public Adapter createGoUserDefinedTypesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoParameter <em>Go Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoParameter
	 * @generated
	 */
	public Adapter createGoParameterAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.ImportedRecord <em>Imported Record</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.ImportedRecord
	 * @generated
	 */
	public Adapter createImportedRecordAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.RecAssociation <em>Rec Association</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.RecAssociation
	 * @generated
	 */
	public Adapter createRecAssociationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.RecElement <em>Rec Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.RecElement
	 * @generated
	 */
	public Adapter createRecElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.RecRelationship <em>Rec Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.RecRelationship
	 * @generated
	 */
	public Adapter createRecRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.Relationship
	 * @generated
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.RecGeneralization <em>Rec Generalization</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.RecGeneralization
	 * @generated
	 */
	public Adapter createRecGeneralizationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.AssocEndProperties <em>Assoc End Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.AssocEndProperties
	 * @generated
	 */
	public Adapter createAssocEndPropertiesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.DbFieldMapping <em>Db Field Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.DbFieldMapping
	 * @generated
	 */
	public Adapter createDbFieldMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.ForeignKey <em>Foreign Key</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.ForeignKey
	 * @generated
	 */
	public Adapter createForeignKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoField <em>Go Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoField
	 * @generated
	 */
	public Adapter createGoFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.QueryDefinition <em>Query Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.QueryDefinition
	 * @generated
	 */
	public Adapter createQueryDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.Queries <em>Queries</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.Queries
	 * @generated
	 */
	public Adapter createQueriesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.QueryJoinIterator <em>Query Join Iterator</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.QueryJoinIterator
	 * @generated
	 */
	public Adapter createQueryJoinIteratorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.QueryOrderingItem <em>Query Ordering Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.QueryOrderingItem
	 * @generated
	 */
	public Adapter createQueryOrderingItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.DbIndex <em>Db Index</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.DbIndex
	 * @generated
	 */
	public Adapter createDbIndexAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.DbIndexColumn <em>Db Index Column</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.DbIndexColumn
	 * @generated
	 */
	public Adapter createDbIndexColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.QueryFetchItem <em>Query Fetch Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.QueryFetchItem
	 * @generated
	 */
	public Adapter createQueryFetchItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.CacheRegion <em>Cache Region</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.CacheRegion
	 * @generated
	 */
	public Adapter createCacheRegionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.CacheRegions <em>Cache Regions</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.CacheRegions
	 * @generated
	 */
	public Adapter createCacheRegionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoEnumConstant <em>Go Enum Constant</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoEnumConstant
	 * @generated
	 */
	public Adapter createGoEnumConstantAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoEnumType <em>Go Enum Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoEnumType
	 * @generated
	 */
	public Adapter createGoEnumTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.RecField <em>Rec Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.RecField
	 * @generated
	 */
	public Adapter createRecFieldAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoXmlMapping <em>Go Xml Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoXmlMapping
	 * @generated
	 */
	public Adapter createGoXmlMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping <em>Go Field Xml Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping
	 * @generated
	 */
	public Adapter createGoFieldXmlMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.QueryOrderingPath <em>Query Ordering Path</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.QueryOrderingPath
	 * @generated
	 */
	public Adapter createQueryOrderingPathAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition <em>Abstract Query Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition
	 * @generated
	 */
	public Adapter createAbstractQueryDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.datatypes.NativeQueryDefinition <em>Native Query Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.datatypes.NativeQueryDefinition
	 * @generated
	 */
	public Adapter createNativeQueryDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.MetadataAware
	 * @generated
	 */
	public Adapter createMetadataAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.StatusAware
	 * @generated
	 */
	public Adapter createStatusAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.NamedElement
	 * @generated
	 */
	public Adapter createNamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.DisablingAware
	 * @generated
	 */
	public Adapter createDisablingAwareAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.SearchableElement
	 * @generated
	 */
	public Adapter createSearchableElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.DiagramContainer <em>Diagram Container</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.diagram.DiagramContainer
	 * @generated
	 */
	public Adapter createDiagramContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dratania.lsps.modeler.common.VisibleElement
	 * @generated
	 */
	public Adapter createVisibleElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}

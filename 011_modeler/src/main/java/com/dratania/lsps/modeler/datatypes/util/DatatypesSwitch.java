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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.datatypes.DatatypesPackage
 * @generated
 */
public class DatatypesSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DatatypesPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DatatypesSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = DatatypesPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0:
			{
				GoRecordType goRecordType = (GoRecordType)theEObject;
				T result = caseGoRecordType(goRecordType);
				if (result == null) result = caseRecElement(goRecordType);
				if (result == null) result = caseGoXmlMapping(goRecordType);
				if (result == null) result = caseSearchableElement(goRecordType);
				if (result == null) result = caseNamedElement(goRecordType);
				if (result == null) result = caseDisablingAware(goRecordType);
				if (result == null) result = caseMetadataAware(goRecordType);
				if (result == null) result = caseStatusAware(goRecordType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				GoUserDefinedTypes goUserDefinedTypes = (GoUserDefinedTypes)theEObject;
				T result = caseGoUserDefinedTypes(goUserDefinedTypes);
				if (result == null) result = caseDiagramContainer(goUserDefinedTypes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				GoParameter goParameter = (GoParameter)theEObject;
				T result = caseGoParameter(goParameter);
				if (result == null) result = caseNamedElement(goParameter);
				if (result == null) result = caseSearchableElement(goParameter);
				if (result == null) result = caseDisablingAware(goParameter);
				if (result == null) result = caseMetadataAware(goParameter);
				if (result == null) result = caseStatusAware(goParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				ImportedRecord importedRecord = (ImportedRecord)theEObject;
				T result = caseImportedRecord(importedRecord);
				if (result == null) result = caseRecElement(importedRecord);
				if (result == null) result = caseNamedElement(importedRecord);
				if (result == null) result = caseDisablingAware(importedRecord);
				if (result == null) result = caseMetadataAware(importedRecord);
				if (result == null) result = caseStatusAware(importedRecord);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				RecAssociation recAssociation = (RecAssociation)theEObject;
				T result = caseRecAssociation(recAssociation);
				if (result == null) result = caseRecRelationship(recAssociation);
				if (result == null) result = caseNamedElement(recAssociation);
				if (result == null) result = caseRelationship(recAssociation);
				if (result == null) result = caseSearchableElement(recAssociation);
				if (result == null) result = caseDisablingAware(recAssociation);
				if (result == null) result = caseMetadataAware(recAssociation);
				if (result == null) result = caseStatusAware(recAssociation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				RecElement recElement = (RecElement)theEObject;
				T result = caseRecElement(recElement);
				if (result == null) result = caseNamedElement(recElement);
				if (result == null) result = caseDisablingAware(recElement);
				if (result == null) result = caseMetadataAware(recElement);
				if (result == null) result = caseStatusAware(recElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				RecRelationship recRelationship = (RecRelationship)theEObject;
				T result = caseRecRelationship(recRelationship);
				if (result == null) result = caseNamedElement(recRelationship);
				if (result == null) result = caseRelationship(recRelationship);
				if (result == null) result = caseSearchableElement(recRelationship);
				if (result == null) result = caseDisablingAware(recRelationship);
				if (result == null) result = caseMetadataAware(recRelationship);
				if (result == null) result = caseStatusAware(recRelationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				RecGeneralization recGeneralization = (RecGeneralization)theEObject;
				T result = caseRecGeneralization(recGeneralization);
				if (result == null) result = caseRecRelationship(recGeneralization);
				if (result == null) result = caseNamedElement(recGeneralization);
				if (result == null) result = caseRelationship(recGeneralization);
				if (result == null) result = caseSearchableElement(recGeneralization);
				if (result == null) result = caseDisablingAware(recGeneralization);
				if (result == null) result = caseMetadataAware(recGeneralization);
				if (result == null) result = caseStatusAware(recGeneralization);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				AssocEndProperties assocEndProperties = (AssocEndProperties)theEObject;
				T result = caseAssocEndProperties(assocEndProperties);
				if (result == null) result = caseGoFieldXmlMapping(assocEndProperties);
				if (result == null) result = caseSearchableElement(assocEndProperties);
				if (result == null) result = caseRecField(assocEndProperties);
				if (result == null) result = caseGoXmlMapping(assocEndProperties);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				DbFieldMapping dbFieldMapping = (DbFieldMapping)theEObject;
				T result = caseDbFieldMapping(dbFieldMapping);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				ForeignKey foreignKey = (ForeignKey)theEObject;
				T result = caseForeignKey(foreignKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				GoField goField = (GoField)theEObject;
				T result = caseGoField(goField);
				if (result == null) result = caseGoParameter(goField);
				if (result == null) result = caseDbFieldMapping(goField);
				if (result == null) result = caseGoFieldXmlMapping(goField);
				if (result == null) result = caseRecField(goField);
				if (result == null) result = caseNamedElement(goField);
				if (result == null) result = caseSearchableElement(goField);
				if (result == null) result = caseDisablingAware(goField);
				if (result == null) result = caseGoXmlMapping(goField);
				if (result == null) result = caseMetadataAware(goField);
				if (result == null) result = caseStatusAware(goField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				QueryDefinition queryDefinition = (QueryDefinition)theEObject;
				T result = caseQueryDefinition(queryDefinition);
				if (result == null) result = caseAbstractQueryDefinition(queryDefinition);
				if (result == null) result = caseNamedElement(queryDefinition);
				if (result == null) result = caseVisibleElement(queryDefinition);
				if (result == null) result = caseSearchableElement(queryDefinition);
				if (result == null) result = caseDisablingAware(queryDefinition);
				if (result == null) result = caseMetadataAware(queryDefinition);
				if (result == null) result = caseStatusAware(queryDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				Queries queries = (Queries)theEObject;
				T result = caseQueries(queries);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				QueryJoinIterator queryJoinIterator = (QueryJoinIterator)theEObject;
				T result = caseQueryJoinIterator(queryJoinIterator);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				QueryOrderingItem queryOrderingItem = (QueryOrderingItem)theEObject;
				T result = caseQueryOrderingItem(queryOrderingItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16:
			{
				DbIndex dbIndex = (DbIndex)theEObject;
				T result = caseDbIndex(dbIndex);
				if (result == null) result = caseSearchableElement(dbIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17:
			{
				DbIndexColumn dbIndexColumn = (DbIndexColumn)theEObject;
				T result = caseDbIndexColumn(dbIndexColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18:
			{
				QueryFetchItem queryFetchItem = (QueryFetchItem)theEObject;
				T result = caseQueryFetchItem(queryFetchItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19:
			{
				CacheRegion cacheRegion = (CacheRegion)theEObject;
				T result = caseCacheRegion(cacheRegion);
				if (result == null) result = caseNamedElement(cacheRegion);
				if (result == null) result = caseDisablingAware(cacheRegion);
				if (result == null) result = caseSearchableElement(cacheRegion);
				if (result == null) result = caseMetadataAware(cacheRegion);
				if (result == null) result = caseStatusAware(cacheRegion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20:
			{
				CacheRegions cacheRegions = (CacheRegions)theEObject;
				T result = caseCacheRegions(cacheRegions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				GoEnumConstant goEnumConstant = (GoEnumConstant)theEObject;
				T result = caseGoEnumConstant(goEnumConstant);
				if (result == null) result = caseDisablingAware(goEnumConstant);
				if (result == null) result = caseStatusAware(goEnumConstant);
				if (result == null) result = caseSearchableElement(goEnumConstant);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				GoEnumType goEnumType = (GoEnumType)theEObject;
				T result = caseGoEnumType(goEnumType);
				if (result == null) result = caseNamedElement(goEnumType);
				if (result == null) result = caseDisablingAware(goEnumType);
				if (result == null) result = caseSearchableElement(goEnumType);
				if (result == null) result = caseMetadataAware(goEnumType);
				if (result == null) result = caseStatusAware(goEnumType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23:
			{
				RecField recField = (RecField)theEObject;
				T result = caseRecField(recField);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24:
			{
				GoXmlMapping goXmlMapping = (GoXmlMapping)theEObject;
				T result = caseGoXmlMapping(goXmlMapping);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25:
			{
				GoFieldXmlMapping goFieldXmlMapping = (GoFieldXmlMapping)theEObject;
				T result = caseGoFieldXmlMapping(goFieldXmlMapping);
				if (result == null) result = caseGoXmlMapping(goFieldXmlMapping);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26:
			{
				QueryOrderingPath queryOrderingPath = (QueryOrderingPath)theEObject;
				T result = caseQueryOrderingPath(queryOrderingPath);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27:
			{
				AbstractQueryDefinition abstractQueryDefinition = (AbstractQueryDefinition)theEObject;
				T result = caseAbstractQueryDefinition(abstractQueryDefinition);
				if (result == null) result = caseNamedElement(abstractQueryDefinition);
				if (result == null) result = caseVisibleElement(abstractQueryDefinition);
				if (result == null) result = caseSearchableElement(abstractQueryDefinition);
				if (result == null) result = caseDisablingAware(abstractQueryDefinition);
				if (result == null) result = caseMetadataAware(abstractQueryDefinition);
				if (result == null) result = caseStatusAware(abstractQueryDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28:
			{
				NativeQueryDefinition nativeQueryDefinition = (NativeQueryDefinition)theEObject;
				T result = caseNativeQueryDefinition(nativeQueryDefinition);
				if (result == null) result = caseAbstractQueryDefinition(nativeQueryDefinition);
				if (result == null) result = caseNamedElement(nativeQueryDefinition);
				if (result == null) result = caseVisibleElement(nativeQueryDefinition);
				if (result == null) result = caseSearchableElement(nativeQueryDefinition);
				if (result == null) result = caseDisablingAware(nativeQueryDefinition);
				if (result == null) result = caseMetadataAware(nativeQueryDefinition);
				if (result == null) result = caseStatusAware(nativeQueryDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Record Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Record Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoRecordType(GoRecordType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>User Defined Types</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>User Defined Types</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoUserDefinedTypes(GoUserDefinedTypes object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Go Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Go Parameter</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoParameter(GoParameter object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Imported Record</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Imported Record</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseImportedRecord(ImportedRecord object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Association</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Association</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRecAssociation(RecAssociation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRecElement(RecElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rec Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rec Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRecRelationship(RecRelationship object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRelationship(Relationship object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generalization</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generalization</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRecGeneralization(RecGeneralization object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Assoc End Properties</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Assoc End Properties</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAssocEndProperties(AssocEndProperties object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Db Field Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Db Field Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDbFieldMapping(DbFieldMapping object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Foreign Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Foreign Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseForeignKey(ForeignKey object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Go Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Go Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoField(GoField object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseQueryDefinition(QueryDefinition object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Queries</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Queries</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseQueries(Queries object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Join Iterator</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Join Iterator</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseQueryJoinIterator(QueryJoinIterator object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ordering Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ordering Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseQueryOrderingItem(QueryOrderingItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Db Index</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Db Index</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDbIndex(DbIndex object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Db Index Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Db Index Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDbIndexColumn(DbIndexColumn object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fetch Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fetch Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseQueryFetchItem(QueryFetchItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Cache Region</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Cache Region</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCacheRegion(CacheRegion object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Cache Regions</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Cache Regions</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCacheRegions(CacheRegions object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Constant</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Constant</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoEnumConstant(GoEnumConstant object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enum Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enum Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoEnumType(GoEnumType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rec Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rec Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRecField(RecField object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Xml Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Xml Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoXmlMapping(GoXmlMapping object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Field Xml Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Field Xml Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseGoFieldXmlMapping(GoFieldXmlMapping object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Query Ordering Path</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Query Ordering Path</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseQueryOrderingPath(QueryOrderingPath object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Query Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Query Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractQueryDefinition(AbstractQueryDefinition object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Native Query Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Native Query Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNativeQueryDefinition(NativeQueryDefinition object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSearchableElement(SearchableElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDisablingAware(DisablingAware object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagram Container</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagram Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDiagramContainer(DiagramContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Visible Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Visible Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseVisibleElement(VisibleElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMetadataAware(MetadataAware object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Status Aware</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Status Aware</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseStatusAware(StatusAware object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseNamedElement(NamedElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object)
	{
		return null;
	}

} //DatatypesSwitch

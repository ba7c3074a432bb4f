package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoXmlMapping;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.XmlHelper;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class DatatypesValidator extends EObjectValidator {

    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Query Fetch Item</em>'.
	 * <!-- end-user-doc -->
	 * @param queryFetchItem the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateQueryFetchItem(QueryFetchItem queryFetchItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(queryFetchItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryFetchItem_Iterator(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryFetchItem_Path(queryFetchItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Iterator constraint of '<em>Query Fetch Item</em>'.
	 * iterator
	 * <!-- begin-model-doc -->
	 * The iterator name should not start or end with a whitespace.
	 * The iterator name must be different than:
	 * - query iterator name
	 * - query join iterator name
	 * - other fetch join iterator names
	 * <!-- end-model-doc -->
	 */
	public boolean validateQueryFetchItem_Iterator(QueryFetchItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = item.getIterator();

		if (name == null || name.trim().length() == 0) return true;
		
		if (Helper.startsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "The iterator name should not start with a whitespace.",
						 new ValidationData(item, 
								 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
			}

	        return false;
		}
		
		if (Helper.endsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "The iterator name should not end with a whitespace.",
						 new ValidationData(item, 
								 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
			}

	        return false;
		}
		
		QueryDefinition query = (QueryDefinition) item.eContainer();
		
		if (name.equals(query.getIterator())) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "Fetch join iterator name must be different than query iterator name: " + name,
						 new ValidationData(item, 
								 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
			}
			
			return false;
		}

		for (QueryJoinIterator it : query.getJoinIterators()) {
			if (name.equals(it.getName())) {
				if (diagnostics != null) {
					diagnostics.add
						(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "Fetch join iterator name must be different than query join iterator name: " + name,
							 new ValidationData(item, 
									 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
				}
				
				return false;
			}
		}
		
		// only fetch items defined before this one are compared
		for (QueryFetchItem fetchItem : query.getFetchItems()) {
			if (fetchItem == item) {
				break;
			}
			
			if (name.equals(fetchItem.getIterator())) {
				if (diagnostics != null) {
					diagnostics.add
						(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "Duplicate fetch join iterator name: " + name,
							 new ValidationData(item, 
									 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
				}
				
				return false;
			}
		}
		
        return true;
	}

	/**
	 * Validates the Path constraint of '<em>Query Fetch Item</em>'.
	 * path
	 * <!-- begin-model-doc -->
	 * The path must be of record type or a list or set of records.
	 * Validation forces the path to be a property expression refering to the query iterator
	 * or another iterator defined above.
	 * <!-- end-model-doc -->
	 */
	public boolean validateQueryFetchItem_Path(QueryFetchItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String path = item.getPath();
		ValidationData data = new ValidationData(item, DatatypesPackage.Literals.QUERY_FETCH_ITEM__PATH);
		
		NamespaceContext nc = getContextCache(context).getNamespaceContext(item, 
																		   DatatypesPackage.Literals.QUERY_FETCH_ITEM__PATH);
		NamespaceModel namespace = nc.getLanguageModule();

		try {
			Expression pathExpression = parsePath(path, namespace, context);
			
			if (pathExpression == null) {
				if (diagnostics != null) {
					diagnostics.add
							(new ModelerDiagnostic
									(Diagnostic.ERROR,
									 "Path expression is not specified.",
									 data));
				}
				return false;
			}

			validateFetchPath(pathExpression, namespace);
			return true;
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR,
						 MessageFormat.format("The path expression is not valid: {0}", e.getLocalizedMessage()),
						 data));
			}
		}
		
		return false;
	}

	private void validateFetchPath(final Expression pathExpression, final NamespaceModel namespace)
			throws ValidationException {
		Expression expression = pathExpression;
		
		if (!(expression instanceof PropertyExpression)) {
			throw new ValidationException("a property expression is required");
		}

		do {
			PropertyExpression propertyExpression = (PropertyExpression) expression;
			
			if (propertyExpression.isSafe()) {
				throw new ValidationException("safe property expression is not allowed");
			}
			
			expression = propertyExpression.getRecordExpression();

		} while (expression instanceof PropertyExpression);
		
		boolean isIteratorVariable = false;
		
		if (expression instanceof VariableExpression) {
			VariableExpression variableExpression = (VariableExpression) expression;
			isIteratorVariable = variableExpression.getVariableInfo().getNamespaceModel() == namespace;
		}
		
		if (!isIteratorVariable) {
			throw new ValidationException("a path must begin with an iterator defined above");
		}

		Type pathType = pathExpression.getType();
		RecordType recType = null;
		
		if (pathType instanceof RecordType) {
			recType = (RecordType) pathType;
		} else if ((pathType instanceof ListType) || (pathType instanceof SetType)) {
			Type itemType = ((ContainerType) pathType).getItemType();
			
			if (itemType instanceof RecordType) {
				recType = (RecordType) itemType;
			}
		}
		
		if (recType == null) {
			throw new ValidationException("a path must be of a record type or a list or set of record types");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Cache Region</em>'.
	 * <!-- end-user-doc -->
	 * @param cacheRegion the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateCacheRegion(CacheRegion cacheRegion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(cacheRegion, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_Name(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_MaxElementsInMemory(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_TimeToIdleSeconds(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_TimeToLiveSeconds(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_DiskExpiryThreadIntervalSeconds(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_MaxElementsOnDisk(cacheRegion, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Cache Region</em>'.
	 * name
	 * <!-- begin-model-doc -->
	 * The name of a cache region must be unique among the local cache regions.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_Name(final CacheRegion cacheRegion, 
			   								final DiagnosticChain diagnostics, 
			   								final Map<Object, Object> context) {
		String name = cacheRegion.getName();
		
		if (name == null || name.trim().length() == 0) return true;

		NamespaceContext nc = getNamespaceContext(context);
        Collection<CacheRegion> localCacheRegions = nc.getLocalCacheRegions();

        int count = 0;
        
        for (CacheRegion t : localCacheRegions) {
        	if (!name.equals(t.getName())) continue;

        	count++;

        	if (count > 1) {
        		break;
        	}
        }
        
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add
                        (new ModelerDiagnostic
                                (Diagnostic.ERROR,
                                 MessageFormat.format("Duplicate cache region ''{0}''.", name),
                                 new ValidationData(cacheRegion, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }

            return false;
        }

        return true;
	}

	/**
	 * Validates the MaxElementsInMemory constraint of '<em>Cache Region</em>'.
	 * maxElementsInMemory
	 * <!-- begin-model-doc -->
	 * Maximum number of cached objects held in memory.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_MaxElementsInMemory(CacheRegion cacheRegion, 
			   									   		   DiagnosticChain diagnostics, 
			   									   		   Map<Object, Object> context) {
		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY, 
				 "Max elements in memory",
				 diagnostics);
	}


	/**
	 * Validates the TimeToIdleSeconds constraint of '<em>Cache Region</em>'.
	 * timeToIdleSeconds
	 * <!-- begin-model-doc -->
	 * The number of seconds that the cached object can be idle before it is evicted.
	 * No restriction in case of eternal caches.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_TimeToIdleSeconds(CacheRegion cacheRegion, 
			   									   		   DiagnosticChain diagnostics, 
			   									   		   Map<Object, Object> context) {
		if (cacheRegion.isEternal()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__TIME_TO_IDLE_SECONDS, 
				 "Time to idle",
				 diagnostics);
	}

	/**
	 * Validates the TimeToLiveSeconds constraint of '<em>Cache Region</em>'.
	 * timeToLiveSeconds
	 * <!-- begin-model-doc -->
	 * The number of seconds that the cached object can be alive before it is evicted.
	 * No restriction in case of eternal caches.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_TimeToLiveSeconds(CacheRegion cacheRegion, 
			   									   		   DiagnosticChain diagnostics, 
			   									   		   Map<Object, Object> context) {
		if (cacheRegion.isEternal()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__TIME_TO_LIVE_SECONDS, 
				 "Time to live",
				 diagnostics);
	}

	/**
	 * Validates the DiskExpiryThreadIntervalSeconds constraint of '<em>Cache Region</em>'.
	 * diskExpiryThreadIntervalSeconds
	 * <!-- begin-model-doc -->
	 * The number of seconds between runs of the disk expiry thread.
	 * No restriction in case the overflow to disk is off.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_DiskExpiryThreadIntervalSeconds(CacheRegion cacheRegion, 
			   									   		   		       DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!cacheRegion.isOverflowToDisk()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS, 
				 "Disk expiry thread interval",
				 diagnostics);
	}

	/**
	 * Validates the MaxElementsOnDisk constraint of '<em>Cache Region</em>'.
	 * maxElementsOnDisk
	 * <!-- begin-model-doc -->
	 * The maximum number of cached objects to maintain in the disk cache.
	 * No restriction in case the overflow to disk is off.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_MaxElementsOnDisk(CacheRegion cacheRegion, 
			   									   		 DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!cacheRegion.isOverflowToDisk()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__MAX_ELEMENTS_ON_DISK, 
				 "Max elements on disk",
				 diagnostics);
	}

	private boolean validateInt(CacheRegion cacheRegion, 
			   					EStructuralFeature feature, 
			   					String field,
			   					DiagnosticChain diagnostics) {
		String string = (String) cacheRegion.eGet(feature);
		
		try {
			int num = Integer.parseInt(string);
			
			if (num >= 0) return true; 
			
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "'" + field + "' must not be a negative number.",
						 new ValidationData(cacheRegion, feature))); 
			}
			
			return false;
		} catch (NumberFormatException e) {
			// report and return 'false'
		}
			
		if (diagnostics != null) {
			diagnostics.add
				(new ModelerDiagnostic
					(Diagnostic.ERROR, 
					 MessageFormat.format("''{0}'' is not a valid number.", string),
					 new ValidationData(cacheRegion, feature))); 
		}
		
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Cache Regions</em>'.
	 * <!-- end-user-doc -->
	 * @param cacheRegions the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateCacheRegions(CacheRegions cacheRegions, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cacheRegions, diagnostics, context);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Go Enum Constant</em>'.
	 * <!-- end-user-doc -->
	 * @param goEnumConstant the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateGoEnumConstant(GoEnumConstant goEnumConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goEnumConstant, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoEnumConstant_Name(goEnumConstant, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Go Enum Constant</em>'.
	 * name
	 * <!-- begin-model-doc -->
	 * The name must be unique among the enabled constants of the enumeration.
	 * <!-- end-model-doc -->
	 */
	public boolean validateGoEnumConstant_Name(final GoEnumConstant con,
											   final DiagnosticChain diagnostics, 
											   final Map<Object, Object> context) {
		String name = con.getName();
		
		if (name == null || name.trim().length() == 0) return true;

		GoEnumType type = (GoEnumType) con.eContainer();

        int count = 0;
        
        for (GoEnumConstant c : type.getEnabledConstants()) {
        	if (!name.equals(c.getName())) continue;
        	
        	count++;
        	
        	if (count > 1) {
        		break;
        	}
        }
        
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add
                        (new ModelerDiagnostic
                                (Diagnostic.ERROR,
                                 MessageFormat.format("Duplicate enumeration literal ''{0}''.", name),
                                 new ValidationData(con, 
                                			 	    DatatypesPackage.Literals.GO_ENUM_CONSTANT__NAME)));
            }
            return false;
        }

        return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Go Enum Type</em>'.
	 * <!-- end-user-doc -->
	 * @param goEnumType the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateGoEnumType(GoEnumType goEnumType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goEnumType, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoEnumType_UniqueName(goEnumType, diagnostics, context);
		return result;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Go Enum Type</em>'.
	 * name
	 */
	public boolean validateGoEnumType_UniqueName(GoEnumType enumType,
											   	 DiagnosticChain diagnostics, 
											   	 Map<Object, Object> context) {
        return validateDataTypeUniqueName
        		(enumType.getName(), diagnostics, context,
        		 new ValidationData(enumType, CommonPackage.Literals.NAMED_ELEMENT__NAME));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Go Xml Mapping</em>'.
	 * <!-- end-user-doc -->
	 * @param goXmlMapping the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateGoXmlMapping(GoXmlMapping goXmlMapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goXmlMapping, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(goXmlMapping, diagnostics, context);
		return result;
	}

	/**
	 * Validates the XmlXsdType constraint of '<em>Go Xml Mapping</em>'.
	 * xmlXsdType
	 * <!-- begin-model-doc -->
	 * XML XSD type of the data type.
	 * <!-- end-model-doc -->
	 */
	public boolean validateGoXmlMapping_XmlXsdType(GoXmlMapping mapping, 
												   DiagnosticChain diagnostics, 
												   Map<Object, Object> context) {
		if (!mapping.isMappingUsed()) { return true;}
		
		String xsdType = mapping.getXmlXsdType();
		
		if (xsdType != null && xsdType.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "XSD type is not specified", 
							 new ValidationData(mapping, DatatypesPackage.Literals.GO_XML_MAPPING__XML_XSD_TYPE)));
			}
				
			return false;
		}

		return true;
	}

	/**
	 * Validates the XmlNodeName constraint of '<em>Go Xml Mapping</em>'.
	 * xmlNodeName
	 * <!-- begin-model-doc -->
	 * XML node name of the data type.
	 * <!-- end-model-doc -->
	 */
	public boolean validateGoXmlMapping_XmlNodeName(GoXmlMapping mapping, 
												   DiagnosticChain diagnostics, 
												   Map<Object, Object> context) {
		if (!mapping.isMappingUsed()) { return true;}
		
		String name = mapping.getXmlNodeName();
		
		if (name == null) return true;

		if (name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "XML node name is not specified", 
							 new ValidationData(mapping, DatatypesPackage.Literals.GO_XML_MAPPING__XML_NODE_NAME)));
			}
				
			return false;
		}
		
		if (!XmlHelper.isXmlName(name)) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "XML node name is not valid", 
							 new ValidationData(mapping, DatatypesPackage.Literals.GO_XML_MAPPING__XML_NODE_NAME)));
			}
				
			return false;
		}

		return true;
	}

	/**
	 * Validates the XmlNamespace constraint of '<em>Go Xml Mapping</em>'.
	 * xmlNamespace
	 */
	public boolean validateGoXmlMapping_XmlNamespace(GoXmlMapping mapping,
			DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		
		// the namespace is not checked
		
		return true;
	}

}

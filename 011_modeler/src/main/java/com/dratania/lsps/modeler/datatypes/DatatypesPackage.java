package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.datatypes.impl.DatatypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Package definition; serves as a central placeholder for all constants
 * related to the package, its inner model classes and member variables. Serves
 * as an access point to the factory (singleton) object as well. This interface
 * is shared among the model classes in order to ensure convenient access to
 * their members.
 */
public interface DatatypesPackage extends EPackage {

	/** Unique URI of the model identifying it; should be fully qualified. */
	public static final String	eNS_URI		= "http:///com/dratania/lsps/modeler/datatypes.ecore";

	/** Package name; should be a simple name without spaces. */
	public static final String	eNAME		= "datatypes";

	/** Package prefix; should be fully qualified name. */
	public static final String	eNS_PREFIX	= "com.dratania.lsps.modeler.datatypes";

	/** The singleton access point to the package. */
	public static final DatatypesPackage	eINSTANCE	= DatatypesPackageImpl.init();

	// Below there is a list of Java constants for each item contained in the
	// model: the id of each class and the id of each of its features.
	// The naming convention below is to put the class name in uppercase, field
	// name also in uppercase, delimited by underscores.
	// The value of FEATURE_COUNT constant is the total count of features for
	// the given class including inherited ones.
	public static final int		REC_ELEMENT						= 5;

	public static final int		REC_ELEMENT__METADATA			= 0;

	public static final int		REC_ELEMENT__STATUS				= 1;

	public static final int		REC_ELEMENT__NAME				= 2;

	public static final int		REC_ELEMENT__DESCRIPTION		= 3;

	public static final int		REC_ELEMENT__DISABLED			= 4;

	public static final int		REC_ELEMENT__SOURCE_RELATIONSHIPS	= 5;

	public static final int		REC_ELEMENT__TARGET_RELATIONSHIPS	= 6;

	public static final int		REC_ELEMENT_FEATURE_COUNT		= 7;

	public static final int		GO_RECORD_TYPE					= 0;

	public static final int		GO_RECORD_TYPE__METADATA		= REC_ELEMENT__METADATA;

	public static final int		GO_RECORD_TYPE__STATUS			= REC_ELEMENT__STATUS;

	public static final int		GO_USER_DEFINED_TYPES			= 1;

	public static final int		GO_RECORD_TYPE__NAME			= REC_ELEMENT__NAME;

	public static final int		GO_RECORD_TYPE__DESCRIPTION		= REC_ELEMENT__DESCRIPTION;

	public static final int		GO_RECORD_TYPE__DISABLED		= REC_ELEMENT__DISABLED;

	public static final int		GO_RECORD_TYPE__SOURCE_RELATIONSHIPS	= REC_ELEMENT__SOURCE_RELATIONSHIPS;

	public static final int		GO_RECORD_TYPE__TARGET_RELATIONSHIPS	= REC_ELEMENT__TARGET_RELATIONSHIPS;

	public static final int		GO_RECORD_TYPE__XML_XSD_TYPE	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING__XML_XSD_TYPE;

	public static final int		GO_RECORD_TYPE__XML_NODE_NAME	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING__XML_NODE_NAME;

	public static final int		GO_RECORD_TYPE__XML_NAMESPACE	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING__XML_NAMESPACE;

	public static final int		GO_RECORD_TYPE__XML_NILLABLE	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING__XML_NILLABLE;

	public static final int		GO_RECORD_TYPE__SUPERTYPE		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 0;

	public static final int		GO_RECORD_TYPE__FIELDS			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 1;

	public static final int		GO_RECORD_TYPE__PUBLIC			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 2;

	public static final int		GO_RECORD_TYPE__MONITORING		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 3;

	public static final int		GO_RECORD_TYPE__SHARED			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 4;

	public static final int		GO_RECORD_TYPE__TABLE_NAME		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 5;

	public static final int		GO_RECORD_TYPE__INHERITED_FIELD_MAPPINGS	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 6;

	public static final int		GO_RECORD_TYPE__UPDATE_SCHEMA	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 7;

	public static final int		GO_RECORD_TYPE__INDEXES			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 8;

	public static final int		GO_RECORD_TYPE__CACHE_REGION	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 9;

	public static final int		GO_RECORD_TYPE__INHERITANCE_MAPPING_TYPE	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 10;

	public static final int		GO_RECORD_TYPE__TYPE_DISCRIMINATOR_COLUMN_NAME	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 11;

	public static final int		GO_RECORD_TYPE__INHERITANCE_FK_NAME	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 12;

	public static final int		GO_RECORD_TYPE__ABSTRACT		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 13;

	public static final int		GO_RECORD_TYPE__READONLY		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 14;

	public static final int		GO_RECORD_TYPE__SYSTEM			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 15;

	public static final int		GO_RECORD_TYPE__FINAL			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 16;

	public static final int		GO_RECORD_TYPE__DEPRECATED		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 17;

	public static final int		GO_RECORD_TYPE__XML_ORDER		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 18;

	public static final int		GO_RECORD_TYPE__BATCH_SIZE		= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 19;

	public static final int		GO_RECORD_TYPE__AUDITED			= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 20;

	public static final int		GO_RECORD_TYPE__AUDIT_TABLE_NAME	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 21;

	public static final int		GO_RECORD_TYPE__AUDIT_REVISION_ENTITY	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 22;

	public static final int		GO_RECORD_TYPE__AUDIT_REVISION_LISTENER_CLASS	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 23;

	public static final int		GO_RECORD_TYPE__AUDIT_MODIFIED_ENTITY_NAME	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 24;

	public static final int		GO_RECORD_TYPE_FEATURE_COUNT	= REC_ELEMENT_FEATURE_COUNT
																		+ DatatypesPackage.GO_XML_MAPPING_FEATURE_COUNT
																		+ 25;

	public static final int		GO_USER_DEFINED_TYPES__DIAGRAMS	= 0;

	public static final int		GO_USER_DEFINED_TYPES__TYPES	= 1;

	public static final int		GO_USER_DEFINED_TYPES__IMPORTED_TYPES	= 2;

	public static final int		GO_USER_DEFINED_TYPES__RELATIONSHIPS	= 3;

	public static final int		GO_USER_DEFINED_TYPES__DB_JNDI_NAME	= 4;

	public static final int		GO_USER_DEFINED_TYPES__ENUMERATION_TYPES	= 5;

	public static final int		GO_USER_DEFINED_TYPES__FK_PREFIX	= 6;

	public static final int		GO_USER_DEFINED_TYPES__INDEX_PREFIX	= 7;

	public static final int		GO_USER_DEFINED_TYPES__TABLE_PREFIX	= 8;

	public static final int		GO_USER_DEFINED_TYPES__XML_NAMESPACE	= 9;

	public static final int		GO_USER_DEFINED_TYPES__TABLE_SUFFIX	= 10;

	public static final int		GO_USER_DEFINED_TYPES__FK_SUFFIX	= 11;

	public static final int		GO_USER_DEFINED_TYPES__INDEX_SUFFIX	= 12;

	public static final int		GO_USER_DEFINED_TYPES_FEATURE_COUNT	= 13;

	public static final int		GO_PARAMETER					= 2;

	public static final int		GO_PARAMETER__METADATA			= REC_ELEMENT__METADATA;

	public static final int		GO_PARAMETER__STATUS			= REC_ELEMENT__STATUS;

	public static final int		GO_PARAMETER__NAME				= REC_ELEMENT__NAME;

	public static final int		GO_PARAMETER__DESCRIPTION		= REC_ELEMENT__DESCRIPTION;

	public static final int		GO_PARAMETER__DISABLED			= REC_ELEMENT__DISABLED;

	public static final int		GO_PARAMETER__PARAMETER_TYPE	= 5;

	public static final int		GO_PARAMETER__REQUIRED			= 6;

	public static final int		GO_PARAMETER__DYNAMIC			= 7;

	public static final int		GO_PARAMETER_FEATURE_COUNT		= 8;

	public static final int		IMPORTED_RECORD					= 3;

	public static final int		IMPORTED_RECORD__METADATA		= REC_ELEMENT__METADATA;

	public static final int		IMPORTED_RECORD__STATUS			= REC_ELEMENT__STATUS;

	public static final int		IMPORTED_RECORD__NAME			= REC_ELEMENT__NAME;

	public static final int		IMPORTED_RECORD__DESCRIPTION	= REC_ELEMENT__DESCRIPTION;

	public static final int		IMPORTED_RECORD__DISABLED		= REC_ELEMENT__DISABLED;

	public static final int		IMPORTED_RECORD__SOURCE_RELATIONSHIPS	= REC_ELEMENT__SOURCE_RELATIONSHIPS;

	public static final int		IMPORTED_RECORD__TARGET_RELATIONSHIPS	= REC_ELEMENT__TARGET_RELATIONSHIPS;

	public static final int		IMPORTED_RECORD_FEATURE_COUNT	= REC_ELEMENT_FEATURE_COUNT;

	public static final int		REC_RELATIONSHIP				= 6;

	public static final int		REC_RELATIONSHIP__METADATA		= REC_ELEMENT__METADATA;

	public static final int		REC_RELATIONSHIP__STATUS		= REC_ELEMENT__STATUS;

	public static final int		REC_RELATIONSHIP__NAME			= REC_ELEMENT__NAME;

	public static final int		REC_RELATIONSHIP__DESCRIPTION	= REC_ELEMENT__DESCRIPTION;

	public static final int		REC_RELATIONSHIP__DISABLED		= REC_ELEMENT__DISABLED;

	public static final int		REC_RELATIONSHIP__SOURCE		= 5;

	public static final int		REC_RELATIONSHIP__TARGET		= 6;

	public static final int		REC_RELATIONSHIP_FEATURE_COUNT	= 7;

	public static final int		REC_ASSOCIATION					= 4;

	public static final int		REC_ASSOCIATION__METADATA		= REC_ELEMENT__METADATA;

	public static final int		REC_ASSOCIATION__STATUS			= REC_ELEMENT__STATUS;

	public static final int		REC_ASSOCIATION__NAME			= REC_ELEMENT__NAME;

	public static final int		REC_ASSOCIATION__DESCRIPTION	= REC_ELEMENT__DESCRIPTION;

	public static final int		REC_ASSOCIATION__DISABLED		= REC_ELEMENT__DISABLED;

	public static final int		REC_ASSOCIATION__SOURCE			= REC_RELATIONSHIP__SOURCE;

	public static final int		REC_ASSOCIATION__TARGET			= REC_RELATIONSHIP__TARGET;

	public static final int		REC_ASSOCIATION__SOURCE_END_PROPERTIES	= REC_RELATIONSHIP_FEATURE_COUNT
																		+ 0;

	public static final int		REC_ASSOCIATION__TARGET_END_PROPERTIES	= REC_RELATIONSHIP_FEATURE_COUNT
																		+ 1;

	public static final int		REC_ASSOCIATION__TABLE_NAME		= REC_RELATIONSHIP_FEATURE_COUNT
																		+ 2;

	public static final int		REC_ASSOCIATION__INDEXES		= REC_RELATIONSHIP_FEATURE_COUNT
																		+ 3;

	public static final int		REC_ASSOCIATION__UPDATE_SCHEMA	= REC_RELATIONSHIP_FEATURE_COUNT
																		+ 4;

	public static final int		REC_ASSOCIATION_FEATURE_COUNT	= REC_RELATIONSHIP_FEATURE_COUNT + 5;

	public static final int		REC_GENERALIZATION				= 7;

	public static final int		REC_GENERALIZATION__METADATA	= REC_ELEMENT__METADATA;

	public static final int		REC_GENERALIZATION__STATUS		= REC_ELEMENT__STATUS;

	public static final int		REC_GENERALIZATION__NAME		= REC_ELEMENT__NAME;

	public static final int		REC_GENERALIZATION__DESCRIPTION	= REC_ELEMENT__DESCRIPTION;

	public static final int		REC_GENERALIZATION__DISABLED	= REC_ELEMENT__DISABLED;

	public static final int		REC_GENERALIZATION__SOURCE		= REC_RELATIONSHIP__SOURCE;

	public static final int		REC_GENERALIZATION__TARGET		= REC_RELATIONSHIP__TARGET;

	public static final int		REC_GENERALIZATION_FEATURE_COUNT	= REC_RELATIONSHIP_FEATURE_COUNT;

	public static final int		ASSOC_END_PROPERTIES			= 8;

	public static final int		DB_FIELD_MAPPING				= 9;

	public static final int		FOREIGN_KEY						= 10;

	public static final int		GO_FIELD						= 11;

	public static final int		QUERY_DEFINITION				= 12;

	public static final int		QUERIES							= 13;

	public static final int		QUERY_JOIN_ITERATOR				= 14;

	public static final int		QUERY_ORDERING_ITEM				= 15;

	public static final int		DB_INDEX						= 16;

	public static final int		DB_INDEX_COLUMN					= 17;

	public static final int		QUERY_FETCH_ITEM				= 18;

	public static final int		CACHE_REGION					= 19;

	public static final int		CACHE_REGIONS					= 20;

	public static final int		GO_ENUM_CONSTANT				= 21;

	public static final int		GO_ENUM_TYPE					= 22;

	public static final int		REC_FIELD						= 23;

	public static final int		GO_XML_MAPPING					= 24;

	public static final int		GO_XML_MAPPING__XML_XSD_TYPE	= 0;

	public static final int		GO_XML_MAPPING__XML_NODE_NAME	= 1;

	public static final int		GO_XML_MAPPING__XML_NAMESPACE	= 2;

	public static final int		GO_XML_MAPPING__XML_NILLABLE	= 3;

	public static final int		GO_XML_MAPPING_FEATURE_COUNT	= 4;

	public static final int		GO_FIELD_XML_MAPPING			= 25;

	public static final int		GO_FIELD_XML_MAPPING__XML_XSD_TYPE	= GO_XML_MAPPING__XML_XSD_TYPE;

	public static final int		GO_FIELD_XML_MAPPING__XML_NODE_NAME	= GO_XML_MAPPING__XML_NODE_NAME;

	public static final int		GO_FIELD_XML_MAPPING__XML_NAMESPACE	= GO_XML_MAPPING__XML_NAMESPACE;

	public static final int		GO_FIELD_XML_MAPPING__XML_NILLABLE	= GO_XML_MAPPING__XML_NILLABLE;

	public static final int		GO_FIELD_XML_MAPPING__XML_ATTRIBUTE	= GO_XML_MAPPING_FEATURE_COUNT
																		+ 0;

	public static final int		GO_FIELD_XML_MAPPING__XML_OPTIONAL	= GO_XML_MAPPING_FEATURE_COUNT
																		+ 1;

	public static final int		GO_FIELD_XML_MAPPING__XML_SIMPLE_CONTENT	= GO_XML_MAPPING_FEATURE_COUNT
																		+ 2;

	public static final int		GO_FIELD_XML_MAPPING__XML_TRANSIENT	= GO_XML_MAPPING_FEATURE_COUNT
																		+ 3;

	public static final int		GO_FIELD_XML_MAPPING_FEATURE_COUNT	= GO_XML_MAPPING_FEATURE_COUNT
																		+ 4;

	public static final int		ASSOC_END_PROPERTIES__XML_XSD_TYPE	= GO_XML_MAPPING__XML_XSD_TYPE;

	public static final int		ASSOC_END_PROPERTIES__XML_NODE_NAME	= GO_XML_MAPPING__XML_NODE_NAME;

	public static final int		ASSOC_END_PROPERTIES__XML_NAMESPACE	= GO_XML_MAPPING__XML_NAMESPACE;

	public static final int		ASSOC_END_PROPERTIES__XML_NILLABLE	= GO_XML_MAPPING__XML_NILLABLE;

	public static final int		ASSOC_END_PROPERTIES__XML_ATTRIBUTE	= GO_FIELD_XML_MAPPING__XML_ATTRIBUTE;

	public static final int		ASSOC_END_PROPERTIES__XML_OPTIONAL	= GO_FIELD_XML_MAPPING__XML_OPTIONAL;

	public static final int		ASSOC_END_PROPERTIES__XML_SIMPLE_CONTENT	= GO_FIELD_XML_MAPPING__XML_SIMPLE_CONTENT;

	public static final int		ASSOC_END_PROPERTIES__XML_TRANSIENT	= GO_FIELD_XML_MAPPING__XML_TRANSIENT;

	public static final int		ASSOC_END_PROPERTIES__NAME		= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 0;

	public static final int		ASSOC_END_PROPERTIES__MULTIPLICITY	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 1;

	public static final int		ASSOC_END_PROPERTIES__INDEX_COLUMN_NAME	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 2;

	public static final int		ASSOC_END_PROPERTIES__FOREIGN_KEYS	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 3;

	public static final int		ASSOC_END_PROPERTIES__DESCRIPTION	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 4;

	public static final int		ASSOC_END_PROPERTIES__FOREIGN_KEY_NAME	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 5;

	public static final int		ASSOC_END_PROPERTIES__COMPOSITION	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 6;

	public static final int		ASSOC_END_PROPERTIES__CACHE_REGION	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 7;

	public static final int		ASSOC_END_PROPERTIES__SET_ORDER_BY_COLUMN_NAME	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 8;

	public static final int		ASSOC_END_PROPERTIES__BLOB_LENGTH	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 9;

	public static final int		ASSOC_END_PROPERTIES__COLUMN_NAME	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 10;

	public static final int		ASSOC_END_PROPERTIES__LAZY		= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 11;

	public static final int		ASSOC_END_PROPERTIES__LAZY_BATCH_SIZE	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 12;

	public static final int		ASSOC_END_PROPERTIES__NOT_AUDITED	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 13;

	public static final int		ASSOC_END_PROPERTIES__EXCLUDED_FROM_OPTIMISTIC_LOCK	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 14;

	public static final int		ASSOC_END_PROPERTIES__USED_FOR_EQUALS	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 15;

	public static final int		ASSOC_END_PROPERTIES_FEATURE_COUNT	= GO_FIELD_XML_MAPPING_FEATURE_COUNT
																		+ 16;

	public static final int		DB_FIELD_MAPPING__FIELD_NAME	= 0;

	public static final int		DB_FIELD_MAPPING__COLUMN_NAME	= 1;

	public static final int		DB_FIELD_MAPPING__NOT_NULL		= 2;

	public static final int		DB_FIELD_MAPPING__PRIMARY_KEY	= 3;

	public static final int		DB_FIELD_MAPPING__LENGTH		= 4;

	public static final int		DB_FIELD_MAPPING__AUTO_GENERATED_SEQ_NAME	= 5;

	public static final int		DB_FIELD_MAPPING__PRECISION		= 6;

	public static final int		DB_FIELD_MAPPING__SCALE			= 7;

	public static final int		DB_FIELD_MAPPING__VERSION		= 8;

	public static final int		DB_FIELD_MAPPING__BLOB_LENGTH	= 9;

	public static final int		DB_FIELD_MAPPING__UNIQUE		= 10;

	public static final int		DB_FIELD_MAPPING__AUTOGENERATED	= 11;

	public static final int		DB_FIELD_MAPPING__NOT_AUDITED	= 12;

	public static final int		DB_FIELD_MAPPING__AUDIT_ENTITY_NAME	= 13;

	public static final int		DB_FIELD_MAPPING__AUDIT_REVISION_TIMESTAMP	= 14;

	public static final int		DB_FIELD_MAPPING__EXCLUDED_FROM_OPTIMISTIC_LOCK	= 15;

	public static final int		DB_FIELD_MAPPING_FEATURE_COUNT	= 16;

	public static final int		FOREIGN_KEY__PK_NAME			= 0;

	public static final int		FOREIGN_KEY__COLUMN_NAME		= 1;

	public static final int		FOREIGN_KEY__NOT_NULL			= 2;

	public static final int		FOREIGN_KEY_FEATURE_COUNT		= 3;

	public static final int		GO_FIELD__METADATA				= 0;

	public static final int		GO_FIELD__STATUS				= 1;

	public static final int		GO_FIELD__NAME					= 2;

	public static final int		GO_FIELD__DESCRIPTION			= 3;

	public static final int		GO_FIELD__DISABLED				= 4;

	public static final int		GO_FIELD__PARAMETER_TYPE		= 5;

	public static final int		GO_FIELD__REQUIRED				= 6;

	public static final int		GO_FIELD__DYNAMIC				= 7;

	public static final int		GO_FIELD__FIELD_NAME			= 8;

	public static final int		GO_FIELD__COLUMN_NAME			= 9;

	public static final int		GO_FIELD__NOT_NULL				= 10;

	public static final int		GO_FIELD__PRIMARY_KEY			= 11;

	public static final int		GO_FIELD__LENGTH				= 12;

	public static final int		GO_FIELD__AUTO_GENERATED_SEQ_NAME	= 13;

	public static final int		GO_FIELD__PRECISION				= 14;

	public static final int		GO_FIELD__SCALE					= 15;

	public static final int		GO_FIELD__VERSION				= 16;

	public static final int		GO_FIELD__BLOB_LENGTH			= 17;

	public static final int		GO_FIELD__UNIQUE				= 18;

	public static final int		GO_FIELD__AUTOGENERATED			= 19;

	public static final int		GO_FIELD__NOT_AUDITED			= 20;

	public static final int		GO_FIELD__AUDIT_ENTITY_NAME		= 21;

	public static final int		GO_FIELD__AUDIT_REVISION_TIMESTAMP	= 22;

	public static final int		GO_FIELD__EXCLUDED_FROM_OPTIMISTIC_LOCK	= 23;

	public static final int		GO_FIELD__XML_XSD_TYPE			= 24;

	public static final int		GO_FIELD__XML_NODE_NAME			= 25;

	public static final int		GO_FIELD__XML_NAMESPACE			= 26;

	public static final int		GO_FIELD__XML_NILLABLE			= 27;

	public static final int		GO_FIELD__XML_ATTRIBUTE			= 28;

	public static final int		GO_FIELD__XML_OPTIONAL			= 29;

	public static final int		GO_FIELD__XML_SIMPLE_CONTENT	= 30;

	public static final int		GO_FIELD__XML_TRANSIENT			= 31;

	public static final int		GO_FIELD__READONLY				= 32;

	public static final int		GO_FIELD__DEPRECATED			= 33;

	public static final int		GO_FIELD__USED_FOR_EQUALS		= 34;

	public static final int		GO_FIELD_FEATURE_COUNT			= 35;

	public static final int		ABSTRACT_QUERY_DEFINITION		= 27;

	public static final int		ABSTRACT_QUERY_DEFINITION__METADATA	= 0;

	public static final int		ABSTRACT_QUERY_DEFINITION__STATUS	= 1;

	public static final int		ABSTRACT_QUERY_DEFINITION__NAME	= 2;

	public static final int		ABSTRACT_QUERY_DEFINITION__DESCRIPTION	= 3;

	public static final int		ABSTRACT_QUERY_DEFINITION__PUBLIC	= 4;

	public static final int		ABSTRACT_QUERY_DEFINITION__DISABLED	= 5;

	public static final int		ABSTRACT_QUERY_DEFINITION__RETURN_TYPE	= 6;

	public static final int		ABSTRACT_QUERY_DEFINITION__SINGLE_VALUE	= 7;

	public static final int		ABSTRACT_QUERY_DEFINITION__PARAMETERS	= 8;

	public static final int		ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT	= 9;

	public static final int		QUERY_DEFINITION__METADATA		= ABSTRACT_QUERY_DEFINITION__METADATA;

	public static final int		QUERY_DEFINITION__STATUS		= ABSTRACT_QUERY_DEFINITION__STATUS;

	public static final int		QUERY_DEFINITION__NAME			= ABSTRACT_QUERY_DEFINITION__NAME;

	public static final int		QUERY_DEFINITION__DESCRIPTION	= ABSTRACT_QUERY_DEFINITION__DESCRIPTION;

	public static final int		QUERY_DEFINITION__PUBLIC		= ABSTRACT_QUERY_DEFINITION__PUBLIC;

	public static final int		QUERY_DEFINITION__DISABLED		= ABSTRACT_QUERY_DEFINITION__DISABLED;

	public static final int		QUERY_DEFINITION__RETURN_TYPE	= ABSTRACT_QUERY_DEFINITION__RETURN_TYPE;

	public static final int		QUERY_DEFINITION__SINGLE_VALUE	= ABSTRACT_QUERY_DEFINITION__SINGLE_VALUE;

	public static final int		QUERY_DEFINITION__PARAMETERS	= ABSTRACT_QUERY_DEFINITION__PARAMETERS;

	public static final int		QUERY_DEFINITION__ITERATOR		= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 0;

	public static final int		QUERY_DEFINITION__CONDITION		= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 1;

	public static final int		QUERY_DEFINITION__JOIN_ITERATORS	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 2;

	public static final int		QUERY_DEFINITION__ORDERING_ITEMS	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 3;

	public static final int		QUERY_DEFINITION__FETCH_ITEMS	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 4;

	public static final int		QUERY_DEFINITION__START_INDEX	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 5;

	public static final int		QUERY_DEFINITION__RESULT_SIZE	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 6;

	public static final int		QUERY_DEFINITION__GENERATE_COUNT_QUERY	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 7;

	public static final int		QUERY_DEFINITION__COUNT_QUERY_NAME	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 8;

	public static final int		QUERY_DEFINITION__ORDERING_ENUM_NAME	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 9;

	public static final int		QUERY_DEFINITION__ORDERING_PATHS	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 10;

	public static final int		QUERY_DEFINITION__ORDERING_EXPRESSION	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 11;

	public static final int		QUERY_DEFINITION__DISTINCT		= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 12;

	public static final int		QUERY_DEFINITION__JOIN_TODO_LIST	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 13;

	public static final int		QUERY_DEFINITION__QUERY_TODO_ITERATOR	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 14;

	public static final int		QUERY_DEFINITION__TODO_LIST_CRITERIA	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 15;

	public static final int		QUERY_DEFINITION_FEATURE_COUNT	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 16;

	public static final int		QUERIES__QUERIES				= 0;

	public static final int		QUERIES_FEATURE_COUNT			= 1;

	public static final int		QUERY_JOIN_ITERATOR__NAME		= 0;

	public static final int		QUERY_JOIN_ITERATOR__TYPE		= 1;

	public static final int		QUERY_JOIN_ITERATOR__PATH		= 2;

	public static final int		QUERY_JOIN_ITERATOR__CONDITION	= 3;

	public static final int		QUERY_JOIN_ITERATOR__JOIN_TYPE	= 4;

	public static final int		QUERY_JOIN_ITERATOR_FEATURE_COUNT	= 5;

	public static final int		QUERY_ORDERING_ITEM__PATH		= 0;

	public static final int		QUERY_ORDERING_ITEM__DESC		= 1;

	public static final int		QUERY_ORDERING_ITEM__NULLS_ORDERING	= 2;

	public static final int		QUERY_ORDERING_ITEM_FEATURE_COUNT	= 3;

	public static final int		DB_INDEX__NAME					= 0;

	public static final int		DB_INDEX__COLUMNS				= 1;

	public static final int		DB_INDEX__UNIQUE				= 2;

	public static final int		DB_INDEX_FEATURE_COUNT			= 3;

	public static final int		DB_INDEX_COLUMN__NAME			= 0;

	public static final int		DB_INDEX_COLUMN__DESC			= 1;

	public static final int		DB_INDEX_COLUMN_FEATURE_COUNT	= 2;

	public static final int		QUERY_FETCH_ITEM__ITERATOR		= 0;

	public static final int		QUERY_FETCH_ITEM__PATH			= 1;

	public static final int		QUERY_FETCH_ITEM_FEATURE_COUNT	= 2;

	public static final int		CACHE_REGION__METADATA			= REC_ELEMENT__METADATA;

	public static final int		CACHE_REGION__STATUS			= REC_ELEMENT__STATUS;

	public static final int		CACHE_REGION__NAME				= REC_ELEMENT__NAME;

	public static final int		CACHE_REGION__DESCRIPTION		= REC_ELEMENT__DESCRIPTION;

	public static final int		CACHE_REGION__DISABLED			= REC_ELEMENT__DISABLED;

	public static final int		CACHE_REGION__MAX_ELEMENTS_IN_MEMORY	= 5;

	public static final int		CACHE_REGION__ETERNAL			= 6;

	public static final int		CACHE_REGION__TIME_TO_IDLE_SECONDS	= 7;

	public static final int		CACHE_REGION__TIME_TO_LIVE_SECONDS	= 8;

	public static final int		CACHE_REGION__OVERFLOW_TO_DISK	= 9;

	public static final int		CACHE_REGION__DISK_PERSISTENT	= 10;

	public static final int		CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS	= 11;

	public static final int		CACHE_REGION__MAX_ELEMENTS_ON_DISK	= 12;

	public static final int		CACHE_REGION__MEMORY_STORE_EVICTION_POLICY	= 13;

	public static final int		CACHE_REGION__DB_JNDI_NAME		= 14;

	public static final int		CACHE_REGION_FEATURE_COUNT		= 15;

	public static final int		CACHE_REGIONS__CACHE_REGIONS	= 0;

	public static final int		CACHE_REGIONS_FEATURE_COUNT		= 1;

	public static final int		GO_ENUM_CONSTANT__DISABLED		= 0;

	public static final int		GO_ENUM_CONSTANT__STATUS		= 1;

	public static final int		GO_ENUM_CONSTANT__NAME			= 2;

	public static final int		GO_ENUM_CONSTANT__DESCRIPTION	= 3;

	public static final int		GO_ENUM_CONSTANT_FEATURE_COUNT	= 4;

	public static final int		GO_ENUM_TYPE__METADATA			= REC_ELEMENT__METADATA;

	public static final int		GO_ENUM_TYPE__STATUS			= REC_ELEMENT__STATUS;

	public static final int		GO_ENUM_TYPE__NAME				= REC_ELEMENT__NAME;

	public static final int		GO_ENUM_TYPE__DESCRIPTION		= REC_ELEMENT__DESCRIPTION;

	public static final int		GO_ENUM_TYPE__DISABLED			= REC_ELEMENT__DISABLED;

	public static final int		GO_ENUM_TYPE__CONSTANTS			= 5;

	public static final int		GO_ENUM_TYPE__DEPRECATED		= 6;

	public static final int		GO_ENUM_TYPE_FEATURE_COUNT		= 7;

	public static final int		REC_FIELD_FEATURE_COUNT			= 0;

	public static final int		QUERY_ORDERING_PATH				= 26;

	public static final int		QUERY_ORDERING_PATH__PATH		= 0;

	public static final int		QUERY_ORDERING_PATH__DESC		= 1;

	public static final int		QUERY_ORDERING_PATH__ENUM_CONSTANT	= 2;

	public static final int		QUERY_ORDERING_PATH__NULLS_ORDERING	= 3;

	public static final int		QUERY_ORDERING_PATH_FEATURE_COUNT	= 4;

	public static final int		NATIVE_QUERY_DEFINITION			= 28;

	public static final int		NATIVE_QUERY_DEFINITION__METADATA	= ABSTRACT_QUERY_DEFINITION__METADATA;

	public static final int		NATIVE_QUERY_DEFINITION__STATUS	= ABSTRACT_QUERY_DEFINITION__STATUS;

	public static final int		NATIVE_QUERY_DEFINITION__NAME	= ABSTRACT_QUERY_DEFINITION__NAME;

	public static final int		NATIVE_QUERY_DEFINITION__DESCRIPTION	= ABSTRACT_QUERY_DEFINITION__DESCRIPTION;

	public static final int		NATIVE_QUERY_DEFINITION__PUBLIC	= ABSTRACT_QUERY_DEFINITION__PUBLIC;

	public static final int		NATIVE_QUERY_DEFINITION__DISABLED	= ABSTRACT_QUERY_DEFINITION__DISABLED;

	public static final int		NATIVE_QUERY_DEFINITION__RETURN_TYPE	= ABSTRACT_QUERY_DEFINITION__RETURN_TYPE;

	public static final int		NATIVE_QUERY_DEFINITION__SINGLE_VALUE	= ABSTRACT_QUERY_DEFINITION__SINGLE_VALUE;

	public static final int		NATIVE_QUERY_DEFINITION__PARAMETERS	= ABSTRACT_QUERY_DEFINITION__PARAMETERS;

	public static final int		NATIVE_QUERY_DEFINITION__DB_JNDI_NAME	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 0;

	public static final int		NATIVE_QUERY_DEFINITION__MAPPINGS	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 1;

	public static final int		NATIVE_QUERY_DEFINITION__QUERY	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 2;

	public static final int		NATIVE_QUERY_DEFINITION_FEATURE_COUNT	= ABSTRACT_QUERY_DEFINITION_FEATURE_COUNT
																		+ 3;

	public static final int		ASSOC_END_MULTIPLICITY			= 29;

	public static final int		JOIN_TYPE						= 30;

	public static final int		MEMORY_STORE_EVICTION_POLICY_TYPE	= 31;

	public static final int		INHERITANCE_MAPPING_TYPE		= 32;

	public static final int		QUERY_NULLS_ORDERING			= 33;

	/**
	 * Return the contained GoRecordType class.
	 * 
	 * @generated
	 */
	EClass getGoRecordType();

	/**
	 * Return 'supertype' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Supertype();

	/**
	 * Return 'fields' reference.
	 * 
	 * @generated
	 */
	EReference getGoRecordType_Fields();

	/**
	 * Return 'public' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Public();

	EAttribute getGoRecordType_Monitoring();

	/**
	 * Return 'shared' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Shared();

	/**
	 * Return 'tableName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_TableName();

	/**
	 * Return 'inheritedFieldMappings' reference.
	 * 
	 * @generated
	 */
	EReference getGoRecordType_InheritedFieldMappings();

	/**
	 * Return 'updateSchema' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_UpdateSchema();

	/**
	 * Return 'indexes' reference.
	 * 
	 * @generated
	 */
	EReference getGoRecordType_Indexes();

	/**
	 * Return 'cacheRegion' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_CacheRegion();

	/**
	 * Return 'inheritanceMappingType' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_InheritanceMappingType();

	/**
	 * Return 'typeDiscriminatorColumnName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_TypeDiscriminatorColumnName();

	/**
	 * Return 'inheritanceFkName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_InheritanceFkName();

	/**
	 * Return 'abstract' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Abstract();

	/**
	 * Return 'readonly' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Readonly();

	/**
	 * Return 'system' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_System();

	/**
	 * Return 'final' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Final();

	/**
	 * Return 'deprecated' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Deprecated();

	/**
	 * Return 'xmlOrder' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_XmlOrder();

	/**
	 * Return 'batchSize' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_BatchSize();

	/**
	 * Return 'audited' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_Audited();

	/**
	 * Return 'auditTableName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_AuditTableName();

	/**
	 * Return 'auditRevisionEntity' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_AuditRevisionEntity();

	/**
	 * Return 'auditRevisionListenerClass' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_AuditRevisionListenerClass();

	/**
	 * Return 'auditModifiedEntityName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoRecordType_AuditModifiedEntityName();

	/**
	 * Return the contained GoUserDefinedTypes class.
	 * 
	 * @generated
	 */
	EClass getGoUserDefinedTypes();

	/**
	 * Return 'types' reference.
	 * 
	 * @generated
	 */
	EReference getGoUserDefinedTypes_Types();

	/**
	 * Return 'importedTypes' reference.
	 * 
	 * @generated
	 */
	EReference getGoUserDefinedTypes_ImportedTypes();

	/**
	 * Return 'relationships' reference.
	 * 
	 * @generated
	 */
	EReference getGoUserDefinedTypes_Relationships();

	/**
	 * Return 'dbJndiName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_DbJndiName();

	/**
	 * Return 'enumerationTypes' reference.
	 * 
	 * @generated
	 */
	EReference getGoUserDefinedTypes_EnumerationTypes();

	/**
	 * Return 'tablePrefix' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_TablePrefix();

	/**
	 * Return 'xmlNamespace' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_XmlNamespace();

	/**
	 * Return 'tableSuffix' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_TableSuffix();

	/**
	 * Return 'fkSuffix' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_FkSuffix();

	/**
	 * Return 'indexSuffix' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_IndexSuffix();

	/**
	 * Return 'fkPrefix' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_FkPrefix();

	/**
	 * Return 'indexPrefix' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoUserDefinedTypes_IndexPrefix();

	/**
	 * Return the contained GoParameter class.
	 * 
	 * @generated
	 */
	EClass getGoParameter();

	/**
	 * Return 'parameterType' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoParameter_ParameterType();

	/**
	 * Return 'required' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoParameter_Required();

	/**
	 * Return 'dynamic' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoParameter_Dynamic();

	/**
	 * Return the contained ImportedRecord class.
	 * 
	 * @generated
	 */
	EClass getImportedRecord();

	/**
	 * Return the contained RecAssociation class.
	 * 
	 * @generated
	 */
	EClass getRecAssociation();

	/**
	 * Return 'sourceEndProperties' reference.
	 * 
	 * @generated
	 */
	EReference getRecAssociation_SourceEndProperties();

	/**
	 * Return 'targetEndProperties' reference.
	 * 
	 * @generated
	 */
	EReference getRecAssociation_TargetEndProperties();

	/**
	 * Return 'tableName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getRecAssociation_TableName();

	/**
	 * Return 'indexes' reference.
	 * 
	 * @generated
	 */
	EReference getRecAssociation_Indexes();

	/**
	 * Return 'updateSchema' attribute.
	 * 
	 * @generated
	 */
	EAttribute getRecAssociation_UpdateSchema();

	/**
	 * Return the contained RecElement class.
	 * 
	 * @generated
	 */
	EClass getRecElement();

	/**
	 * Return 'sourceRelationships' reference.
	 * 
	 * @generated
	 */
	EReference getRecElement_SourceRelationships();

	/**
	 * Return 'targetRelationships' reference.
	 * 
	 * @generated
	 */
	EReference getRecElement_TargetRelationships();

	/**
	 * Return the contained RecRelationship class.
	 * 
	 * @generated
	 */
	EClass getRecRelationship();

	/**
	 * Return 'source' reference.
	 * 
	 * @generated
	 */
	EReference getRecRelationship_Source();

	/**
	 * Return 'target' reference.
	 * 
	 * @generated
	 */
	EReference getRecRelationship_Target();

	/**
	 * Return the contained RecGeneralization class.
	 * 
	 * @generated
	 */
	EClass getRecGeneralization();

	/**
	 * Return the contained AssocEndProperties class.
	 * 
	 * @generated
	 */
	EClass getAssocEndProperties();

	/**
	 * Return 'name' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_Name();

	/**
	 * Return 'multiplicity' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_Multiplicity();

	/**
	 * Return 'indexColumnName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_IndexColumnName();

	/**
	 * Return 'foreignKeys' reference.
	 * 
	 * @generated
	 */
	EReference getAssocEndProperties_ForeignKeys();

	/**
	 * Return 'description' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_Description();

	/**
	 * Return 'foreignKeyName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_ForeignKeyName();

	/**
	 * Return 'composition' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_Composition();

	/**
	 * Return 'cacheRegion' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_CacheRegion();

	/**
	 * Return 'setOrderByColumnName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_SetOrderByColumnName();

	/**
	 * Return 'blobLength' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_BlobLength();

	/**
	 * Return 'columnName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_ColumnName();

	/**
	 * Return 'lazy' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_Lazy();

	/**
	 * Return 'lazyBatchSize' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_LazyBatchSize();

	/**
	 * Return 'notAudited' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_NotAudited();

	/**
	 * Return 'excludedFromOptimisticLock' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_ExcludedFromOptimisticLock();

	/**
	 * Return 'usedForEquals' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAssocEndProperties_UsedForEquals();

	/**
	 * Return the contained DbFieldMapping class.
	 * 
	 * @generated
	 */
	EClass getDbFieldMapping();

	/**
	 * Return 'fieldName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_FieldName();

	/**
	 * Return 'columnName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_ColumnName();

	/**
	 * Return 'notNull' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_NotNull();

	/**
	 * Return 'primaryKey' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_PrimaryKey();

	/**
	 * Return 'length' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_Length();

	/**
	 * Return 'autoGeneratedSeqName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_AutoGeneratedSeqName();

	/**
	 * Return 'precision' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_Precision();

	/**
	 * Return 'scale' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_Scale();

	/**
	 * Return 'version' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_Version();

	/**
	 * Return 'blobLength' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_BlobLength();

	/**
	 * Return 'unique' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_Unique();

	/**
	 * Return 'autogenerated' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_Autogenerated();

	/**
	 * Return 'notAudited' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_NotAudited();

	/**
	 * Return 'auditEntityName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_AuditEntityName();

	/**
	 * Return 'auditRevisionTimestamp' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_AuditRevisionTimestamp();

	/**
	 * Return 'excludedFromOptimisticLock' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbFieldMapping_ExcludedFromOptimisticLock();

	/**
	 * Return the contained ForeignKey class.
	 * 
	 * @generated
	 */
	EClass getForeignKey();

	/**
	 * Return 'pkName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getForeignKey_PkName();

	/**
	 * Return 'columnName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getForeignKey_ColumnName();

	/**
	 * Return 'notNull' attribute.
	 * 
	 * @generated
	 */
	EAttribute getForeignKey_NotNull();

	/**
	 * Return the contained GoField class.
	 * 
	 * @generated
	 */
	EClass getGoField();

	/**
	 * Return 'readonly' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoField_Readonly();

	/**
	 * Return 'deprecated' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoField_Deprecated();

	/**
	 * Return 'usedForEquals' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoField_UsedForEquals();

	/**
	 * Return the contained QueryDefinition class.
	 * 
	 * @generated
	 */
	EClass getQueryDefinition();

	/**
	 * Return 'iterator' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_Iterator();

	/**
	 * Return 'condition' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_Condition();

	/**
	 * Return 'joinIterators' reference.
	 * 
	 * @generated
	 */
	EReference getQueryDefinition_JoinIterators();

	/**
	 * Return 'orderingItems' reference.
	 * 
	 * @generated
	 */
	EReference getQueryDefinition_OrderingItems();

	/**
	 * Return 'fetchItems' reference.
	 * 
	 * @generated
	 */
	EReference getQueryDefinition_FetchItems();

	/**
	 * Return 'startIndex' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_StartIndex();

	/**
	 * Return 'resultSize' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_ResultSize();

	/**
	 * Return 'generateCountQuery' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_GenerateCountQuery();

	/**
	 * Return 'countQueryName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_CountQueryName();

	/**
	 * Return 'orderingEnumName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_OrderingEnumName();

	/**
	 * Return 'orderingPaths' reference.
	 * 
	 * @generated
	 */
	EReference getQueryDefinition_OrderingPaths();

	/**
	 * Return 'orderingExpression' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_OrderingExpression();

	/**
	 * Return 'distinct' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_Distinct();

	/**
	 * Return 'joinTodoList' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_JoinTodoList();

	/**
	 * Return 'queryTodoIterator' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_QueryTodoIterator();

	/**
	 * Return 'todoListCriteria' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryDefinition_TodoListCriteria();

	/**
	 * Return the contained Queries class.
	 * 
	 * @generated
	 */
	EClass getQueries();

	/**
	 * Return 'queries' reference.
	 * 
	 * @generated
	 */
	EReference getQueries_Queries();

	/**
	 * Return the contained QueryJoinIterator class.
	 * 
	 * @generated
	 */
	EClass getQueryJoinIterator();

	/**
	 * Return 'name' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryJoinIterator_Name();

	/**
	 * Return 'type' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryJoinIterator_Type();

	/**
	 * Return 'path' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryJoinIterator_Path();

	/**
	 * Return 'condition' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryJoinIterator_Condition();

	/**
	 * Return 'joinType' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryJoinIterator_JoinType();

	/**
	 * Return the contained QueryOrderingItem class.
	 * 
	 * @generated
	 */
	EClass getQueryOrderingItem();

	/**
	 * Return 'path' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingItem_Path();

	/**
	 * Return 'desc' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingItem_Desc();

	/**
	 * Return 'nullsOrdering' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingItem_NullsOrdering();

	/**
	 * Return the contained DbIndex class.
	 * 
	 * @generated
	 */
	EClass getDbIndex();

	/**
	 * Return 'name' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbIndex_Name();

	/**
	 * Return 'columns' reference.
	 * 
	 * @generated
	 */
	EReference getDbIndex_Columns();

	/**
	 * Return 'unique' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbIndex_Unique();

	/**
	 * Return the contained DbIndexColumn class.
	 * 
	 * @generated
	 */
	EClass getDbIndexColumn();

	/**
	 * Return 'name' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbIndexColumn_Name();

	/**
	 * Return 'desc' attribute.
	 * 
	 * @generated
	 */
	EAttribute getDbIndexColumn_Desc();

	/**
	 * Return the contained QueryFetchItem class.
	 * 
	 * @generated
	 */
	EClass getQueryFetchItem();

	/**
	 * Return 'iterator' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryFetchItem_Iterator();

	/**
	 * Return 'path' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryFetchItem_Path();

	/**
	 * Return the contained CacheRegion class.
	 * 
	 * @generated
	 */
	EClass getCacheRegion();

	/**
	 * Return 'maxElementsInMemory' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_MaxElementsInMemory();

	/**
	 * Return 'eternal' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_Eternal();

	/**
	 * Return 'timeToIdleSeconds' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_TimeToIdleSeconds();

	/**
	 * Return 'timeToLiveSeconds' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_TimeToLiveSeconds();

	/**
	 * Return 'overflowToDisk' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_OverflowToDisk();

	/**
	 * Return 'diskPersistent' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_DiskPersistent();

	/**
	 * Return 'diskExpiryThreadIntervalSeconds' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_DiskExpiryThreadIntervalSeconds();

	/**
	 * Return 'maxElementsOnDisk' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_MaxElementsOnDisk();

	/**
	 * Return 'memoryStoreEvictionPolicy' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_MemoryStoreEvictionPolicy();

	/**
	 * Return 'dbJndiName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getCacheRegion_DbJndiName();

	/**
	 * Return the contained CacheRegions class.
	 * 
	 * @generated
	 */
	EClass getCacheRegions();

	/**
	 * Return 'cacheRegions' reference.
	 * 
	 * @generated
	 */
	EReference getCacheRegions_CacheRegions();

	/**
	 * Return the contained GoEnumConstant class.
	 * 
	 * @generated
	 */
	EClass getGoEnumConstant();

	/**
	 * Return 'name' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoEnumConstant_Name();

	/**
	 * Return 'description' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoEnumConstant_Description();

	/**
	 * Return the contained GoEnumType class.
	 * 
	 * @generated
	 */
	EClass getGoEnumType();

	/**
	 * Return 'constants' reference.
	 * 
	 * @generated
	 */
	EReference getGoEnumType_Constants();

	/**
	 * Return 'deprecated' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoEnumType_Deprecated();

	/**
	 * Return the contained RecField class.
	 * 
	 * @generated
	 */
	EClass getRecField();

	/**
	 * Return the contained GoXmlMapping class.
	 * 
	 * @generated
	 */
	EClass getGoXmlMapping();

	/**
	 * Return 'xmlXsdType' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoXmlMapping_XmlXsdType();

	/**
	 * Return 'xmlNodeName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoXmlMapping_XmlNodeName();

	/**
	 * Return 'xmlNamespace' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoXmlMapping_XmlNamespace();

	/**
	 * Return 'xmlNillable' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoXmlMapping_XmlNillable();

	/**
	 * Return the contained GoFieldXmlMapping class.
	 * 
	 * @generated
	 */
	EClass getGoFieldXmlMapping();

	/**
	 * Return 'xmlAttribute' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoFieldXmlMapping_XmlAttribute();

	/**
	 * Return 'xmlOptional' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoFieldXmlMapping_XmlOptional();

	/**
	 * Return 'xmlSimpleContent' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoFieldXmlMapping_XmlSimpleContent();

	/**
	 * Return 'xmlTransient' attribute.
	 * 
	 * @generated
	 */
	EAttribute getGoFieldXmlMapping_XmlTransient();

	/**
	 * Return the contained QueryOrderingPath class.
	 * 
	 * @generated
	 */
	EClass getQueryOrderingPath();

	/**
	 * Return 'path' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingPath_Path();

	/**
	 * Return 'desc' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingPath_Desc();

	/**
	 * Return 'enumConstant' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingPath_EnumConstant();

	/**
	 * Return 'nullsOrdering' attribute.
	 * 
	 * @generated
	 */
	EAttribute getQueryOrderingPath_NullsOrdering();

	/**
	 * Return the contained AbstractQueryDefinition class.
	 * 
	 * @generated
	 */
	EClass getAbstractQueryDefinition();

	/**
	 * Return 'returnType' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAbstractQueryDefinition_ReturnType();

	/**
	 * Return 'singleValue' attribute.
	 * 
	 * @generated
	 */
	EAttribute getAbstractQueryDefinition_SingleValue();

	/**
	 * Return 'parameters' reference.
	 * 
	 * @generated
	 */
	EReference getAbstractQueryDefinition_Parameters();

	/**
	 * Return the contained NativeQueryDefinition class.
	 * 
	 * @generated
	 */
	EClass getNativeQueryDefinition();

	/**
	 * Return 'dbJndiName' attribute.
	 * 
	 * @generated
	 */
	EAttribute getNativeQueryDefinition_DbJndiName();

	/**
	 * Return 'mappings' attribute.
	 * 
	 * @generated
	 */
	EAttribute getNativeQueryDefinition_Mappings();

	/**
	 * Return 'query' attribute.
	 * 
	 * @generated
	 */
	EAttribute getNativeQueryDefinition_Query();

	/**
	 * Return the contained enumeration assocEndMultiplicity.
	 * 
	 * @generated
	 */
	EEnum getAssocEndMultiplicity();

	/**
	 * Return the contained enumeration joinType.
	 * 
	 * @generated
	 */
	EEnum getJoinType();

	/**
	 * Return the contained enumeration memoryStoreEvictionPolicyType.
	 * 
	 * @generated
	 */
	EEnum getMemoryStoreEvictionPolicyType();

	/**
	 * Return the contained enumeration inheritanceMappingType.
	 * 
	 * @generated
	 */
	EEnum getInheritanceMappingType();

	/**
	 * Return the contained enumeration queryNullsOrdering.
	 * 
	 * @generated
	 */
	EEnum getQueryNullsOrdering();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @generated
	 */
	DatatypesFactory getDatatypesFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,
	 * <li>each feature of each class,
	 * <li>each enum.
	 * </ul>
	 */
	public interface Literals {

		EClass			GO_RECORD_TYPE							= DatatypesPackage.eINSTANCE
																		.getGoRecordType();

		EAttribute		GO_RECORD_TYPE__SUPERTYPE				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Supertype();

		EReference		GO_RECORD_TYPE__FIELDS					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Fields();

		EAttribute		GO_RECORD_TYPE__PUBLIC					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Public();

		EAttribute		GO_RECORD_TYPE__MONITORING				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Monitoring();

		EAttribute		GO_RECORD_TYPE__SHARED					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Shared();

		EAttribute		GO_RECORD_TYPE__TABLE_NAME				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_TableName();

		EReference		GO_RECORD_TYPE__INHERITED_FIELD_MAPPINGS	= DatatypesPackage.eINSTANCE
																		.getGoRecordType_InheritedFieldMappings();

		EAttribute		GO_RECORD_TYPE__UPDATE_SCHEMA			= DatatypesPackage.eINSTANCE
																		.getGoRecordType_UpdateSchema();

		EReference		GO_RECORD_TYPE__INDEXES					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Indexes();

		EAttribute		GO_RECORD_TYPE__CACHE_REGION			= DatatypesPackage.eINSTANCE
																		.getGoRecordType_CacheRegion();

		EAttribute		GO_RECORD_TYPE__INHERITANCE_MAPPING_TYPE	= DatatypesPackage.eINSTANCE
																		.getGoRecordType_InheritanceMappingType();

		EAttribute		GO_RECORD_TYPE__TYPE_DISCRIMINATOR_COLUMN_NAME	= DatatypesPackage.eINSTANCE
																		.getGoRecordType_TypeDiscriminatorColumnName();

		EAttribute		GO_RECORD_TYPE__INHERITANCE_FK_NAME		= DatatypesPackage.eINSTANCE
																		.getGoRecordType_InheritanceFkName();

		EAttribute		GO_RECORD_TYPE__ABSTRACT				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Abstract();

		EAttribute		GO_RECORD_TYPE__READONLY				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Readonly();

		EAttribute		GO_RECORD_TYPE__SYSTEM					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_System();

		EAttribute		GO_RECORD_TYPE__FINAL					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Final();

		EAttribute		GO_RECORD_TYPE__DEPRECATED				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Deprecated();

		EAttribute		GO_RECORD_TYPE__XML_ORDER				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_XmlOrder();

		EAttribute		GO_RECORD_TYPE__BATCH_SIZE				= DatatypesPackage.eINSTANCE
																		.getGoRecordType_BatchSize();

		EAttribute		GO_RECORD_TYPE__AUDITED					= DatatypesPackage.eINSTANCE
																		.getGoRecordType_Audited();

		EAttribute		GO_RECORD_TYPE__AUDIT_TABLE_NAME		= DatatypesPackage.eINSTANCE
																		.getGoRecordType_AuditTableName();

		EAttribute		GO_RECORD_TYPE__AUDIT_REVISION_ENTITY	= DatatypesPackage.eINSTANCE
																		.getGoRecordType_AuditRevisionEntity();

		EAttribute		GO_RECORD_TYPE__AUDIT_REVISION_LISTENER_CLASS	= DatatypesPackage.eINSTANCE
																		.getGoRecordType_AuditRevisionListenerClass();

		EAttribute		GO_RECORD_TYPE__AUDIT_MODIFIED_ENTITY_NAME	= DatatypesPackage.eINSTANCE
																		.getGoRecordType_AuditModifiedEntityName();

		EClass			GO_USER_DEFINED_TYPES					= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes();

		EReference		GO_USER_DEFINED_TYPES__TYPES			= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_Types();

		EReference		GO_USER_DEFINED_TYPES__IMPORTED_TYPES	= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_ImportedTypes();

		EReference		GO_USER_DEFINED_TYPES__RELATIONSHIPS	= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_Relationships();

		EAttribute		GO_USER_DEFINED_TYPES__DB_JNDI_NAME		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_DbJndiName();

		EReference		GO_USER_DEFINED_TYPES__ENUMERATION_TYPES	= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_EnumerationTypes();

		EAttribute		GO_USER_DEFINED_TYPES__TABLE_PREFIX		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_TablePrefix();

		EAttribute		GO_USER_DEFINED_TYPES__XML_NAMESPACE	= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_XmlNamespace();

		EAttribute		GO_USER_DEFINED_TYPES__TABLE_SUFFIX		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_TableSuffix();

		EAttribute		GO_USER_DEFINED_TYPES__FK_SUFFIX		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_FkSuffix();

		EAttribute		GO_USER_DEFINED_TYPES__INDEX_SUFFIX		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_IndexSuffix();

		EAttribute		GO_USER_DEFINED_TYPES__FK_PREFIX		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_FkPrefix();

		EAttribute		GO_USER_DEFINED_TYPES__INDEX_PREFIX		= DatatypesPackage.eINSTANCE
																		.getGoUserDefinedTypes_IndexPrefix();

		EClass			GO_PARAMETER							= DatatypesPackage.eINSTANCE
																		.getGoParameter();

		EAttribute		GO_PARAMETER__PARAMETER_TYPE			= DatatypesPackage.eINSTANCE
																		.getGoParameter_ParameterType();

		EAttribute		GO_PARAMETER__REQUIRED					= DatatypesPackage.eINSTANCE
																		.getGoParameter_Required();

		EAttribute		GO_PARAMETER__DYNAMIC					= DatatypesPackage.eINSTANCE
																		.getGoParameter_Dynamic();

		EClass			IMPORTED_RECORD							= DatatypesPackage.eINSTANCE
																		.getImportedRecord();

		EClass			REC_ASSOCIATION							= DatatypesPackage.eINSTANCE
																		.getRecAssociation();

		EReference		REC_ASSOCIATION__SOURCE_END_PROPERTIES	= DatatypesPackage.eINSTANCE
																		.getRecAssociation_SourceEndProperties();

		EReference		REC_ASSOCIATION__TARGET_END_PROPERTIES	= DatatypesPackage.eINSTANCE
																		.getRecAssociation_TargetEndProperties();

		EAttribute		REC_ASSOCIATION__TABLE_NAME				= DatatypesPackage.eINSTANCE
																		.getRecAssociation_TableName();

		EReference		REC_ASSOCIATION__INDEXES				= DatatypesPackage.eINSTANCE
																		.getRecAssociation_Indexes();

		EAttribute		REC_ASSOCIATION__UPDATE_SCHEMA			= DatatypesPackage.eINSTANCE
																		.getRecAssociation_UpdateSchema();

		EClass			REC_ELEMENT								= DatatypesPackage.eINSTANCE
																		.getRecElement();

		EReference		REC_ELEMENT__SOURCE_RELATIONSHIPS		= DatatypesPackage.eINSTANCE
																		.getRecElement_SourceRelationships();

		EReference		REC_ELEMENT__TARGET_RELATIONSHIPS		= DatatypesPackage.eINSTANCE
																		.getRecElement_TargetRelationships();

		EClass			REC_RELATIONSHIP						= DatatypesPackage.eINSTANCE
																		.getRecRelationship();

		EReference		REC_RELATIONSHIP__SOURCE				= DatatypesPackage.eINSTANCE
																		.getRecRelationship_Source();

		EReference		REC_RELATIONSHIP__TARGET				= DatatypesPackage.eINSTANCE
																		.getRecRelationship_Target();

		EClass			REC_GENERALIZATION						= DatatypesPackage.eINSTANCE
																		.getRecGeneralization();

		EClass			ASSOC_END_PROPERTIES					= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties();

		EAttribute		ASSOC_END_PROPERTIES__NAME				= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_Name();

		EAttribute		ASSOC_END_PROPERTIES__MULTIPLICITY		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_Multiplicity();

		EAttribute		ASSOC_END_PROPERTIES__INDEX_COLUMN_NAME	= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_IndexColumnName();

		EReference		ASSOC_END_PROPERTIES__FOREIGN_KEYS		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_ForeignKeys();

		EAttribute		ASSOC_END_PROPERTIES__DESCRIPTION		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_Description();

		EAttribute		ASSOC_END_PROPERTIES__FOREIGN_KEY_NAME	= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_ForeignKeyName();

		EAttribute		ASSOC_END_PROPERTIES__COMPOSITION		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_Composition();

		EAttribute		ASSOC_END_PROPERTIES__CACHE_REGION		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_CacheRegion();

		EAttribute		ASSOC_END_PROPERTIES__SET_ORDER_BY_COLUMN_NAME	= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_SetOrderByColumnName();

		EAttribute		ASSOC_END_PROPERTIES__BLOB_LENGTH		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_BlobLength();

		EAttribute		ASSOC_END_PROPERTIES__COLUMN_NAME		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_ColumnName();

		EAttribute		ASSOC_END_PROPERTIES__LAZY				= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_Lazy();

		EAttribute		ASSOC_END_PROPERTIES__LAZY_BATCH_SIZE	= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_LazyBatchSize();

		EAttribute		ASSOC_END_PROPERTIES__NOT_AUDITED		= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_NotAudited();

		EAttribute		ASSOC_END_PROPERTIES__EXCLUDED_FROM_OPTIMISTIC_LOCK	= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_ExcludedFromOptimisticLock();

		EAttribute		ASSOC_END_PROPERTIES__USED_FOR_EQUALS	= DatatypesPackage.eINSTANCE
																		.getAssocEndProperties_UsedForEquals();

		EClass			DB_FIELD_MAPPING						= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping();

		EAttribute		DB_FIELD_MAPPING__FIELD_NAME			= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_FieldName();

		EAttribute		DB_FIELD_MAPPING__COLUMN_NAME			= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_ColumnName();

		EAttribute		DB_FIELD_MAPPING__NOT_NULL				= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_NotNull();

		EAttribute		DB_FIELD_MAPPING__PRIMARY_KEY			= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_PrimaryKey();

		EAttribute		DB_FIELD_MAPPING__LENGTH				= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_Length();

		EAttribute		DB_FIELD_MAPPING__AUTO_GENERATED_SEQ_NAME	= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_AutoGeneratedSeqName();

		EAttribute		DB_FIELD_MAPPING__PRECISION				= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_Precision();

		EAttribute		DB_FIELD_MAPPING__SCALE					= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_Scale();

		EAttribute		DB_FIELD_MAPPING__VERSION				= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_Version();

		EAttribute		DB_FIELD_MAPPING__BLOB_LENGTH			= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_BlobLength();

		EAttribute		DB_FIELD_MAPPING__UNIQUE				= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_Unique();

		EAttribute		DB_FIELD_MAPPING__AUTOGENERATED			= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_Autogenerated();

		EAttribute		DB_FIELD_MAPPING__NOT_AUDITED			= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_NotAudited();

		EAttribute		DB_FIELD_MAPPING__AUDIT_ENTITY_NAME		= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_AuditEntityName();

		EAttribute		DB_FIELD_MAPPING__AUDIT_REVISION_TIMESTAMP	= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_AuditRevisionTimestamp();

		EAttribute		DB_FIELD_MAPPING__EXCLUDED_FROM_OPTIMISTIC_LOCK	= DatatypesPackage.eINSTANCE
																		.getDbFieldMapping_ExcludedFromOptimisticLock();

		EClass			FOREIGN_KEY								= DatatypesPackage.eINSTANCE
																		.getForeignKey();

		EAttribute		FOREIGN_KEY__PK_NAME					= DatatypesPackage.eINSTANCE
																		.getForeignKey_PkName();

		EAttribute		FOREIGN_KEY__COLUMN_NAME				= DatatypesPackage.eINSTANCE
																		.getForeignKey_ColumnName();

		EAttribute		FOREIGN_KEY__NOT_NULL					= DatatypesPackage.eINSTANCE
																		.getForeignKey_NotNull();

		EClass			GO_FIELD								= DatatypesPackage.eINSTANCE
																		.getGoField();

		EAttribute		GO_FIELD__READONLY						= DatatypesPackage.eINSTANCE
																		.getGoField_Readonly();

		EAttribute		GO_FIELD__DEPRECATED					= DatatypesPackage.eINSTANCE
																		.getGoField_Deprecated();

		EAttribute		GO_FIELD__USED_FOR_EQUALS				= DatatypesPackage.eINSTANCE
																		.getGoField_UsedForEquals();

		EClass			QUERY_DEFINITION						= DatatypesPackage.eINSTANCE
																		.getQueryDefinition();

		EAttribute		QUERY_DEFINITION__ITERATOR				= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_Iterator();

		EAttribute		QUERY_DEFINITION__CONDITION				= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_Condition();

		EReference		QUERY_DEFINITION__JOIN_ITERATORS		= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_JoinIterators();

		EReference		QUERY_DEFINITION__ORDERING_ITEMS		= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_OrderingItems();

		EReference		QUERY_DEFINITION__FETCH_ITEMS			= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_FetchItems();

		EAttribute		QUERY_DEFINITION__START_INDEX			= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_StartIndex();

		EAttribute		QUERY_DEFINITION__RESULT_SIZE			= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_ResultSize();

		EAttribute		QUERY_DEFINITION__GENERATE_COUNT_QUERY	= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_GenerateCountQuery();

		EAttribute		QUERY_DEFINITION__COUNT_QUERY_NAME		= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_CountQueryName();

		EAttribute		QUERY_DEFINITION__ORDERING_ENUM_NAME	= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_OrderingEnumName();

		EReference		QUERY_DEFINITION__ORDERING_PATHS		= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_OrderingPaths();

		EAttribute		QUERY_DEFINITION__ORDERING_EXPRESSION	= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_OrderingExpression();

		EAttribute		QUERY_DEFINITION__DISTINCT				= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_Distinct();

		EAttribute		QUERY_DEFINITION__JOIN_TODO_LIST		= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_JoinTodoList();

		EAttribute		QUERY_DEFINITION__QUERY_TODO_ITERATOR	= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_QueryTodoIterator();

		EAttribute		QUERY_DEFINITION__TODO_LIST_CRITERIA	= DatatypesPackage.eINSTANCE
																		.getQueryDefinition_TodoListCriteria();

		EClass			QUERIES									= DatatypesPackage.eINSTANCE
																		.getQueries();

		EReference		QUERIES__QUERIES						= DatatypesPackage.eINSTANCE
																		.getQueries_Queries();

		EClass			QUERY_JOIN_ITERATOR						= DatatypesPackage.eINSTANCE
																		.getQueryJoinIterator();

		EAttribute		QUERY_JOIN_ITERATOR__NAME				= DatatypesPackage.eINSTANCE
																		.getQueryJoinIterator_Name();

		EAttribute		QUERY_JOIN_ITERATOR__TYPE				= DatatypesPackage.eINSTANCE
																		.getQueryJoinIterator_Type();

		EAttribute		QUERY_JOIN_ITERATOR__PATH				= DatatypesPackage.eINSTANCE
																		.getQueryJoinIterator_Path();

		EAttribute		QUERY_JOIN_ITERATOR__CONDITION			= DatatypesPackage.eINSTANCE
																		.getQueryJoinIterator_Condition();

		EAttribute		QUERY_JOIN_ITERATOR__JOIN_TYPE			= DatatypesPackage.eINSTANCE
																		.getQueryJoinIterator_JoinType();

		EClass			QUERY_ORDERING_ITEM						= DatatypesPackage.eINSTANCE
																		.getQueryOrderingItem();

		EAttribute		QUERY_ORDERING_ITEM__PATH				= DatatypesPackage.eINSTANCE
																		.getQueryOrderingItem_Path();

		EAttribute		QUERY_ORDERING_ITEM__DESC				= DatatypesPackage.eINSTANCE
																		.getQueryOrderingItem_Desc();

		EAttribute		QUERY_ORDERING_ITEM__NULLS_ORDERING		= DatatypesPackage.eINSTANCE
																		.getQueryOrderingItem_NullsOrdering();

		EClass			DB_INDEX								= DatatypesPackage.eINSTANCE
																		.getDbIndex();

		EAttribute		DB_INDEX__NAME							= DatatypesPackage.eINSTANCE
																		.getDbIndex_Name();

		EReference		DB_INDEX__COLUMNS						= DatatypesPackage.eINSTANCE
																		.getDbIndex_Columns();

		EAttribute		DB_INDEX__UNIQUE						= DatatypesPackage.eINSTANCE
																		.getDbIndex_Unique();

		EClass			DB_INDEX_COLUMN							= DatatypesPackage.eINSTANCE
																		.getDbIndexColumn();

		EAttribute		DB_INDEX_COLUMN__NAME					= DatatypesPackage.eINSTANCE
																		.getDbIndexColumn_Name();

		EAttribute		DB_INDEX_COLUMN__DESC					= DatatypesPackage.eINSTANCE
																		.getDbIndexColumn_Desc();

		EClass			QUERY_FETCH_ITEM						= DatatypesPackage.eINSTANCE
																		.getQueryFetchItem();

		EAttribute		QUERY_FETCH_ITEM__ITERATOR				= DatatypesPackage.eINSTANCE
																		.getQueryFetchItem_Iterator();

		EAttribute		QUERY_FETCH_ITEM__PATH					= DatatypesPackage.eINSTANCE
																		.getQueryFetchItem_Path();

		EClass			CACHE_REGION							= DatatypesPackage.eINSTANCE
																		.getCacheRegion();

		EAttribute		CACHE_REGION__MAX_ELEMENTS_IN_MEMORY	= DatatypesPackage.eINSTANCE
																		.getCacheRegion_MaxElementsInMemory();

		EAttribute		CACHE_REGION__ETERNAL					= DatatypesPackage.eINSTANCE
																		.getCacheRegion_Eternal();

		EAttribute		CACHE_REGION__TIME_TO_IDLE_SECONDS		= DatatypesPackage.eINSTANCE
																		.getCacheRegion_TimeToIdleSeconds();

		EAttribute		CACHE_REGION__TIME_TO_LIVE_SECONDS		= DatatypesPackage.eINSTANCE
																		.getCacheRegion_TimeToLiveSeconds();

		EAttribute		CACHE_REGION__OVERFLOW_TO_DISK			= DatatypesPackage.eINSTANCE
																		.getCacheRegion_OverflowToDisk();

		EAttribute		CACHE_REGION__DISK_PERSISTENT			= DatatypesPackage.eINSTANCE
																		.getCacheRegion_DiskPersistent();

		EAttribute		CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS	= DatatypesPackage.eINSTANCE
																		.getCacheRegion_DiskExpiryThreadIntervalSeconds();

		EAttribute		CACHE_REGION__MAX_ELEMENTS_ON_DISK		= DatatypesPackage.eINSTANCE
																		.getCacheRegion_MaxElementsOnDisk();

		EAttribute		CACHE_REGION__MEMORY_STORE_EVICTION_POLICY	= DatatypesPackage.eINSTANCE
																		.getCacheRegion_MemoryStoreEvictionPolicy();

		EAttribute		CACHE_REGION__DB_JNDI_NAME				= DatatypesPackage.eINSTANCE
																		.getCacheRegion_DbJndiName();

		EClass			CACHE_REGIONS							= DatatypesPackage.eINSTANCE
																		.getCacheRegions();

		EReference		CACHE_REGIONS__CACHE_REGIONS			= DatatypesPackage.eINSTANCE
																		.getCacheRegions_CacheRegions();

		EClass			GO_ENUM_CONSTANT						= DatatypesPackage.eINSTANCE
																		.getGoEnumConstant();

		EAttribute		GO_ENUM_CONSTANT__NAME					= DatatypesPackage.eINSTANCE
																		.getGoEnumConstant_Name();

		EAttribute		GO_ENUM_CONSTANT__DESCRIPTION			= DatatypesPackage.eINSTANCE
																		.getGoEnumConstant_Description();

		EClass			GO_ENUM_TYPE							= DatatypesPackage.eINSTANCE
																		.getGoEnumType();

		EReference		GO_ENUM_TYPE__CONSTANTS					= DatatypesPackage.eINSTANCE
																		.getGoEnumType_Constants();

		EAttribute		GO_ENUM_TYPE__DEPRECATED				= DatatypesPackage.eINSTANCE
																		.getGoEnumType_Deprecated();

		EClass			REC_FIELD								= DatatypesPackage.eINSTANCE
																		.getRecField();

		EClass			GO_XML_MAPPING							= DatatypesPackage.eINSTANCE
																		.getGoXmlMapping();

		EAttribute		GO_XML_MAPPING__XML_XSD_TYPE			= DatatypesPackage.eINSTANCE
																		.getGoXmlMapping_XmlXsdType();

		EAttribute		GO_XML_MAPPING__XML_NODE_NAME			= DatatypesPackage.eINSTANCE
																		.getGoXmlMapping_XmlNodeName();

		EAttribute		GO_XML_MAPPING__XML_NAMESPACE			= DatatypesPackage.eINSTANCE
																		.getGoXmlMapping_XmlNamespace();

		EAttribute		GO_XML_MAPPING__XML_NILLABLE			= DatatypesPackage.eINSTANCE
																		.getGoXmlMapping_XmlNillable();

		EClass			GO_FIELD_XML_MAPPING					= DatatypesPackage.eINSTANCE
																		.getGoFieldXmlMapping();

		EAttribute		GO_FIELD_XML_MAPPING__XML_ATTRIBUTE		= DatatypesPackage.eINSTANCE
																		.getGoFieldXmlMapping_XmlAttribute();

		EAttribute		GO_FIELD_XML_MAPPING__XML_OPTIONAL		= DatatypesPackage.eINSTANCE
																		.getGoFieldXmlMapping_XmlOptional();

		EAttribute		GO_FIELD_XML_MAPPING__XML_SIMPLE_CONTENT	= DatatypesPackage.eINSTANCE
																		.getGoFieldXmlMapping_XmlSimpleContent();

		EAttribute		GO_FIELD_XML_MAPPING__XML_TRANSIENT		= DatatypesPackage.eINSTANCE
																		.getGoFieldXmlMapping_XmlTransient();

		EClass			QUERY_ORDERING_PATH						= DatatypesPackage.eINSTANCE
																		.getQueryOrderingPath();

		EAttribute		QUERY_ORDERING_PATH__PATH				= DatatypesPackage.eINSTANCE
																		.getQueryOrderingPath_Path();

		EAttribute		QUERY_ORDERING_PATH__DESC				= DatatypesPackage.eINSTANCE
																		.getQueryOrderingPath_Desc();

		EAttribute		QUERY_ORDERING_PATH__ENUM_CONSTANT		= DatatypesPackage.eINSTANCE
																		.getQueryOrderingPath_EnumConstant();

		EAttribute		QUERY_ORDERING_PATH__NULLS_ORDERING		= DatatypesPackage.eINSTANCE
																		.getQueryOrderingPath_NullsOrdering();

		EClass			ABSTRACT_QUERY_DEFINITION				= DatatypesPackage.eINSTANCE
																		.getAbstractQueryDefinition();

		EAttribute		ABSTRACT_QUERY_DEFINITION__RETURN_TYPE	= DatatypesPackage.eINSTANCE
																		.getAbstractQueryDefinition_ReturnType();

		EAttribute		ABSTRACT_QUERY_DEFINITION__SINGLE_VALUE	= DatatypesPackage.eINSTANCE
																		.getAbstractQueryDefinition_SingleValue();

		EReference		ABSTRACT_QUERY_DEFINITION__PARAMETERS	= DatatypesPackage.eINSTANCE
																		.getAbstractQueryDefinition_Parameters();

		EClass			NATIVE_QUERY_DEFINITION					= DatatypesPackage.eINSTANCE
																		.getNativeQueryDefinition();

		EAttribute		NATIVE_QUERY_DEFINITION__DB_JNDI_NAME	= DatatypesPackage.eINSTANCE
																		.getNativeQueryDefinition_DbJndiName();

		EAttribute		NATIVE_QUERY_DEFINITION__MAPPINGS		= DatatypesPackage.eINSTANCE
																		.getNativeQueryDefinition_Mappings();

		EAttribute		NATIVE_QUERY_DEFINITION__QUERY			= DatatypesPackage.eINSTANCE
																		.getNativeQueryDefinition_Query();

		EEnum			ASSOC_END_MULTIPLICITY					= DatatypesPackage.eINSTANCE
																		.getAssocEndMultiplicity();

		EEnum			JOIN_TYPE								= DatatypesPackage.eINSTANCE
																		.getJoinType();

		EEnum			MEMORY_STORE_EVICTION_POLICY_TYPE		= DatatypesPackage.eINSTANCE
																		.getMemoryStoreEvictionPolicyType();

		EEnum			INHERITANCE_MAPPING_TYPE				= DatatypesPackage.eINSTANCE
																		.getInheritanceMappingType();

		EEnum			QUERY_NULLS_ORDERING					= DatatypesPackage.eINSTANCE
																		.getQueryNullsOrdering();

	}

}

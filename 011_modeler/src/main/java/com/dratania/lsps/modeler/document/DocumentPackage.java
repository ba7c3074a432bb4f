/*
 * EMF package metadata for the document model: namespace name, URI and prefix, the singleton
 * instance, integer IDs for each classifier and for each feature within a class, and accessors
 * that return the matching EClass, EAttribute, EReference, EEnum and EDataType objects. The int
 * IDs must stay in step with what DocumentPackageImpl builds, and the nested Literals interface
 * caches the metadata objects read from eINSTANCE.
 */
package com.dratania.lsps.modeler.document;

import com.dratania.lsps.modeler.document.impl.DocumentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DocumentPackage extends EPackage {

	public static final String eNAME = "document";
	public static final String eNS_URI = "http:///com/dratania/lsps/modeler/document.ecore";
	public static final String eNS_PREFIX = "com.dratania.lsps.modeler.document";
	/**
	 * Assigned by DocumentPackageImpl.init() when this interface is initialized; every Literals
	 * field reads this instance.
	 */
	DocumentPackage eINSTANCE = DocumentPackageImpl.init();
	/**
	 * Classifier IDs run from 0 to 7, covering the five classes, the TypeOfDocument enum and the
	 * Map and Set data types.
	 */
	public static final int DOCUMENT = 0;
	/**
	 * IDs 0 to 4 carry the same numbers in DocDefinition, but DocumentVariable inserts PUBLIC at 4
	 * and shifts DISABLED to 5, so this leading block differs between classes.
	 */
	public static final int DOCUMENT__METADATA = 0;
	public static final int DOCUMENT__STATUS = 1;
	public static final int DOCUMENT__NAME = 2;
	public static final int DOCUMENT__DESCRIPTION = 3;
	public static final int DOCUMENT__DISABLED = 4;
	/**
	 * IDs 5 to 20 follow the order of the getDocument_* accessors and the Literals entries, not
	 * the getter order in Document; for example, TYPE 8 comes before FORM 9.
	 */
	public static final int DOCUMENT__TITLE = 5;
	public static final int DOCUMENT__DATA = 6;
	public static final int DOCUMENT__ITERATOR = 7;
	public static final int DOCUMENT__TYPE = 8;
	public static final int DOCUMENT__FORM = 9;
	public static final int DOCUMENT__CREATE_RIGHTS = 10;
	public static final int DOCUMENT__QUERY_FORM = 11;
	public static final int DOCUMENT__QUERY_EXPRESSION = 12;
	public static final int DOCUMENT__VARIABLES = 13;
	public static final int DOCUMENT__DELETE_RIGHTS = 14;
	public static final int DOCUMENT__DETAIL_ACCESS_RIGHTS = 15;
	public static final int DOCUMENT__LIST_ACCESS_RIGHTS = 16;
	public static final int DOCUMENT__LIST_DETAIL_FORM = 17;
	public static final int DOCUMENT__ACTION = 18;
	public static final int DOCUMENT__PARAMETERS = 19;
	public static final int DOCUMENT__SIMPLE_ACCESS_RIGHTS = 20;
	/**
	 * One past the highest ID: IDs 0 to 20 give 21 features, so adding a Document feature means
	 * raising this count.
	 */
	public static final int DOCUMENT_FEATURE_COUNT = 21;
	/**
	 * Documents numbers only its three own features from 0, without the metadata, status and name
	 * block.
	 */
	public static final int DOCUMENTS = 1;
	public static final int DOCUMENTS__DOCUMENTS = 0;
	public static final int DOCUMENTS__NEW_UI = 1;
	public static final int DOCUMENTS__DOCS = 2;
	public static final int DOCUMENTS_FEATURE_COUNT = 3;
	public static final int ACCESS_RIGHT = 2;
	public static final int ACCESS_RIGHT__DOCUMENT = 0;
	public static final int ACCESS_RIGHT__PERFORMERS = 1;
	public static final int ACCESS_RIGHT__QUERY_EXPRESSION = 2;
	public static final int ACCESS_RIGHT_FEATURE_COUNT = 3;
	/**
	 * DocumentVariable's IDs 0 to 9 come before DOCUMENT at 10, its only feature with a
	 * getDocumentVariable_* accessor below; the count is 11.
	 */
	public static final int DOCUMENT_VARIABLE = 3;
	public static final int DOCUMENT_VARIABLE__METADATA = 0;
	public static final int DOCUMENT_VARIABLE__STATUS = 1;
	public static final int DOCUMENT_VARIABLE__NAME = 2;
	public static final int DOCUMENT_VARIABLE__DESCRIPTION = 3;
	public static final int DOCUMENT_VARIABLE__PUBLIC = 4;
	public static final int DOCUMENT_VARIABLE__DISABLED = 5;
	public static final int DOCUMENT_VARIABLE__VARIABLE_TYPE = 6;
	public static final int DOCUMENT_VARIABLE__INITIAL_VALUE_EXPRESSION = 7;
	public static final int DOCUMENT_VARIABLE__READONLY = 8;
	public static final int DOCUMENT_VARIABLE__MONITORING = 9;
	public static final int DOCUMENT_VARIABLE__DOCUMENT = 10;
	public static final int DOCUMENT_VARIABLE_FEATURE_COUNT = 11;
	/**
	 * The shared block 0 to 4 comes first, then title, UI definition, parameters, access rights
	 * and navigation at 5 to 9, for 10 in all.
	 */
	public static final int DOC_DEFINITION = 4;
	public static final int DOC_DEFINITION__METADATA = 0;
	public static final int DOC_DEFINITION__STATUS = 1;
	public static final int DOC_DEFINITION__NAME = 2;
	public static final int DOC_DEFINITION__DESCRIPTION = 3;
	public static final int DOC_DEFINITION__DISABLED = 4;
	public static final int DOC_DEFINITION__TITLE = 5;
	public static final int DOC_DEFINITION__UI_DEFINITION = 6;
	public static final int DOC_DEFINITION__PARAMETERS = 7;
	public static final int DOC_DEFINITION__ACCESS_RIGHTS = 8;
	public static final int DOC_DEFINITION__NAVIGATION = 9;
	public static final int DOC_DEFINITION_FEATURE_COUNT = 10;
	/**
	 * These IDs belong to classifiers without features: getTypeOfDocument returns an EEnum, and
	 * getMap and getSet return EDataTypes.
	 */
	public static final int TYPE_OF_DOCUMENT = 5;
	public static final int MAP = 6;
	public static final int SET = 7;

	/**
	 * Variables, DetailAccessRights and Parameters are EReferences; the other Document features
	 * listed here are EAttributes.
	 */
	EClass getDocument();
	EAttribute getDocument_Title();
	EAttribute getDocument_Data();
	EAttribute getDocument_Iterator();
	EAttribute getDocument_Type();
	EAttribute getDocument_Form();
	EAttribute getDocument_CreateRights();
	EAttribute getDocument_QueryForm();
	EAttribute getDocument_QueryExpression();
	EReference getDocument_Variables();
	EAttribute getDocument_DeleteRights();
	EReference getDocument_DetailAccessRights();
	EAttribute getDocument_ListAccessRights();
	EAttribute getDocument_ListDetailForm();
	EAttribute getDocument_Action();
	EReference getDocument_Parameters();
	EAttribute getDocument_SimpleAccessRights();
	/**
	 * Documents has two references, Documents and Docs, and one attribute, NewUI; its getEnabled*
	 * methods have no metadata entry.
	 */
	EClass getDocuments();
	EReference getDocuments_Documents();
	EAttribute getDocuments_NewUI();
	EReference getDocuments_Docs();
	EClass getAccessRight();
	EReference getAccessRight_Document();
	EAttribute getAccessRight_Performers();
	EAttribute getAccessRight_QueryExpression();
	EClass getDocumentVariable();
	EReference getDocumentVariable_Document();
	EClass getDocDefinition();
	EAttribute getDocDefinition_Title();
	EAttribute getDocDefinition_UIDefinition();
	EReference getDocDefinition_Parameters();
	EAttribute getDocDefinition_AccessRights();
	EAttribute getDocDefinition_Navigation();
	EEnum getTypeOfDocument();
	EDataType getMap();
	EDataType getSet();
	DocumentFactory getDocumentFactory();

	/**
	 * Each field is filled by a call on eINSTANCE the first time Literals is touched, so callers
	 * can write Literals.X instead of calling the accessor.
	 */
	interface Literals {
		/**
		 * Only a class's own features get a literal; the shared IDs 0 to 4 and the feature counts
		 * exist only as int constants.
		 */
		EClass DOCUMENT = DocumentPackage.eINSTANCE.getDocument();
		EAttribute DOCUMENT__TITLE = DocumentPackage.eINSTANCE.getDocument_Title();
		EAttribute DOCUMENT__DATA = DocumentPackage.eINSTANCE.getDocument_Data();
		EAttribute DOCUMENT__ITERATOR = DocumentPackage.eINSTANCE.getDocument_Iterator();
		EAttribute DOCUMENT__TYPE = DocumentPackage.eINSTANCE.getDocument_Type();
		EAttribute DOCUMENT__FORM = DocumentPackage.eINSTANCE.getDocument_Form();
		EAttribute DOCUMENT__CREATE_RIGHTS = DocumentPackage.eINSTANCE.getDocument_CreateRights();
		EAttribute DOCUMENT__QUERY_FORM = DocumentPackage.eINSTANCE.getDocument_QueryForm();
		EAttribute DOCUMENT__QUERY_EXPRESSION = DocumentPackage.eINSTANCE.getDocument_QueryExpression();
		EReference DOCUMENT__VARIABLES = DocumentPackage.eINSTANCE.getDocument_Variables();
		EAttribute DOCUMENT__DELETE_RIGHTS = DocumentPackage.eINSTANCE.getDocument_DeleteRights();
		EReference DOCUMENT__DETAIL_ACCESS_RIGHTS = DocumentPackage.eINSTANCE.getDocument_DetailAccessRights();
		EAttribute DOCUMENT__LIST_ACCESS_RIGHTS = DocumentPackage.eINSTANCE.getDocument_ListAccessRights();
		EAttribute DOCUMENT__LIST_DETAIL_FORM = DocumentPackage.eINSTANCE.getDocument_ListDetailForm();
		EAttribute DOCUMENT__ACTION = DocumentPackage.eINSTANCE.getDocument_Action();
		EReference DOCUMENT__PARAMETERS = DocumentPackage.eINSTANCE.getDocument_Parameters();
		EAttribute DOCUMENT__SIMPLE_ACCESS_RIGHTS = DocumentPackage.eINSTANCE.getDocument_SimpleAccessRights();
		EClass DOCUMENTS = DocumentPackage.eINSTANCE.getDocuments();
		EReference DOCUMENTS__DOCUMENTS = DocumentPackage.eINSTANCE.getDocuments_Documents();
		EAttribute DOCUMENTS__NEW_UI = DocumentPackage.eINSTANCE.getDocuments_NewUI();
		EReference DOCUMENTS__DOCS = DocumentPackage.eINSTANCE.getDocuments_Docs();
		EClass ACCESS_RIGHT = DocumentPackage.eINSTANCE.getAccessRight();
		EReference ACCESS_RIGHT__DOCUMENT = DocumentPackage.eINSTANCE.getAccessRight_Document();
		EAttribute ACCESS_RIGHT__PERFORMERS = DocumentPackage.eINSTANCE.getAccessRight_Performers();
		EAttribute ACCESS_RIGHT__QUERY_EXPRESSION = DocumentPackage.eINSTANCE.getAccessRight_QueryExpression();
		EClass DOCUMENT_VARIABLE = DocumentPackage.eINSTANCE.getDocumentVariable();
		EReference DOCUMENT_VARIABLE__DOCUMENT = DocumentPackage.eINSTANCE.getDocumentVariable_Document();
		EClass DOC_DEFINITION = DocumentPackage.eINSTANCE.getDocDefinition();
		EAttribute DOC_DEFINITION__TITLE = DocumentPackage.eINSTANCE.getDocDefinition_Title();
		EAttribute DOC_DEFINITION__UI_DEFINITION = DocumentPackage.eINSTANCE.getDocDefinition_UIDefinition();
		EReference DOC_DEFINITION__PARAMETERS = DocumentPackage.eINSTANCE.getDocDefinition_Parameters();
		EAttribute DOC_DEFINITION__ACCESS_RIGHTS = DocumentPackage.eINSTANCE.getDocDefinition_AccessRights();
		EAttribute DOC_DEFINITION__NAVIGATION = DocumentPackage.eINSTANCE.getDocDefinition_Navigation();
		EEnum TYPE_OF_DOCUMENT = DocumentPackage.eINSTANCE.getTypeOfDocument();
		EDataType MAP = DocumentPackage.eINSTANCE.getMap();
		EDataType SET = DocumentPackage.eINSTANCE.getSet();
	}
}

package com.dratania.lsps.modeler.common;

import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.common.CommonFactory
 * @model kind="package"
 * @generated
 */
public interface CommonPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "common";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/common.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dratania.lsps.modeler.common";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	CommonPackage eINSTANCE = CommonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.NamedElementImpl <em>Named Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.NamedElementImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getNamedElement()
	 * @generated
	 */
	int NAMED_ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT__METADATA = 0;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT__STATUS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT__NAME = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT__DESCRIPTION = 3;

	/**
	 * The number of structural features of the '<em>Named Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.SearchableElementImpl <em>Searchable Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.SearchableElementImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getSearchableElement()
	 * @generated
	 */
	int SEARCHABLE_ELEMENT = 1;

	/**
	 * The number of structural features of the '<em>Searchable Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SEARCHABLE_ELEMENT_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.MetadataImpl <em>Metadata</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.MetadataImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getMetadata()
	 * @generated
	 */
	int METADATA = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METADATA__NAME = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METADATA__VALUE = 1;

	/**
	 * The number of structural features of the '<em>Metadata</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METADATA_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.MetadataAwareImpl <em>Metadata Aware</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.MetadataAwareImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getMetadataAware()
	 * @generated
	 */
	int METADATA_AWARE = 3;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METADATA_AWARE__METADATA = 0;

	/**
	 * The number of structural features of the '<em>Metadata Aware</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METADATA_AWARE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.VisibleElementImpl <em>Visible Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.VisibleElementImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getVisibleElement()
	 * @generated
	 */
	int VISIBLE_ELEMENT = 4;

	/**
	 * The feature id for the '<em><b>Public</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VISIBLE_ELEMENT__PUBLIC = 0;

	/**
	 * The number of structural features of the '<em>Visible Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VISIBLE_ELEMENT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.StatusAwareImpl <em>Status Aware</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.StatusAwareImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getStatusAware()
	 * @generated
	 */
	int STATUS_AWARE = 5;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STATUS_AWARE__STATUS = 0;

	/**
	 * The number of structural features of the '<em>Status Aware</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STATUS_AWARE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.ChangeTypeAwareImpl <em>Change Type Aware</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.ChangeTypeAwareImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getChangeTypeAware()
	 * @generated
	 */
	int CHANGE_TYPE_AWARE = 6;

	/**
	 * The number of structural features of the '<em>Change Type Aware</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHANGE_TYPE_AWARE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.impl.DisablingAwareImpl <em>Disabling Aware</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.impl.DisablingAwareImpl
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getDisablingAware()
	 * @generated
	 */
	int DISABLING_AWARE = 7;

	/**
	 * The feature id for the '<em><b>Disabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DISABLING_AWARE__DISABLED = 0;

	/**
	 * The number of structural features of the '<em>Disabling Aware</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DISABLING_AWARE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.common.Relationship <em>Relationship</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dratania.lsps.modeler.common.Relationship
	 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getRelationship()
	 * @generated
	 */
	int RELATIONSHIP = 8;

	/**
	 * The number of structural features of the '<em>Relationship</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_FEATURE_COUNT = 0;


	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Named Element</em>'.
	 * @see com.dratania.lsps.modeler.common.NamedElement
	 * @generated
	 */
	EClass getNamedElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.NamedElement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dratania.lsps.modeler.common.NamedElement#getName()
	 * @see #getNamedElement()
	 * @generated
	 */
	EAttribute getNamedElement_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.NamedElement#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.dratania.lsps.modeler.common.NamedElement#getDescription()
	 * @see #getNamedElement()
	 * @generated
	 */
	EAttribute getNamedElement_Description();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Searchable Element</em>'.
	 * @see com.dratania.lsps.modeler.common.SearchableElement
	 * @generated
	 */
	EClass getSearchableElement();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.Metadata <em>Metadata</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Metadata</em>'.
	 * @see com.dratania.lsps.modeler.common.Metadata
	 * @generated
	 */
	EClass getMetadata();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.Metadata#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dratania.lsps.modeler.common.Metadata#getName()
	 * @see #getMetadata()
	 * @generated
	 */
	EAttribute getMetadata_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.Metadata#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dratania.lsps.modeler.common.Metadata#getValue()
	 * @see #getMetadata()
	 * @generated
	 */
	EAttribute getMetadata_Value();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Metadata Aware</em>'.
	 * @see com.dratania.lsps.modeler.common.MetadataAware
	 * @generated
	 */
	EClass getMetadataAware();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.common.MetadataAware#getMetadata <em>Metadata</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Metadata</em>'.
	 * @see com.dratania.lsps.modeler.common.MetadataAware#getMetadata()
	 * @see #getMetadataAware()
	 * @generated
	 */
	EReference getMetadataAware_Metadata();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Visible Element</em>'.
	 * @see com.dratania.lsps.modeler.common.VisibleElement
	 * @generated
	 */
	EClass getVisibleElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.VisibleElement#isPublic <em>Public</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Public</em>'.
	 * @see com.dratania.lsps.modeler.common.VisibleElement#isPublic()
	 * @see #getVisibleElement()
	 * @generated
	 */
	EAttribute getVisibleElement_Public();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Status Aware</em>'.
	 * @see com.dratania.lsps.modeler.common.StatusAware
	 * @generated
	 */
	EClass getStatusAware();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.StatusAware#getStatus <em>Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.dratania.lsps.modeler.common.StatusAware#getStatus()
	 * @see #getStatusAware()
	 * @generated
	 */
	EAttribute getStatusAware_Status();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.ChangeTypeAware <em>Change Type Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Change Type Aware</em>'.
	 * @see com.dratania.lsps.modeler.common.ChangeTypeAware
	 * @generated
	 */
	EClass getChangeTypeAware();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Disabling Aware</em>'.
	 * @see com.dratania.lsps.modeler.common.DisablingAware
	 * @generated
	 */
	EClass getDisablingAware();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.common.DisablingAware#isDisabled <em>Disabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Disabled</em>'.
	 * @see com.dratania.lsps.modeler.common.DisablingAware#isDisabled()
	 * @see #getDisablingAware()
	 * @generated
	 */
	EAttribute getDisablingAware_Disabled();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.common.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Relationship</em>'.
	 * @see com.dratania.lsps.modeler.common.Relationship
	 * @generated
	 */
	EClass getRelationship();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	CommonFactory getCommonFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.NamedElementImpl <em>Named Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.NamedElementImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getNamedElement()
		 * @generated
		 */
		EClass NAMED_ELEMENT = eINSTANCE.getNamedElement();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NAMED_ELEMENT__NAME = eINSTANCE.getNamedElement_Name();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NAMED_ELEMENT__DESCRIPTION = eINSTANCE.getNamedElement_Description();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.SearchableElementImpl <em>Searchable Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.SearchableElementImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getSearchableElement()
		 * @generated
		 */
		EClass SEARCHABLE_ELEMENT = eINSTANCE.getSearchableElement();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.MetadataImpl <em>Metadata</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.MetadataImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getMetadata()
		 * @generated
		 */
		EClass METADATA = eINSTANCE.getMetadata();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute METADATA__NAME = eINSTANCE.getMetadata_Name();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute METADATA__VALUE = eINSTANCE.getMetadata_Value();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.MetadataAwareImpl <em>Metadata Aware</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.MetadataAwareImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getMetadataAware()
		 * @generated
		 */
		EClass METADATA_AWARE = eINSTANCE.getMetadataAware();

		/**
		 * The meta object literal for the '<em><b>Metadata</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference METADATA_AWARE__METADATA = eINSTANCE.getMetadataAware_Metadata();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.VisibleElementImpl <em>Visible Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.VisibleElementImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getVisibleElement()
		 * @generated
		 */
		EClass VISIBLE_ELEMENT = eINSTANCE.getVisibleElement();

		/**
		 * The meta object literal for the '<em><b>Public</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VISIBLE_ELEMENT__PUBLIC = eINSTANCE.getVisibleElement_Public();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.StatusAwareImpl <em>Status Aware</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.StatusAwareImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getStatusAware()
		 * @generated
		 */
		EClass STATUS_AWARE = eINSTANCE.getStatusAware();

		/**
		 * The meta object literal for the '<em><b>Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STATUS_AWARE__STATUS = eINSTANCE.getStatusAware_Status();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.ChangeTypeAwareImpl <em>Change Type Aware</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.ChangeTypeAwareImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getChangeTypeAware()
		 * @generated
		 */
		EClass CHANGE_TYPE_AWARE = eINSTANCE.getChangeTypeAware();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.impl.DisablingAwareImpl <em>Disabling Aware</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.impl.DisablingAwareImpl
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getDisablingAware()
		 * @generated
		 */
		EClass DISABLING_AWARE = eINSTANCE.getDisablingAware();

		/**
		 * The meta object literal for the '<em><b>Disabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DISABLING_AWARE__DISABLED = eINSTANCE.getDisablingAware_Disabled();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.common.Relationship <em>Relationship</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.common.Relationship
		 * @see com.dratania.lsps.modeler.common.impl.CommonPackageImpl#getRelationship()
		 * @generated
		 */
		EClass RELATIONSHIP = eINSTANCE.getRelationship();

	}

} //CommonPackage

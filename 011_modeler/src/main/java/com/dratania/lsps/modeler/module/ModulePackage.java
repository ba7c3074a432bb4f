package com.dratania.lsps.modeler.module;

import com.dratania.lsps.modeler.module.impl.ModulePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.module.ModuleFactory
 * @model kind="package"
 * @generated
 */
public interface ModulePackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	String eNAME = "module";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/module.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dratania.lsps.modeler.module";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModulePackage eINSTANCE = ModulePackageImpl.init();

	/**
	 * The meta object id for the
	 * '{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl
	 * <em>Module Description</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl
	 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getModuleDescription()
	 * @generated
	 */
	int MODULE_DESCRIPTION = 0;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	int MODULE_DESCRIPTION__VERSION = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_DESCRIPTION__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Module Imports</b></em>' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_DESCRIPTION__MODULE_IMPORTS = 2;

	/**
	 * The feature id for the '<em><b>Main</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_DESCRIPTION__MAIN = 3;

	/**
	 * The feature id for the '<em><b>Terminate Condition</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_DESCRIPTION__TERMINATE_CONDITION = 4;

	/**
	 * The feature id for the '<em><b>Create Process Log</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_DESCRIPTION__CREATE_PROCESS_LOG = 5;

	/**
	 * The number of structural features of the '<em>Module Description</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_DESCRIPTION_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the
	 * '{@link com.dratania.lsps.modeler.module.impl.ModuleImportImpl
	 * <em>Module Import</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.dratania.lsps.modeler.module.impl.ModuleImportImpl
	 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getModuleImport()
	 * @generated
	 */
	int MODULE_IMPORT = 1;

	/**
	 * The feature id for the '<em><b>Module Name</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_IMPORT__MODULE_NAME = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_IMPORT__DESCRIPTION = 1;

	/**
	 * The number of structural features of the '<em>Module Import</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MODULE_IMPORT_FEATURE_COUNT = 2;
	
	
	/**
	 * The meta object id for the
	 * '{@link com.dratania.lsps.modeler.module.impl.LibraryRefImpl
	 * <em>Library Ref</em>}' class. 
	 * @see com.dratania.lsps.modeler.module.impl.LibraryRefImpl
	 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getLibraryRef()
	 * @generated
	 */
	int LIBRARY_REF = 2;

	/**
	 * The feature id for the '<em><b>Location</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LIBRARY_REF__LOCATION = 0;

	/**
	 * The feature id for the '<em><b>Variable</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LIBRARY_REF__VARIABLE = 1;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LIBRARY_REF__TYPE = 2;

	/**
	 * The feature id for the '<em><b>Format</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LIBRARY_REF__FORMAT = 3;
	
	/**
	 * The number of structural features of the '<em>Library Ref</em>'
	 * class.
	 * @generated
	 * @ordered
	 */
	int LIBRARY_REF_FEATURE_COUNT = 4;
	

	/**
	 * The meta object id for the
	 * '{@link com.dratania.lsps.modeler.module.impl.ProjectDescriptionImpl
	 * <em>Project Description</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.dratania.lsps.modeler.module.impl.ProjectDescriptionImpl
	 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getProjectDescription()
	 * @generated
	 */
	int PROJECT_DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Libraries</b></em>' feature
	 * @generated
	 * @ordered
	 */
	int PROJECT_DESCRIPTION__LIBRARIES = 0;
	
	/**
	 * The number of structural features of the '<em>Project Description</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_DESCRIPTION_FEATURE_COUNT = 1;
	
	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.module.LibraryRefType
	 * <em>Library Ref Type</em>}' enum.
	 * 
	 * @see com.dratania.lsps.modeler.module.LibraryRefType
	 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getLibraryRefType()
	 * @generated
	 */
	int LIBRARY_REF_TYPE = 4;
	

	/**
	 * Returns the meta object for class
	 * '{@link com.dratania.lsps.modeler.module.ModuleDescription
	 * <em>Module Description</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Module Description</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription
	 * @generated
	 */
	EClass getModuleDescription();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dratania.lsps.modeler.module.ModuleDescription#getVersion
	 * <em>Version</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#getVersion()
	 * @see #getModuleDescription()
	 * @generated
	 */
	EAttribute getModuleDescription_Version();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dratania.lsps.modeler.module.ModuleDescription#getDescription
	 * <em>Description</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#getDescription()
	 * @see #getModuleDescription()
	 * @generated
	 */
	EAttribute getModuleDescription_Description();

	/**
	 * Returns the meta object for the reference list
	 * '{@link com.dratania.lsps.modeler.module.ModuleDescription#getModuleImports
	 * <em>Module Imports</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the containment reference list
	 * '<em>Module Imports</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#getModuleImports()
	 * @see #getModuleDescription()
	 * @generated
	 */
	EReference getModuleDescription_ModuleImports();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.module.ModuleDescription#isMain <em>Main</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Main</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#isMain()
	 * @see #getModuleDescription()
	 * @generated
	 */
	EAttribute getModuleDescription_Main();
	
	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dratania.lsps.modeler.module.ModuleDescription#getTerminateCondition
	 * <em>Terminate Condition</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Terminate Condition</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#getTerminateCondition()
	 * @see #getModuleDescription()
	 * @generated
	 */
	EAttribute getModuleDescription_TerminateCondition();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dratania.lsps.modeler.module.ModuleDescription#isCreateProcessLog
	 * <em>Create Process Log</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Create Process Log</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#isCreateProcessLog()
	 * @see #getModuleDescription()
	 * @generated
	 */
	EAttribute getModuleDescription_CreateProcessLog();

	/**
	 * Returns the meta object for class
	 * '{@link com.dratania.lsps.modeler.module.ModuleImport
	 * <em>Module Import</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Module Import</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleImport
	 * @generated
	 */
	EClass getModuleImport();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dratania.lsps.modeler.module.ModuleImport#getModuleName
	 * <em>Module Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Module Name</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleImport#getModuleName()
	 * @see #getModuleImport()
	 * @generated
	 */
	EAttribute getModuleImport_ModuleName();

	/**
	 * Returns the meta object for the attribute
	 * '{@link com.dratania.lsps.modeler.module.ModuleImport#getDescription
	 * <em>Description</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.dratania.lsps.modeler.module.ModuleImport#getDescription()
	 * @see #getModuleImport()
	 * @generated
	 */
	EAttribute getModuleImport_Description();

	
	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.module.LibraryRef <em>Library Ref</em>}'.
	 * @return the meta object for class '<em>Library Ref</em>'.
	 * @see com.dratania.lsps.modeler.module.LibraryRef
	 * @generated
	 */
	EClass getLibraryRef();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.module.LibraryRef#getLocation <em>Location</em>}'.
	 * @return the meta object for the attribute '<em>Location</em>'.
	 * @see com.dratania.lsps.modeler.module.LibraryRef#getLocation()
	 * @see #getLibraryRef()
	 * @generated
	 */
	EAttribute getLibraryRef_Location();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.module.LibraryRef#getVariable <em>Variable</em>}'.
	 * @return the meta object for the attribute '<em>Variable</em>'.
	 * @see com.dratania.lsps.modeler.module.LibraryRef#getVariable()
	 * @see #getLibraryRef()
	 * @generated
	 */
	EAttribute getLibraryRef_Variable();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.module.LibraryRef#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.dratania.lsps.modeler.module.LibraryRef#getType()
	 * @see #getLibraryRef()
	 * @generated
	 */
	EAttribute getLibraryRef_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.module.LibraryRef#getFormat <em>Format</em>}'.
	 * @return the meta object for the attribute '<em>Format</em>'.
	 * @see com.dratania.lsps.modeler.module.LibraryRef#getFormat()
	 * @see #getLibraryRef()
	 * @generated
	 */
	EAttribute getLibraryRef_Format();
	
	/**
	 * Returns the meta object for class
	 * '{@link com.dratania.lsps.modeler.module.ProjectDescription
	 * <em>Project Description</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Project Description</em>'.
	 * @see com.dratania.lsps.modeler.module.ProjectDescription
	 * @generated
	 */
	EClass getProjectDescription();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.module.ProjectDescription#getLibraries <em>Libraries</em>}'.
	 * @return the meta object for the containment reference list '<em>Libraries</em>'.
	 * @see com.dratania.lsps.modeler.module.ProjectDescription#getLibraries()
	 * @see #getProjectDescription()
	 * @generated
	 */
	EReference getProjectDescription_Libraries();


	/**
	 * Returns the meta object for enum '{@link com.dratania.lsps.modeler.module.LibraryRefType <em>Library Ref Type</em>}'.
	 * @return the meta object for enum '<em>Library Ref Type</em>'.
	 * @see com.dratania.lsps.modeler.module.LibraryRefType
	 * @generated
	 */
	EEnum getLibraryRefType();
	

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModuleFactory getModuleFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl
		 * <em>Module Description</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl
		 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getModuleDescription()
		 * @generated
		 */
		EClass MODULE_DESCRIPTION = eINSTANCE.getModuleDescription();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MODULE_DESCRIPTION__VERSION = eINSTANCE.getModuleDescription_Version();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * @generated
		 */
		EAttribute MODULE_DESCRIPTION__DESCRIPTION = eINSTANCE.getModuleDescription_Description();

		/**
		 * The meta object literal for the '<em><b>Module Imports</b></em>'
		 * reference list feature. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @generated
		 */
		EReference MODULE_DESCRIPTION__MODULE_IMPORTS = eINSTANCE.getModuleDescription_ModuleImports();

		/**
		 * The meta object literal for the '<em><b>Main</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MODULE_DESCRIPTION__MAIN = eINSTANCE.getModuleDescription_Main();

		/**
		 * The meta object literal for the '<em><b>Terminate Condition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MODULE_DESCRIPTION__TERMINATE_CONDITION = eINSTANCE.getModuleDescription_TerminateCondition();

		/**
		 * The meta object literal for the '<em><b>Create Process Log</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MODULE_DESCRIPTION__CREATE_PROCESS_LOG = eINSTANCE.getModuleDescription_CreateProcessLog();

		/**
		 * The meta object literal for the '
		 * {@link com.dratania.lsps.modeler.module.impl.ModuleImportImpl
		 * <em>Module Import</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.module.impl.ModuleImportImpl
		 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getModuleImport()
		 * @generated
		 */
		EClass MODULE_IMPORT = eINSTANCE.getModuleImport();

		/**
		 * The meta object literal for the '<em><b>Module Name</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * @generated
		 */
		EAttribute MODULE_IMPORT__MODULE_NAME = eINSTANCE.getModuleImport_ModuleName();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * @generated
		 */
		EAttribute MODULE_IMPORT__DESCRIPTION = eINSTANCE.getModuleImport_Description();

		
		/**
		 * The meta object literal for class '{@link com.dratania.lsps.modeler.module.impl.LibraryRefImpl <em>Library Ref</em>}'.
		 * @see com.dratania.lsps.modeler.module.impl.LibraryRefImpl
		 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getLibraryRef()
		 * @generated
		 */
		EClass LIBRARY_REF = eINSTANCE.getLibraryRef();

		/**
		 * The meta object literal for the '<em><b>Location</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute LIBRARY_REF__LOCATION = eINSTANCE.getLibraryRef_Location();

		/**
		 * The meta object literal for the '<em><b>Variable</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute LIBRARY_REF__VARIABLE = eINSTANCE.getLibraryRef_Variable();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute LIBRARY_REF__TYPE = eINSTANCE.getLibraryRef_Type();

		/**
		 * The meta object literal for the '<em><b>Format</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute LIBRARY_REF__FORMAT = eINSTANCE.getLibraryRef_Format();
		
		/**
		 * The meta object literal for the '
		 * {@link com.dratania.lsps.modeler.module.impl.ProjectDescriptionImpl
		 * <em>Project Description</em>}' class. <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.module.impl.ProjectDescriptionImpl
		 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getProjectDescription()
		 * @generated
		 */
		EClass PROJECT_DESCRIPTION = eINSTANCE.getProjectDescription();

		/**
		 * The meta object literal for the '<em><b>Libraries</b></em>' containment feature.
		 * @generated
		 */
		EReference PROJECT_DESCRIPTION__LIBRARIES = eINSTANCE.getProjectDescription_Libraries();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.module.LibraryRefType
		 * <em>Library Ref Type</em>}' enum.
		 * 
		 * @see com.dratania.lsps.modeler.module.LibraryRefType
		 * @see com.dratania.lsps.modeler.module.impl.ModulePackageImpl#getLibraryRefType()
		 * @generated
		 */
		EEnum LIBRARY_REF_TYPE = eINSTANCE.getLibraryRefType();

	} // Literals

} //ModulePackage

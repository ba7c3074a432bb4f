package com.dratania.lsps.modeler.tasklib;

import com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.dratania.lsps.modeler.tasklib.TasklibFactory
 * @model kind="package"
 * @generated
 */
public interface TasklibPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "tasklib";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/tasklib.ecore";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dratania.lsps.modeler.tasklib";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	TasklibPackage eINSTANCE = TasklibPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl <em>Type</em>}' class.
	 * @see com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl
	 * @see com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl#getTaskType()
	 * @generated
	 */
	int TASK_TYPE = 0;

	/**
	 * The feature id for the '<em><b>Metadata</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__METADATA = 0;

	/**
	 * The feature id for the '<em><b>Status</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__STATUS = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__NAME = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Public</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__PUBLIC = 4;

	/**
	 * The feature id for the '<em><b>Disabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__DISABLED = 5;

	/**
	 * The feature id for the '<em><b>Signature</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__SIGNATURE = 6;

	/**
	 * The feature id for the '<em><b>Classname</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__CLASSNAME = 7;

	/**
	 * The feature id for the '<em><b>Deprecated</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE__DEPRECATED = 8;

	/**
	 * The number of structural features of the '<em>Type</em>' class.
	 * @generated
	 * @ordered
	 */
	int TASK_TYPE_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.dratania.lsps.modeler.tasklib.impl.TaskLibraryImpl <em>Library</em>}' class.
	 * @see com.dratania.lsps.modeler.tasklib.impl.TaskLibraryImpl
	 * @see com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl#getTaskLibrary()
	 * @generated
	 */
	int TASK_LIBRARY = 1;

	/**
	 * The feature id for the '<em><b>Task Types</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int TASK_LIBRARY__TASK_TYPES = 0;

	/**
	 * The number of structural features of the '<em>Library</em>' class.
	 * @generated
	 * @ordered
	 */
	int TASK_LIBRARY_FEATURE_COUNT = 1;

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.tasklib.TaskType <em>Type</em>}'.
	 * @return the meta object for class '<em>Type</em>'.
	 * @see com.dratania.lsps.modeler.tasklib.TaskType
	 * @generated
	 */
	EClass getTaskType();

	/**
	 * Returns the meta object for the '{@link com.dratania.lsps.modeler.tasklib.TaskType#getSignature <em>Signature</em>}' containment reference list.
	 * @return the meta object for the '<em>Signature</em>' containment reference list.
	 * @see com.dratania.lsps.modeler.tasklib.TaskType#getSignature()
	 * @see #getTaskType()
	 * @generated
	 */
	EReference getTaskType_Signature();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.tasklib.TaskType#getClassname <em>Classname</em>}'.
	 * @return the meta object for the attribute '<em>Classname</em>'.
	 * @see com.dratania.lsps.modeler.tasklib.TaskType#getClassname()
	 * @see #getTaskType()
	 * @generated
	 */
	EAttribute getTaskType_Classname();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.tasklib.TaskType#isDeprecated <em>Deprecated</em>}'.
	 * @return the meta object for the attribute '<em>Deprecated</em>'.
	 * @see com.dratania.lsps.modeler.tasklib.TaskType#isDeprecated()
	 * @see #getTaskType()
	 * @generated
	 */
	EAttribute getTaskType_Deprecated();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.tasklib.TaskLibrary <em>Library</em>}'.
	 * @return the meta object for class '<em>Library</em>'.
	 * @see com.dratania.lsps.modeler.tasklib.TaskLibrary
	 * @generated
	 */
	EClass getTaskLibrary();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.tasklib.TaskLibrary#getTaskTypes <em>Task Types</em>}'.
	 * @return the meta object for the containment reference list '<em>Task Types</em>'.
	 * @see com.dratania.lsps.modeler.tasklib.TaskLibrary#getTaskTypes()
	 * @see #getTaskLibrary()
	 * @generated
	 */
	EReference getTaskLibrary_TaskTypes();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	TasklibFactory getTasklibFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl <em>Type</em>}' class.
		 * @see com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl
		 * @see com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl#getTaskType()
		 * @generated
		 */
		EClass TASK_TYPE = TasklibPackage.eINSTANCE.getTaskType();

		/**
		 * The meta object literal for the '<em><b>Signature</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference TASK_TYPE__SIGNATURE = TasklibPackage.eINSTANCE.getTaskType_Signature();

		/**
		 * The meta object literal for the '<em><b>Classname</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TASK_TYPE__CLASSNAME = TasklibPackage.eINSTANCE.getTaskType_Classname();

		/**
		 * The meta object literal for the '<em><b>Deprecated</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TASK_TYPE__DEPRECATED = TasklibPackage.eINSTANCE.getTaskType_Deprecated();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.tasklib.impl.TaskLibraryImpl <em>Library</em>}' class.
		 * @see com.dratania.lsps.modeler.tasklib.impl.TaskLibraryImpl
		 * @see com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl#getTaskLibrary()
		 * @generated
		 */
		EClass TASK_LIBRARY = TasklibPackage.eINSTANCE.getTaskLibrary();

		/**
		 * The meta object literal for the '<em><b>Task Types</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference TASK_LIBRARY__TASK_TYPES = TasklibPackage.eINSTANCE.getTaskLibrary_TaskTypes();

	}

} //TasklibPackage

package com.dratania.lsps.modeler.module;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Module Description</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.module.ModuleDescription#getVersion <em>Version</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.ModuleDescription#getDescription <em>Description</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.ModuleDescription#getModuleImports <em>Module Imports</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.ModuleDescription#isMain <em>Main</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.ModuleDescription#getTerminateCondition <em>Terminate Condition</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dratania.lsps.modeler.module.ModulePackage#getModuleDescription()
 * @model extendedMetaData="name='moduleDescription'"
 * @generated
 */
public interface ModuleDescription extends EObject {

	/**
	 * Returns the value of the '<em><b>Main</b></em>' attribute. The default
	 * value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Main</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Main</em>' attribute.
	 * @see #setMain(boolean)
	 * @model default="false"
	 * @generated
	 */
	boolean isMain();

	/**
	 * Sets the value of the '
	 * {@link com.dratania.lsps.modeler.module.ModuleDescription#isMain
	 * <em>Main</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Main</em>' attribute.
	 * @see #isMain()
	 * @generated
	 */
	void setMain(boolean value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @model default=""
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '
	 * {@link com.dratania.lsps.modeler.module.ModuleDescription#getVersion
	 * <em>Version</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @model default=""
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '
	 * {@link com.dratania.lsps.modeler.module.ModuleDescription#getDescription
	 * <em>Description</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Display Description</b></em>'
	 * attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Display Description</em>' attribute isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Display Description</em>' attribute.
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String" required="false"
	 *        transient="true" changeable="false" volatile="true" derived="true"
	 *        ordered="false"
	 * @generated
	 */
	String getDisplayDescription();

	/**
	 * Returns the value of the '<em><b>Module Imports</b></em>' reference
	 * list. The list contents are of type
	 * {@link com.dratania.lsps.modeler.module.ModuleImport}. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Module Imports</em>' reference list isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Module Imports</em>' reference list.
	 * @see com.dratania.lsps.modeler.module.ModulePackage#getModuleDescription_ModuleImports()
	 * @model containment="true"
	 * @generated
	 */
	EList<ModuleImport> getModuleImports();

	/**
	 * Returns the value of the '<em><b>Terminate Condition</b></em>'
	 * attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Terminate Condition</em>' attribute isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Terminate Condition</em>' attribute.
	 * @see #setTerminateCondition(String)
	 * @model default=""
	 * @generated
	 */
	String getTerminateCondition();

	/**
	 * Sets the value of the '
	 * {@link com.dratania.lsps.modeler.module.ModuleDescription#getTerminateCondition
	 * <em>Terminate Condition</em>}' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Terminate Condition</em>' attribute isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Terminate Condition</em>'
	 * attribute.
	 * @see #getTerminateCondition()
	 * @generated
	 */
	void setTerminateCondition(String value);

	/**
	 * Returns the value of the '<em><b>Create Process Log</b></em>'
	 * attribute. The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Create Process Log</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Create Process Log</em>' attribute.
	 * @see #setCreateProcessLog(boolean)
	 * @generated
	 */
	boolean isCreateProcessLog();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.module.ModuleDescription#isCreateProcessLog <em>Create Process Log</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Create Process Log</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @param value the new value of the '<em>Create Process Log</em>' attribute.
	 * @see #isCreateProcessLog()
	 * @generated
	 */
	void setCreateProcessLog(boolean value);

	/**
	 * Flag which indicates whether project contains a process in obsolete notation, which
	 * cannot be edited or generated. User must opt to upgrade notation.
	 * 
	 * @generated NOT
	 */
	void setIsOld(boolean value);

	/**
	 * Flag which indicates whether project contains a process in obsolete notation, which
	 * cannot be edited or generated. User must opt to upgrade notation.
	 * 
	 * @generated NOT
	 */
	boolean isOld();

} // ModuleDescription

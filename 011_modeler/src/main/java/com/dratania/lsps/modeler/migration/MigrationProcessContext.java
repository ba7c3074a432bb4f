package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.vars.ContextVariable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Migration Process Context</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationProcessContext#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationProcessContext#getImports <em>Imports</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationProcessContext#getPhase <em>Phase</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationProcessContext()
 * @model
 * @generated
 */
public interface MigrationProcessContext extends EObject {
	
	public static final String PRE_PROCESSING_CONTEXT_NAME = "_pre";
	public static final String POST_PROCESSING_CONTEXT_NAME = "_post";

	/**
	 * Returns the value of the '<em><b>Variables</b></em>' containment reference list.
	 * The list contents are of type {@link com.dratania.lsps.modeler.vars.ContextVariable}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Variables</em>' containment reference list.
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationProcessContext_Variables()
	 * @model containment="true"
	 * @generated
	 */
	EList<ContextVariable> getVariables();

	/**
	 * Returns the value of the '<em><b>Imports</b></em>' containment reference list.
	 * The list contents are of type {@link com.dratania.lsps.modeler.migration.MigrationModuleImport}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Imports</em>' containment reference list.
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationProcessContext_Imports()
	 * @model containment="true"
	 * @generated
	 */
	EList<MigrationModuleImport> getImports();

	/**
	 * Returns the value of the '<em><b>Phase</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dratania.lsps.modeler.migration.MigrationProcessPhase}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Phase</em>' attribute.
	 * @see com.dratania.lsps.modeler.migration.MigrationProcessPhase
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationProcessContext_Phase()
	 * @generated
	 */
	MigrationProcessPhase getPhase();

} // MigrationProcessContext

package com.dratania.lsps.modeler.migration;

import com.dratania.lsps.modeler.diff.Difference;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Migration Resource</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationResource#getSourcePath <em>Source Path</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationResource#getDestPath <em>Dest Path</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationResource#getItem <em>Item</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationResource#getDifference <em>Difference</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationResource()
 * @model
 * @generated
 */
public interface MigrationResource extends EObject {
	/**
	 * Returns the value of the '<em><b>Source Path</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Absolute path to module, not relative like project name or something like this <!-- end-model-doc -->
	 * @return the value of the '<em>Source Path</em>' attribute.
	 * @see #setSourcePath(String)
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationResource_SourcePath()
	 * @model
	 * @generated
	 */
	String getSourcePath();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.migration.MigrationResource#getSourcePath <em>Source Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Source Path</em>' attribute.
	 * @see #getSourcePath()
	 * @generated
	 */
	void setSourcePath(String value);

	/**
	 * Returns the value of the '<em><b>Dest Path</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc --> Absolute path to module, not relative like project name or something like this <!-- end-model-doc -->
	 * @return the value of the '<em>Dest Path</em>' attribute.
	 * @see #setDestPath(String)
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationResource_DestPath()
	 * @model
	 * @generated
	 */
	String getDestPath();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.migration.MigrationResource#getDestPath <em>Dest Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Dest Path</em>' attribute.
	 * @see #getDestPath()
	 * @generated
	 */
	void setDestPath(String value);

	/**
	 * Returns the value of the '<em><b>Item</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * <!-- begin-model-doc --> name of resource is its identifier <!-- end-model-doc -->
	 * @return the value of the '<em>Item</em>' containment reference.
	 * @see #setItem(MigrationItem)
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationResource_Item()
	 * @model containment="true"
	 * @generated
	 */
	MigrationItem getItem();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.migration.MigrationResource#getItem <em>Item</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Item</em>' containment reference.
	 * @see #getItem()
	 * @generated
	 */
	void setItem(MigrationItem value);

	/**
	 * Returns the value of the '<em><b>Difference</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Difference</em>' containment reference.
	 * @see #setDifference(Difference)
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationResource_Difference()
	 * @model containment="true"
	 * @generated
	 */
	Difference getDifference();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.migration.MigrationResource#getDifference <em>Difference</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Difference</em>' containment reference.
	 * @see #getDifference()
	 * @generated
	 */
	void setDifference(Difference value);
	
	public Collection<MigrationProcess> getAllPreProcesses();
	
	public Collection<MigrationProcess> getAllPostProcesses();
	
	public MigrationModule getMigrationModule();
	
	public MigrationSet getMigrationSet();

} // MigrationResource

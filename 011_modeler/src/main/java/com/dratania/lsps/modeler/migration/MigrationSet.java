package com.dratania.lsps.modeler.migration;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Migration Set</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.migration.MigrationSet#getModules <em>Modules</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationSet()
 * @model
 * @generated
 */
public interface MigrationSet extends EObject {
	
	public static final int TYPE_PROCESSES = 0;
	public static final int TYPE_DATA_TYPES = 1;
	public static final int TYPE_VARIABLES = 2;

	/**
	 * Returns the value of the '<em><b>Resources</b></em>' containment reference list.
	 * The list contents are of type {@link com.dratania.lsps.modeler.migration.MigrationResource}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Resources</em>' containment reference list.
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationSet_Resources()
	 * @model containment="true"
	 * @generated
	 */
	@Deprecated
	EList<MigrationResource> getResources();
	
	EList<MigrationModule> getModules();

	/**
	 * Finds migration resource owned by migration set
	 * that has given source path.
	 * @param sourcePath   the absolute source path
	 * @return the migration resource with the given source path
	 */
	public MigrationResource getMigrationResourceForSourcePath(String sourcePath);
	
	/**
	 * Finds migration resource owned by migration set
	 * that has given destination path.
	 * @param destPath   the absolute destination path
	 * @return the migration resource with the given destination path
	 */
	public MigrationResource getMigrationResourceForDestPath(String destPath);

	/**
	 * Finds migration item that has given model path as its source path. 
	 * @param   path	path to a model
	 * @param   sourceObject   source object
	 */
	public MigrationItem getMigrationItemForSource(String path, EObject sourceObject);
	
	
	/**
	 * Finds migration item that has given model path as its destination path.
	 * @param   path     path to model
	 * @param   destObject  destination object
	 */
	public MigrationItem getMigrationItemForDest(String path, EObject destObject);
	
	/**
	 * Returns the value of the '<em><b>Source Object To Migration Item</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link com.dratania.lsps.modeler.migration.MigrationItem}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Source Object To Migration Item</em>' map.
	 * @see com.dratania.lsps.modeler.migration.MigrationPackage#getMigrationSet_SourceObjectToMigrationItem()
	 * @generated
	 */
	Map<String, MigrationItem> getSourceObjectToMigrationItem();

	/**
	 * Sets the map of source object identifiers to migration items.
	 * @param sourceObjectToMigrationItem
	 */
	void setSourceObjectToMigrationItem(Map<String, MigrationItem> sourceObjectToMigrationItem);

	/**
	 * Finds migration item that has particular source object as its source identifier.
	 * @param sourceObject    source object for which is migration item being searched
	 * @param path	  path to module in which migration item is stored  
	 */
	public MigrationItem getMigrationItemForSourceObject(EObject sourceObject, String path);
	
	
	/**
	 * Update source migration item. It will perform replace of a migration item based on EObject ID which should be updated
	 * @param resource    migration module which should be updated with source migration item
	 */
	public void updateSourceMigrationItems(MigrationResource resource);
	
	
	/**
	 * Update source migration item. It will perform replace of a migration item based on EObject ID which should be updated 
	 * @param item    migration item which should be updated
	 */
	public void updateSourceMigrationItem(MigrationItem item);
	
	/**
	 * Returns the type of the migration set, one of {@link #TYPE_PROCESSES},
	 * {@link #TYPE_DATA_TYPES} or {@link #TYPE_VARIABLES}.
	 * @return the type of the migration set
	 */
	int getType();

	public Collection<MigrationProcess> getAllPreProcesses();
	
	public Collection<MigrationProcess> getAllPostProcesses();

	public MigrationModule findOrCreateModule(String path);
} // MigrationSet

package com.dratania.lsps.modeler.common;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Metadata Aware</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.common.MetadataAware#getMetadata <em>Metadata</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dratania.lsps.modeler.common.CommonPackage#getMetadataAware()
 * @model
 * @generated
 */
public interface MetadataAware extends EObject {
	/**
	 * Returns the value of the '<em><b>Metadata</b></em>' containment reference list.
	 * The list contents are of type {@link com.dratania.lsps.modeler.common.Metadata}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Metadata</em>' containment reference list.
	 * @see com.dratania.lsps.modeler.common.CommonPackage#getMetadataAware_Metadata()
	 * @model containment="true" resolveProxies="true"
	 * @generated
	 */
	EList<Metadata> getMetadata();

} // MetadataAware

package com.dratania.lsps.modeler.common;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Named Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.common.NamedElement#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.common.NamedElement#getDescription <em>Description</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dratania.lsps.modeler.common.CommonPackage#getNamedElement()
 * @model abstract="true"
 * @generated
 */
public interface NamedElement extends MetadataAware, StatusAware {

	String SEPARATOR = System.getProperty("line.separator");
	
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.common.NamedElement#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.common.NamedElement#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '{@link #getDescription() <em>Description</em>}' attribute
	 * prepared for showing it to users, using the {@link #SEPARATOR} string.
	 *
	 * @return the display form of the '<em>Description</em>' attribute
	 */
	String getDisplayDescription();

	boolean isNameRequired();

	/**
	 * Returns <code>true</code> if the name attribute has some identifying
	 * role from a user's perspective, for instance if the name is concatenated
	 * with some other attributes and shown to users.
	 * 
	 * @return <code>true</code> if the name is an identifier<br>
	 *         <code>false</code> otherwise
	 */
	boolean isNameIdentifier();
}

package com.dratania.lsps.modeler.module;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Library Ref</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.module.LibraryRef#getFormat <em>Format</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.module.LibraryRef#getType <em>Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.module.LibraryRef#getLocation <em>Location</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.module.LibraryRef#getVariable <em>Variable</em>}</li>
 * </ul>
 * </p>
 */
public interface LibraryRef extends EObject {
	/**
	 * Returns the value of the '<em><b>Format</b></em>' attribute.
	 * @return the value of the '<em>Format</em>' attribute.
	 * @see #setFormat(int)
	 */
	int getFormat();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.module.LibraryRef#getFormat <em>Format</em>}' attribute.
	 * @param value the new value of the '<em>Format</em>' attribute.
	 * @see #getFormat()
	 */
	void setFormat(int value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dratania.lsps.modeler.module.LibraryRefType}.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.dratania.lsps.modeler.module.LibraryRefType
	 * @see #setType(LibraryRefType)
	 */
	LibraryRefType getType();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.module.LibraryRef#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.dratania.lsps.modeler.module.LibraryRefType
	 * @see #getType()
	 */
	void setType(LibraryRefType value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * @return the value of the '<em>Location</em>' attribute.
	 * @see #setLocation(String)
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.module.LibraryRef#getLocation <em>Location</em>}' attribute.
	 * @param value the new value of the '<em>Location</em>' attribute.
	 * @see #getLocation()
	 */
	void setLocation(String value);

	/**
	 * Returns the value of the '<em><b>Variable</b></em>' attribute.
	 * @return the value of the '<em>Variable</em>' attribute.
	 * @see #setVariable(String)
	 */
	String getVariable();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.module.LibraryRef#getVariable <em>Variable</em>}' attribute.
	 * @param value the new value of the '<em>Variable</em>' attribute.
	 * @see #getVariable()
	 */
	void setVariable(String value);

	/**
	 * String form of this library reference.
	 */
	String asString();

	/**
	 * Format marker for internal references, compared with getFormat.
	 */
	public static final int FORMAT__INTERNAL_REF_TYPE =1;

} // LibraryRef

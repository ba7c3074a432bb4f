package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FdSubmitButtonType implements Enumerator {

	/**
	 * The '<em><b>SUBMIT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUBMIT_VALUE
	 * @generated
	 * @ordered
	 */
	SUBMIT(0, "SUBMIT", "SUBMIT"),

    /**
     * The '<em><b>CANCEL</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CANCEL_VALUE
     * @generated
     * @ordered
     */
    CANCEL(1, "CANCEL", "CANCEL");

    /**
	 * The '<em><b>SUBMIT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SUBMIT
	 * @generated
	 * @ordered
	 */
	public static final int SUBMIT_VALUE = 0;

	/**
     * The '<em><b>CANCEL</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CANCEL
     * @generated
     * @ordered
     */
    public static final int CANCEL_VALUE = 1;


    /**
	 * An array of all the '<em><b>Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final FdSubmitButtonType[] VALUES_ARRAY =
		new FdSubmitButtonType[] {
			SUBMIT,
            CANCEL,
		};

	/**
	 * A public read-only list of all the '<em><b>Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<FdSubmitButtonType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	private final int value;

	private final String name;

	private final String literal;


	/**
	 * Returns a '<em><b>Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FdSubmitButtonType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FdSubmitButtonType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

    public static FdSubmitButtonType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FdSubmitButtonType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

	/**
	 * Returns a '<em><b>Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FdSubmitButtonType get(int value) {
		switch (value) {
			case SUBMIT_VALUE:
				return SUBMIT;
            case CANCEL_VALUE:
                return CANCEL;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private FdSubmitButtonType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * {@inheritDoc}
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
   * {@inheritDoc}
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	public String getName() {
	  return name;
	}

	/**
   * {@inheritDoc}
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

}

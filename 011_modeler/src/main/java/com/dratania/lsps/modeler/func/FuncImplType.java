package com.dratania.lsps.modeler.func;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Impl Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.func.FuncPackage#getFuncImplType()
 * @model
 * @generated
 */
public enum FuncImplType implements Enumerator {
    /**
     * The '<em><b>EXPRESSION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #EXPRESSION_VALUE
     * @generated
     * @ordered
     */
    EXPRESSION(0, "Expression", "Expression"),

    /**
     * The '<em><b>JAVA</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #JAVA_VALUE
     * @generated
     * @ordered
     */
    JAVA(1, "Java", "Java");

    /**
     * The '<em><b>EXPRESSION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>EXPRESSION</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #EXPRESSION
     * @model name="Expression"
     * @generated
     * @ordered
     */
    public static final int EXPRESSION_VALUE = 0;

    /**
     * The '<em><b>JAVA</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>JAVA</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #JAVA
     * @model name="Java"
     * @generated
     * @ordered
     */
    public static final int JAVA_VALUE = 1;

    /**
     * An array of all the '<em><b>Impl Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final FuncImplType[] VALUES_ARRAY =
        new FuncImplType[] {
            EXPRESSION,
            JAVA,
        };

    /**
     * A public read-only list of all the '<em><b>Impl Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List<FuncImplType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Impl Type</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static FuncImplType get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FuncImplType result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Impl Type</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static FuncImplType getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            FuncImplType result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Impl Type</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
    public static FuncImplType get(int value) {
        switch (value) {
            case EXPRESSION_VALUE: return EXPRESSION;
            case JAVA_VALUE: return JAVA;
        }
        return null;
    }

    /**
     * The integer value of this enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private final int value;

    /**
     * The name of this enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private final String name;

    /**
     * The literal value of this enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private FuncImplType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of this enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getValue() {
      return value;
    }

    /**
     * Returns the name of this enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the literal value of this enumerator.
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

} //FuncImplType

package com.dratania.lsps.modeler.func;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * This object represents the Go function definition which is part of module.
 * </p>
 * 
 * <p>
 * Function definition implements following casts:
 * <ul>
 * <li>{@link NamedElement}</li>
 * <li>{@link VisibleElement}</li>
 * <li>{@link SearchableElement}</li>
 * <li>{@link DisablingAware}</li>
 * </ul>
 * </p>
 */
public interface FunctionDefinition extends NamedElement, VisibleElement, SearchableElement, DisablingAware {
    /**
     * Notifies LSPS implementation of searchability.
     */
    String SEARCH_FOR = "function";
    
    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' attribute isn't clear, there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Type</em>' attribute.
     * @see #setType(String)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_Type()
     * @model 
     *        extendedMetaData="kind='element'"
     * @generated
     */
    String getType();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getType <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Type</em>' attribute.
     * @see #getType()
     * @generated
     */
    void setType(String value);

    /**
     * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.datatypes.GoParameter}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Parameters</em>' containment reference list isn't clear, there really should be more
     * of a description here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Parameters</em>' containment reference list.
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_Parameters()
     * @model type="com.dratania.lsps.modeler.datatypes.GoParameter" containment="true" required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    EList<GoParameter> getParameters();

    /**
     * <p>Returns enabled parameters of given function.</p>
     *
     * @return enabled parameters
     */
    List<GoParameter> getEnabledParameters();

    /**
     * <p>Returns comma separated <em>formal</em> type parameter names.</p>
     *
     * @return comma separated <em>formal</em> type parameter names
     */
    String getTypeParameterNames();

    /**
     * <p>Returns type parameter names.</p>
     *
     * @return type parameter names
     */
    List<String> getTypeParameters();

    /**
     * <p>Sets comma separated <em>formal</em> type parameter names.</p>
     *
     * @param value comma separated <em>formal</em> type parameter names
     */
    void setTypeParameterNames(String value);

    /**
     * Returns the value of the '<em><b>Variadic</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Variadic</em>' attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Variadic</em>' attribute.
     * @see #setVariadic(boolean)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_Variadic()
     * @model default="false" required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    boolean isVariadic();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isVariadic <em>Variadic</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Variadic</em>' attribute.
     * @see #isVariadic()
     * @generated
     */
    void setVariadic(boolean value);

    /**
     * Returns the value of the '<em><b>Impl Type</b></em>' attribute.
     * The default value is <code>"Java"</code>.
     * The literals are from the enumeration {@link com.dratania.lsps.modeler.func.FuncImplType}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Impl Type</em>' attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Impl Type</em>' attribute.
     * @see com.dratania.lsps.modeler.func.FuncImplType
     * @see #setImplType(FuncImplType)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_ImplType()
     * @model default="Java" required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    FuncImplType getImplType();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getImplType <em>Impl Type</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Impl Type</em>' attribute.
     * @see com.dratania.lsps.modeler.func.FuncImplType
     * @see #getImplType()
     * @generated
     */
    void setImplType(FuncImplType value);

    /**
     * Returns the value of the '<em><b>Java Classname</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Java Classname</em>' attribute isn't clear, there really should be more of a
     * description here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Java Classname</em>' attribute.
     * @see #setJavaClassname(String)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_JavaClassname()
     * @model
     *        extendedMetaData="kind='element'"
     * @generated
     */
    String getJavaClassname();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getJavaClassname <em>Java Classname</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Java Classname</em>' attribute.
     * @see #getJavaClassname()
     * @generated
     */
    void setJavaClassname(String value);

    /**
     * Returns the value of the '<em><b>Expression</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Expression</em>' attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Expression</em>' attribute.
     * @see #setExpression(String)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_Expression()
     * @model
     *        extendedMetaData="kind='element'"
     * @generated
     */
    String getExpression();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#getExpression <em>Expression</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Expression</em>' attribute.
     * @see #getExpression()
     * @generated
     */
    void setExpression(String value);


    /**
     * <p>Returns parameter list in format <code>(param1 string, param2 int|float32)</code>.</p>
     *
     * @return parameter list
     */
    String getParameterList();

    /**
     * <p>Returns type parameter list in format <code>[T, V interface{type1 | type2}]</code> or
     * empty string if no type parameter was specified to function.</p>
     *
     * @return type parameter list in format or empty string
     */
    String getTypeParameterList();

    /**
     * Returns the value of the '<em><b>Deprecated</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Deprecated</em>' attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Deprecated</em>' attribute.
     * @see #setDeprecated(boolean)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_Deprecated()
     * @model default="false" required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    boolean isDeprecated();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isDeprecated <em>Deprecated</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Deprecated</em>' attribute.
     * @see #isDeprecated()
     * @generated
     */
    void setDeprecated(boolean value);

    /**
     * Returns the value of the '<em><b>Side Effect</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Side Effect</em>' attribute isn't clear, there really should be more of a description
     * here...
     * </p>
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Side Effect</em>' attribute.
     * @see #setSideEffect(boolean)
     * @see com.dratania.lsps.modeler.func.FuncPackage#getFunctionDefinition_SideEffect()
     * @model default="false" required="true"
     *        extendedMetaData="kind='element'"
     * @generated
     */
    boolean isSideEffect();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.func.FunctionDefinition#isSideEffect <em>Side Effect</em>}'
     * attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Side Effect</em>' attribute.
     * @see #isSideEffect()
     * @generated
     */
    void setSideEffect(boolean value);

} // FunctionDefinition

package com.dratania.lsps.modeler.validation;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Constraint Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getAppliedTo <em>Applied To</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getValueParamName <em>Value Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getContextParamName <em>Context Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getConstraintIdParamName <em>Constraint Id Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getTagsParamName <em>Tags Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getRecordParamName <em>Record Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getPropertyParamName <em>Property Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getType <em>Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getGenericTypes <em>Generic Types</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#getGenericTypeList <em>Generic Type List</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.ConstraintType#isDisabled <em>Disabled</em>}</li>
 * </ul>
 *
 * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType()
 * @model
 * @generated
 */
public interface ConstraintType extends NamedElement, DisablingAware, SearchableElement {

    String SIMPLE_TYPE = SimpleType.STRING.toString();
    String COMPLEX_TYPE = "List<core::ConstraintViolation>";
    Type CONTEXT_TYPE = new MapType(SimpleType.STRING, SimpleType.OBJECT);
    Type CONSTRAINT_TYPE = SimpleType.STRING;
    String TAGS_TYPE = "Collection<core::Tag>";

    String RECORD_TYPE = "Record";
    String PROPERTY_TYPE = "Property";

    String SEARCH_FOR = "constraintType";

    /**
     * Returns the value of the '<em><b>Applied To</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Applied To</em>' attribute.
     * @see #setAppliedTo(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_AppliedTo()
     * @model
     * @generated
     */
    String getAppliedTo();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getAppliedTo <em>Applied To</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Applied To</em>' attribute.
     * @see #getAppliedTo()
     * @generated
     */
    void setAppliedTo(String value);

    /**
     * Returns the value of the '<em><b>Value Param Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Value Param Name</em>' attribute.
     * @see #setValueParamName(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_ValueParamName()
     * @model
     * @generated
     */
    String getValueParamName();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getValueParamName <em>Value Param Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Value Param Name</em>' attribute.
     * @see #getValueParamName()
     * @generated
     */
    void setValueParamName(String value);

    /**
     * Returns the value of the '<em><b>Context Param Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Context Param Name</em>' attribute.
     * @see #setContextParamName(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_ContextParamName()
     * @model
     * @generated
     */
    String getContextParamName();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getContextParamName <em>Context Param Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Context Param Name</em>' attribute.
     * @see #getContextParamName()
     * @generated
     */
    void setContextParamName(String value);

    /**
     * Returns the value of the '<em><b>Constraint Id Param Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Constraint Id Param Name</em>' attribute.
     * @see #setConstraintIdParamName(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_ConstraintIdParamName()
     * @model
     * @generated
     */
    String getConstraintIdParamName();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getConstraintIdParamName <em>Constraint Id Param Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Constraint Id Param Name</em>' attribute.
     * @see #getConstraintIdParamName()
     * @generated
     */
    void setConstraintIdParamName(String value);

    /**
     * Returns the value of the '<em><b>Tags Param Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Tags Param Name</em>' attribute.
     * @see #setTagsParamName(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_TagsParamName()
     * @model
     * @generated
     */
    String getTagsParamName();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getTagsParamName <em>Tags Param Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Tags Param Name</em>' attribute.
     * @see #getTagsParamName()
     * @generated
     */
    void setTagsParamName(String value);

    /**
     * Returns the value of the '<em><b>Record Param Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Record Param Name</em>' attribute.
     * @see #setRecordParamName(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_RecordParamName()
     * @model
     * @generated
     */
    String getRecordParamName();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getRecordParamName <em>Record Param Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Record Param Name</em>' attribute.
     * @see #getRecordParamName()
     * @generated
     */
    void setRecordParamName(String value);

    /**
     * Returns the value of the '<em><b>Property Param Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Property Param Name</em>' attribute.
     * @see #setPropertyParamName(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_PropertyParamName()
     * @model
     * @generated
     */
    String getPropertyParamName();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getPropertyParamName <em>Property Param Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Property Param Name</em>' attribute.
     * @see #getPropertyParamName()
     * @generated
     */
    void setPropertyParamName(String value);

    /**
     * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
     * The list contents are of type {@link com.dratania.lsps.modeler.datatypes.GoParameter}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Parameters</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Parameters</em>' containment reference list.
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_Parameters()
     * @model containment="true"
     * @generated
     */
    EList<GoParameter> getParameters();

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * The literals are from the enumeration {@link com.dratania.lsps.modeler.validation.ConstraintTypeType}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Type</em>' attribute.
     * @see com.dratania.lsps.modeler.validation.ConstraintTypeType
     * @see #setType(ConstraintTypeType)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_Type()
     * @model
     * @generated
     */
    ConstraintTypeType getType();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getType <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Type</em>' attribute.
     * @see com.dratania.lsps.modeler.validation.ConstraintTypeType
     * @see #getType()
     * @generated
     */
    void setType(ConstraintTypeType value);

    /**
     * Returns the value of the '<em><b>Expression</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Expression</em>' attribute.
     * @see #setExpression(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_Expression()
     * @model
     * @generated
     */
    String getExpression();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getExpression <em>Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Expression</em>' attribute.
     * @see #getExpression()
     * @generated
     */
    void setExpression(String value);

    /**
     * Returns the value of the '<em><b>Generic Types</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Generic Types</em>' attribute.
     * @see #setGenericTypes(String)
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_GenericTypes()
     * @model
     * @generated
     */
    String getGenericTypes();

    /**
     * Sets the value of the '{@link com.dratania.lsps.modeler.validation.ConstraintType#getGenericTypes <em>Generic Types</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Generic Types</em>' attribute.
     * @see #getGenericTypes()
     * @generated
     */
    void setGenericTypes(String value);

    /**
     * Returns the value of the '<em><b>Generic Type List</b></em>' attribute list.
     * The list contents are of type {@link java.lang.String}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Generic Type List</em>' attribute list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Generic Type List</em>' attribute list.
     * @see com.dratania.lsps.modeler.validation.ValidationPackage#getConstraintType_GenericTypeList()
     * @model transient="true" changeable="false" volatile="true" derived="true"
     * @generated
     */
    List<String> getGenericTypeList();

    /**
     * Returns the value of the '<em><b>Expression Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Expression Type</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Expression Type</em>' attribute.
     * @model
     * @generated not
     */
    String getExpressionType();

    List<GoParameter> getEnabledParameters();

    Map<String, Type> getParameterTypes(AbstractNamespace namespace);

} // ConstraintType

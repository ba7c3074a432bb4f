package com.dratania.lsps.modeler.validation.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.SimpleTypeParser;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypeType;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Constraint Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getMetadata <em>Metadata</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getAppliedTo <em>Applied To</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getValueParamName <em>Value Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getContextParamName <em>Context Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getConstraintIdParamName <em>Constraint Id Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getTagsParamName <em>Tags Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getGenericTypes <em>Generic Types</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getRecordParamName <em>Record Param Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypeImpl#getPropertyParamName <em>Property Param Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConstraintTypeImpl extends EObjectImpl implements ConstraintType {

  /**
   * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getMetadata()
   * @generated
   * @ordered
   */
  protected EList<Metadata> metadata;

  /**
   * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getStatus()
   * @generated
   * @ordered
   */
  protected static final String STATUS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getStatus()
   * @generated
   * @ordered
   */
  protected String status = STATUS_EDEFAULT;

  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected static final String DESCRIPTION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getDescription()
   * @generated
   * @ordered
   */
  protected String description = DESCRIPTION_EDEFAULT;

  /**
   * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #isDisabled()
   * @generated
   * @ordered
   */
  protected static final boolean DISABLED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #isDisabled()
   * @generated
   * @ordered
   */
  protected boolean disabled = DISABLED_EDEFAULT;

  /**
   * The default value of the '{@link #getAppliedTo() <em>Applied To</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getAppliedTo()
   * @generated
   * @ordered
   */
  protected static final String APPLIED_TO_EDEFAULT = "Object";

  /**
   * The cached value of the '{@link #getAppliedTo() <em>Applied To</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getAppliedTo()
   * @generated
   * @ordered
   */
  protected String appliedTo = APPLIED_TO_EDEFAULT;

  /**
   * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getParameters()
   * @generated
   * @ordered
   */
  protected EList<GoParameter> parameters;

  /**
   * The default value of the '{@link #getType() <em>Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getType()
   * @generated
   * @ordered
   */
  protected static final ConstraintTypeType TYPE_EDEFAULT = ConstraintTypeType.SIMPLE;

  /**
   * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getType()
   * @generated
   * @ordered
   */
  protected ConstraintTypeType type = TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getExpression()
   * @generated
   * @ordered
   */
  protected static final String EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getExpression()
   * @generated
   * @ordered
   */
  protected String expression = EXPRESSION_EDEFAULT;

  /**
   * The default value of the '{@link #getValueParamName() <em>Value Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getValueParamName()
   * @generated
   * @ordered
   */
  protected static final String VALUE_PARAM_NAME_EDEFAULT = "value";

  /**
   * The cached value of the '{@link #getValueParamName() <em>Value Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getValueParamName()
   * @generated
   * @ordered
   */
  protected String valueParamName = VALUE_PARAM_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getContextParamName() <em>Context Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getContextParamName()
   * @generated
   * @ordered
   */
  protected static final String CONTEXT_PARAM_NAME_EDEFAULT = "context";

  /**
   * The cached value of the '{@link #getContextParamName() <em>Context Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getContextParamName()
   * @generated
   * @ordered
   */
  protected String contextParamName = CONTEXT_PARAM_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getConstraintIdParamName() <em>Constraint Id Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getConstraintIdParamName()
   * @generated
   * @ordered
   */
  protected static final String CONSTRAINT_ID_PARAM_NAME_EDEFAULT = "constraintId";

  /**
   * The cached value of the '{@link #getConstraintIdParamName() <em>Constraint Id Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getConstraintIdParamName()
   * @generated
   * @ordered
   */
  protected String constraintIdParamName = CONSTRAINT_ID_PARAM_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getTagsParamName() <em>Tags Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getTagsParamName()
   * @generated
   * @ordered
   */
  protected static final String TAGS_PARAM_NAME_EDEFAULT = "tags";

  /**
   * The cached value of the '{@link #getTagsParamName() <em>Tags Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getTagsParamName()
   * @generated
   * @ordered
   */
  protected String tagsParamName = TAGS_PARAM_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getGenericTypes() <em>Generic Types</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getGenericTypes()
   * @generated
   * @ordered
   */
  protected static final String GENERIC_TYPES_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getGenericTypes() <em>Generic Types</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getGenericTypes()
   * @generated
   * @ordered
   */
  protected String genericTypes = GENERIC_TYPES_EDEFAULT;

  /**
   * The default value of the '{@link #getRecordParamName() <em>Record Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getRecordParamName()
   * @generated
   * @ordered
   */
  protected static final String RECORD_PARAM_NAME_EDEFAULT = "record";

  /**
   * The cached value of the '{@link #getRecordParamName() <em>Record Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getRecordParamName()
   * @generated
   * @ordered
   */
  protected String recordParamName = RECORD_PARAM_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getPropertyParamName() <em>Property Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getPropertyParamName()
   * @generated
   * @ordered
   */
  protected static final String PROPERTY_PARAM_NAME_EDEFAULT = "property";

  /**
   * The cached value of the '{@link #getPropertyParamName() <em>Property Param Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getPropertyParamName()
   * @generated
   * @ordered
   */
  protected String propertyParamName = PROPERTY_PARAM_NAME_EDEFAULT;

  protected ConstraintTypeImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ValidationPackage.Literals.CONSTRAINT_TYPE;
  }

  @Override
  public EList<Metadata> getMetadata() {
    if (metadata == null) {
      metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 0);
    }
    return metadata;
  }

  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public void setStatus(String newStatus) {
    String oldStatus = status;
    status = newStatus;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStatus, status));
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setName(String newName) {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public void setDescription(String newDescription) {
    String oldDescription = description;
    description = newDescription;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
  }

  @Override
  public boolean isDisabled() {
    return disabled;
  }

  @Override
  public void setDisabled(boolean newDisabled) {
    boolean oldDisabled = disabled;
    disabled = newDisabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDisabled, disabled));
  }

  @Override
  public String getAppliedTo() {
    return appliedTo;
  }

  @Override
  public void setAppliedTo(String newAppliedTo) {
    String oldAppliedTo = appliedTo;
    appliedTo = newAppliedTo;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAppliedTo, appliedTo));
  }

  @Override
  public EList<GoParameter> getParameters() {
    if (parameters == null) {
      parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, 6);
    }
    return parameters;
  }

  @Override
  public ConstraintTypeType getType() {
    return type;
  }

  @Override
  public void setType(ConstraintTypeType newType) {
    ConstraintTypeType oldType = type;
    type = newType == null ? TYPE_EDEFAULT : newType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldType, type));
  }

  @Override
  public String getExpression() {
    return expression;
  }

  @Override
  public void setExpression(String newExpression) {
    String oldExpression = expression;
    expression = newExpression;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldExpression, expression));
  }

  @Override
  public String getValueParamName() {
    return valueParamName;
  }

  @Override
  public void setValueParamName(String newValueParamName) {
    String oldValueParamName = valueParamName;
    valueParamName = newValueParamName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldValueParamName, valueParamName));
  }

  @Override
  public String getContextParamName() {
    return contextParamName;
  }

  @Override
  public void setContextParamName(String newContextParamName) {
    String oldContextParamName = contextParamName;
    contextParamName = newContextParamName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldContextParamName, contextParamName));
  }

  @Override
  public String getConstraintIdParamName() {
    return constraintIdParamName;
  }

  @Override
  public void setConstraintIdParamName(String newConstraintIdParamName) {
    String oldConstraintIdParamName = constraintIdParamName;
    constraintIdParamName = newConstraintIdParamName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldConstraintIdParamName, constraintIdParamName));
  }

  @Override
  public String getTagsParamName() {
    return tagsParamName;
  }

  @Override
  public void setTagsParamName(String newTagsParamName) {
    String oldTagsParamName = tagsParamName;
    tagsParamName = newTagsParamName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldTagsParamName, tagsParamName));
  }

  @Override
  public String getGenericTypes() {
    return genericTypes;
  }

  @Override
  public void setGenericTypes(String newGenericTypes) {
    String oldGenericTypes = genericTypes;
    genericTypes = newGenericTypes;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldGenericTypes, genericTypes));
  }

  @Override
  public String getRecordParamName() {
    return recordParamName;
  }

  @Override
  public void setRecordParamName(String newRecordParamName) {
    String oldRecordParamName = recordParamName;
    recordParamName = newRecordParamName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRecordParamName, recordParamName));
  }

  @Override
  public String getPropertyParamName() {
    return propertyParamName;
  }

  @Override
  public void setPropertyParamName(String newPropertyParamName) {
    String oldPropertyParamName = propertyParamName;
    propertyParamName = newPropertyParamName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPropertyParamName, propertyParamName));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
      case 6:
        return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getMetadata();
      case 1:
        return getStatus();
      case 2:
        return getName();
      case 3:
        return getDescription();
      case 4:
        return isDisabled();
      case 5:
        return getAppliedTo();
      case 6:
        return getParameters();
      case 7:
        return getType();
      case 8:
        return getExpression();
      case 9:
        return getValueParamName();
      case 10:
        return getContextParamName();
      case 11:
        return getConstraintIdParamName();
      case 12:
        return getTagsParamName();
      case 13:
        return getGenericTypes();
      case 14:
        return getRecordParamName();
      case 15:
        return getPropertyParamName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        getMetadata().clear();
        getMetadata().addAll((Collection<? extends Metadata>)newValue);
        return;
      case 1:
        setStatus((String)newValue);
        return;
      case 2:
        setName((String)newValue);
        return;
      case 3:
        setDescription((String)newValue);
        return;
      case 4:
        setDisabled((Boolean)newValue);
        return;
      case 5:
        setAppliedTo((String)newValue);
        return;
      case 6:
        getParameters().clear();
        getParameters().addAll((Collection<? extends GoParameter>)newValue);
        return;
      case 7:
        setType((ConstraintTypeType)newValue);
        return;
      case 8:
        setExpression((String)newValue);
        return;
      case 9:
        setValueParamName((String)newValue);
        return;
      case 10:
        setContextParamName((String)newValue);
        return;
      case 11:
        setConstraintIdParamName((String)newValue);
        return;
      case 12:
        setTagsParamName((String)newValue);
        return;
      case 13:
        setGenericTypes((String)newValue);
        return;
      case 14:
        setRecordParamName((String)newValue);
        return;
      case 15:
        setPropertyParamName((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        getMetadata().clear();
        return;
      case 1:
        setStatus(STATUS_EDEFAULT);
        return;
      case 2:
        setName(NAME_EDEFAULT);
        return;
      case 3:
        setDescription(DESCRIPTION_EDEFAULT);
        return;
      case 4:
        setDisabled(DISABLED_EDEFAULT);
        return;
      case 5:
        setAppliedTo(APPLIED_TO_EDEFAULT);
        return;
      case 6:
        getParameters().clear();
        return;
      case 7:
        setType(TYPE_EDEFAULT);
        return;
      case 8:
        setExpression(EXPRESSION_EDEFAULT);
        return;
      case 9:
        setValueParamName(VALUE_PARAM_NAME_EDEFAULT);
        return;
      case 10:
        setContextParamName(CONTEXT_PARAM_NAME_EDEFAULT);
        return;
      case 11:
        setConstraintIdParamName(CONSTRAINT_ID_PARAM_NAME_EDEFAULT);
        return;
      case 12:
        setTagsParamName(TAGS_PARAM_NAME_EDEFAULT);
        return;
      case 13:
        setGenericTypes(GENERIC_TYPES_EDEFAULT);
        return;
      case 14:
        setRecordParamName(RECORD_PARAM_NAME_EDEFAULT);
        return;
      case 15:
        setPropertyParamName(PROPERTY_PARAM_NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return metadata != null && !metadata.isEmpty();
      case 1:
        return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
      case 2:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case 3:
        return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
      case 4:
        return disabled != DISABLED_EDEFAULT;
      case 5:
        return APPLIED_TO_EDEFAULT == null ? appliedTo != null : !APPLIED_TO_EDEFAULT.equals(appliedTo);
      case 6:
        return parameters != null && !parameters.isEmpty();
      case 7:
        return type != TYPE_EDEFAULT;
      case 8:
        return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
      case 9:
        return VALUE_PARAM_NAME_EDEFAULT == null ? valueParamName != null : !VALUE_PARAM_NAME_EDEFAULT.equals(valueParamName);
      case 10:
        return CONTEXT_PARAM_NAME_EDEFAULT == null ? contextParamName != null : !CONTEXT_PARAM_NAME_EDEFAULT.equals(contextParamName);
      case 11:
        return CONSTRAINT_ID_PARAM_NAME_EDEFAULT == null ? constraintIdParamName != null : !CONSTRAINT_ID_PARAM_NAME_EDEFAULT.equals(constraintIdParamName);
      case 12:
        return TAGS_PARAM_NAME_EDEFAULT == null ? tagsParamName != null : !TAGS_PARAM_NAME_EDEFAULT.equals(tagsParamName);
      case 13:
        return GENERIC_TYPES_EDEFAULT == null ? genericTypes != null : !GENERIC_TYPES_EDEFAULT.equals(genericTypes);
      case 14:
        return RECORD_PARAM_NAME_EDEFAULT == null ? recordParamName != null : !RECORD_PARAM_NAME_EDEFAULT.equals(recordParamName);
      case 15:
        return PROPERTY_PARAM_NAME_EDEFAULT == null ? propertyParamName != null : !PROPERTY_PARAM_NAME_EDEFAULT.equals(propertyParamName);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    if (baseClass == StatusAware.class) {
      switch (derivedFeatureID) {
        case 1: return 0;
        default: return -1;
      }
    }
    if (baseClass == DisablingAware.class) {
      switch (derivedFeatureID) {
        case 4: return 0;
        default: return -1;
      }
    }
    if (baseClass == SearchableElement.class) {
      switch (derivedFeatureID) {
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == StatusAware.class) {
      switch (baseFeatureID) {
        case 0: return 1;
        default: return -1;
      }
    }
    if (baseClass == DisablingAware.class) {
      switch (baseFeatureID) {
        case 0: return 4;
        default: return -1;
      }
    }
    if (baseClass == SearchableElement.class) {
      switch (baseFeatureID) {
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (status: ");
    result.append(status);
    result.append(", name: ");
    result.append(name);
    result.append(", description: ");
    result.append(description);
    result.append(", disabled: ");
    result.append(disabled);
    result.append(", appliedTo: ");
    result.append(appliedTo);
    result.append(", type: ");
    result.append(type);
    result.append(", expression: ");
    result.append(expression);
    result.append(", valueParamName: ");
    result.append(valueParamName);
    result.append(", contextParamName: ");
    result.append(contextParamName);
    result.append(", constraintIdParamName: ");
    result.append(constraintIdParamName);
    result.append(", tagsParamName: ");
    result.append(tagsParamName);
    result.append(", genericTypes: ");
    result.append(genericTypes);
    result.append(", recordParamName: ");
    result.append(recordParamName);
    result.append(", propertyParamName: ");
    result.append(propertyParamName);
    result.append(')');
    return result.toString();
  }

  @Override
  public String getDisplayDescription() {
    return getName();
  }

  @Override
  public boolean isNameRequired() {
    return true;
  }

  @Override
  public boolean isNameIdentifier() {
    return true;
  }

  @Override
  public String getExpressionType() {
    switch (getType()) {
      case COMPLEX:
        return "List<core::ConstraintViolation>";
      default:
        return SIMPLE_TYPE;
    }
  }

  @Override
  public List<GoParameter> getEnabledParameters() {
    return ModelUtil.filterDisabled(getParameters());
  }

  @Override
  public String getSearchFor() {
    return "constraintType";
  }

  @Override
  public boolean isSearchForReferencesAllowed() {
    return true;
  }

  /**
   * Parses the type of each enabled, named parameter; unparsable types fall back to Object.
   */
  @Override
  public Map<String, Type> getParameterTypes(AbstractNamespace namespace) {
    Map<String, Type> m = new HashMap<String, Type>();
    for (GoParameter p : getEnabledParameters()) {
      if (p.getName() != null) {
        try {
          Parser parser = new Parser(namespace, getGenericTypeList());
          Type t = parser.parseType(p.getParameterType());
          m.put(p.getName(), t);
        } catch (ValidationException e) {
          m.put(p.getName(), SimpleType.OBJECT);
        }
      }
    }
    return m;
  }

  @Override
  public List<String> getGenericTypeList() {
    final String string = getGenericTypes();
    try {
      final Map<String, Type> m = new SimpleTypeParser().parseFreeTypeList(string);
      return new ArrayList<String>(m.keySet());
    } catch (ValidationException e) {
      return Collections.emptyList();
    }
  }

} //ConstraintTypeImpl

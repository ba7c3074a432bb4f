package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Fd Create Model Instance Form Item</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * FdCreateModelInstanceFormItemImpl#getLabel <em>Label</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * FdCreateModelInstanceFormItemImpl#getModel <em>Model</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * FdCreateModelInstanceFormItemImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 */
public class FdCreateModelInstanceFormItemImpl
    extends FdFormItemImpl
    implements FdCreateModelInstanceFormItem {

  /**
   * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getLabel()
   */
  protected static final String LABEL_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getLabel()
   */
  protected String label = LABEL_EDEFAULT;

  /**
   * The default value of the '{@link #getModel() <em>Model</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getModel()
   */
  protected static final String MODEL_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getModel() <em>Model</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getModel()
   */
  protected String model = MODEL_EDEFAULT;

  /**
   * The default value of the '{@link #getProperties() <em>Properties</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getProperties()
   */
  protected static final String PROPERTIES_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getProperties() <em>Properties</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getProperties()
   */
  protected String properties = PROPERTIES_EDEFAULT;

  protected FdCreateModelInstanceFormItemImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Resolves this object's metaclass; the feature IDs 23 to 25 used below are offsets into that
    // class's feature list, after the 0 to 22 that FdFormItemImpl claims.
    return FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public void setLabel(final String newLabel) {
    // The old value is captured before assignment so listeners receive both sides of the change; a
    // notification is sent even when the new value equals the old one.
    final String oldLabel = label;
    label = newLabel;
    if (eNotificationRequired()) {
      // Feature ID 23 must match the position of the label feature in the metaclass and the case
      // labels in eGet, eSet, eUnset and eIsSet.
      eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLabel, label));
    }
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public void setModel(final String newModel) {
    final String oldModel = model;
    model = newModel;
    if (eNotificationRequired()) {
      // Feature ID 24 is the model attribute; changing it here requires the same change in every
      // switch below.
      eNotify(new ENotificationImpl(this, Notification.SET, 24, oldModel, model));
    }
  }

  @Override
  public String getProperties() {
    return properties;
  }

  @Override
  public void setProperties(final String newProperties) {
    final String oldProperties = properties;
    properties = newProperties;
    if (eNotificationRequired()) {
      // Feature ID 25 is the properties attribute in this subclass; FdEditFormItemImpl reuses 25
      // for its own result attribute because the two classes are separate branches under
      // FdFormItemImpl.
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldProperties, properties));
    }
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    // IDs not handled here fall through to the superclass, which owns IDs up to 22.
    switch (featureID) {
    case 23:
      return getLabel();
    case 24:
      return getModel();
    case 25:
      return getProperties();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
    case 23:
      // The cast throws ClassCastException for a non-String value; null is accepted and clears the
      // attribute.
      setLabel((String)newValue);
      return;
    case 24:
      setModel((String)newValue);
      return;
    case 25:
      setProperties((String)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
    case 23:
      // Unsetting writes the default through the setter so listeners are notified; every default
      // here is null.
      setLabel(LABEL_EDEFAULT);
      return;
    case 24:
      setModel(MODEL_EDEFAULT);
      return;
    case 25:
      setProperties(PROPERTIES_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
    case 23:
      // With a null default, a feature counts as set exactly when its value is non-null, so an
      // empty string still counts as set.
      return LABEL_EDEFAULT == null
        ? label != null
        : !LABEL_EDEFAULT.equals(label);
    case 24:
      return MODEL_EDEFAULT == null
        ? model != null
        : !MODEL_EDEFAULT.equals(model);
    case 25:
      return PROPERTIES_EDEFAULT == null
        ? properties != null
        : !PROPERTIES_EDEFAULT.equals(properties);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    // A proxy has no loaded attribute values, so only the base representation is printed.
    if (eIsProxy()) {
      return super.toString();
    }

    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (label: ");
    result.append(label);
    result.append(", model: ");
    result.append(model);
    result.append(", properties: ");
    result.append(properties);
    result.append(')');
    return result.toString();
  }

  @Override
  public String getFormItemRecordType() {
    // Name of the record type that is built when no extension type is configured.
    return "human::CreateModelInstanceFormItem";
  }

  @Override
  protected void addRecordFields(final RecordNode record, final FormCompilationContext compilationContext) throws ValidationException {
    // Inherited fields are added first, so the read-only, refresh and hint fields always come
    // before this item's own fields.
    super.addRecordFields(record, compilationContext);

    // Null attributes are left out of the record; empty strings are still written.
    if (getLabel() != null) {
      record.addField("label", getLabel());
    }

    if (getModel() != null) {
      record.addField("model", getModel());
    }

    if (getProperties() != null) {
      record.addField("properties", getProperties());
    }
  }

} // FdCreateModelInstanceFormItemImpl

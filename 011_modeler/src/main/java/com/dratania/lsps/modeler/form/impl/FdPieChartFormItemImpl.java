package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdPieChartFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Pie Chart Form Item</b></em>'. <!-- end-user-doc -->
 * <p> The following features are implemented:
 *   <ul>
 *     <li>{@link FdPieChartFormItemImpl#getSlicesExpression <em>Slices</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class FdPieChartFormItemImpl extends FdShowFormItemImpl implements FdPieChartFormItem {
  /**
   * The default value of the '{@link #getSlicesExpression() <em>Slices</em>}' attribute.
   *
   * @see #getSlicesExpression()
   * @generated
   * @ordered
   */
  protected static final String SLICES_EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSlicesExpression() <em>Slices</em>}' attribute.
   *
   * @see #getSlicesExpression()
   * @generated
   * @ordered
   */
  protected String slicesExpression = SLICES_EXPRESSION_EDEFAULT;

  /**
   * This is the default constructor of the {@link FdPieChartFormItemImpl} class.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected FdPieChartFormItemImpl() {
    super();
  }

  /**
   * @return the {@link EClass static class} that corresponds to {@link FdPieChartFormItem}.
* 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_PIE_CHART_FORM_ITEM;
  }

  /**
   * Returns the value of the '<em><b>Slices Expression</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Slices Expression</em>' attribute.
   * @see #setSlicesExpression(String)
   * @model unique="false"
   * @generated
   */
  @Override
  public String getSlicesExpression() {
    return slicesExpression;
  }

  /**
   * Sets the value of the '{@link FdPieChartFormItemImpl#getSlicesExpression <em>Slices Expression</em>}' attribute.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newSlicesExpression the new value of the '<em>Slices Expression</em>' attribute.
   * @see #getSlicesExpression()
   * @generated
   */
  @Override
  public void setSlicesExpression(String newSlicesExpression) {
    String oldSlicesExpression = slicesExpression;
    slicesExpression = newSlicesExpression;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldSlicesExpression, slicesExpression));
  }

  /**
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 25:
        return getSlicesExpression();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 25:
        setSlicesExpression((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 25:
        setSlicesExpression(SLICES_EXPRESSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 25:
        return SLICES_EXPRESSION_EDEFAULT == null ? slicesExpression != null : !SLICES_EXPRESSION_EDEFAULT.equals(slicesExpression);
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (slicesExpression: ");
    result.append(slicesExpression);
    result.append(')');
    return result.toString();
  }

  /**
   * Returns a name of the corresponding type in the generated record.
* 
   * @return a name of the corresponding type in the generated record.
* 
   */
  @Override
  public String getFormItemRecordType() {
    return "human::PieChartFormItem";
  }

  /**
   * Adds fields to the corresponding form item record.
* 
   * @param record form item record.
   * @param compilationContext compilation context.
   * @throws ValidationException if validation error occurred.
   */
  @Override
  protected void addRecordFields(final RecordNode record, final FormCompilationContext compilationContext) throws ValidationException {
    super.addRecordFields(record, compilationContext);
    record.addField("slices", getSlicesExpression());
  }
}

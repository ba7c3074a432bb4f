package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdRecordFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Record Form Item</b></em>'. <!-- end-user-doc -->
 * <p> The following features are implemented:
 *   <ul>
 *     <li>{@link FdRecordFormItemImpl#isAutoCreate <em>Auto Create</em>}</li>
 *     <li>{@link FdRecordFormItemImpl#isAllowRemove <em>Allow Remove</em>}</li>
 *     <li>{@link FdRecordFormItemImpl#getItems <em>Items</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class FdRecordFormItemImpl extends FdEditFormItemImpl implements FdRecordFormItem {
  /**
   * The default value of the '{@link #isAutoCreate() <em>Auto Create</em>}' attribute.
   *
   * @see #isAutoCreate()
   * @generated
   * @ordered
   */
  protected static final boolean AUTO_CREATE_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAutoCreate() <em>Auto Create</em>}' attribute.
   *
   * @see #isAutoCreate()
   * @generated
   * @ordered
   */
  protected boolean autoCreate = AUTO_CREATE_EDEFAULT;

  /**
   * The default value of the '{@link #isAllowRemove() <em>Allow Remove</em>}' attribute.
   *
   * @see #isAllowRemove()
   * @generated
   * @ordered
   */
  protected static final boolean ALLOW_REMOVE_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAllowRemove() <em>Allow Remove</em>}' attribute.
   *
   * @see #isAllowRemove()
   * @generated
   * @ordered
   */
  protected boolean allowRemove = ALLOW_REMOVE_EDEFAULT;

  /**
   * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
   * @ordered
   */
  protected EList<FdAbstractFormItem> items;

  /**
   * This is the default constructor of the {@link FdRecordFormItemImpl} class.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected FdRecordFormItemImpl() {
    super();
  }

  /**
   * @return the {@link EClass static class} that corresponds to {@link FdRecordFormItem}.
* 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_RECORD_FORM_ITEM;
  }

  /**
   * Returns the value of the '<em><b>Auto Create</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Auto Create</em>' attribute.
   * @see #setAutoCreate(boolean)
   * @model unique="false"
   * @generated
   */
  @Override
  public boolean isAutoCreate() {
    return autoCreate;
  }

  /**
   * Sets the value of the '{@link FdRecordFormItemImpl#isAutoCreate <em>Auto Create</em>}' attribute.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newAutoCreate the new value of the '<em>Auto Create</em>' attribute.
   * @see #isAutoCreate()
   * @generated
   */
  @Override
  public void setAutoCreate(boolean newAutoCreate) {
    boolean oldAutoCreate = autoCreate;
    autoCreate = newAutoCreate;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 29, oldAutoCreate, autoCreate));
  }

  /**
   * Returns the value of the '<em><b>Allow Remove</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Allow Remove</em>' attribute.
   * @see #setAllowRemove(boolean)
   * @model unique="false"
   * @generated
   */
  @Override
  public boolean isAllowRemove() {
    return allowRemove;
  }

  /**
   * Sets the value of the '{@link FdRecordFormItemImpl#isAllowRemove <em>Allow Remove</em>}' attribute.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newAllowRemove the new value of the '<em>Allow Remove</em>' attribute.
   * @see #isAllowRemove()
   * @generated
   */
  @Override
  public void setAllowRemove(boolean newAllowRemove) {
    boolean oldAllowRemove = allowRemove;
    allowRemove = newAllowRemove;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 30, oldAllowRemove, allowRemove));
  }

  /**
   * Returns the value of the '<em><b>Items</b></em>' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Items</em>' containment reference list.
   * @model containment="true"
   * @generated
   */
  @Override
  public EList<FdAbstractFormItem> getItems() {
    if (items == null) {
      items = new EObjectContainmentEList<FdAbstractFormItem>(FdAbstractFormItem.class, this, 31);
    }
    return items;
  }

  /**
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 31:
        return ((InternalEList<?>)getItems()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 29:
        return isAutoCreate();
      case 30:
        return isAllowRemove();
      case 31:
        return getItems();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 29:
        setAutoCreate((Boolean)newValue);
        return;
      case 30:
        setAllowRemove((Boolean)newValue);
        return;
      case 31:
        getItems().clear();
        getItems().addAll((Collection<? extends FdAbstractFormItem>)newValue);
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
      case 29:
        setAutoCreate(AUTO_CREATE_EDEFAULT);
        return;
      case 30:
        setAllowRemove(ALLOW_REMOVE_EDEFAULT);
        return;
      case 31:
        getItems().clear();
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
      case 29:
        return autoCreate != AUTO_CREATE_EDEFAULT;
      case 30:
        return allowRemove != ALLOW_REMOVE_EDEFAULT;
      case 31:
        return items != null && !items.isEmpty();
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
    result.append(" (autoCreate: ");
    result.append(autoCreate);
    result.append(", allowRemove: ");
    result.append(allowRemove);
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
    return "human::RecordFormItem";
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
    record.addField("allowRemove", isAllowRemove());
    record.addField("autoCreate", isAutoCreate());
    List<AbstractNode> nodeItems = new ArrayList<AbstractNode>();
    for (FdAbstractFormItem item : getItems()) {
      if (!ModelUtil.isDisabledObject(item)) {
        nodeItems.add(item.createExpressionNode(compilationContext));
      }
    }
    record.addField("items", new ListNode(nodeItems));
  }
}

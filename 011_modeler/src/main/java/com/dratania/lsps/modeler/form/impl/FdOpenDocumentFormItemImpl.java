package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdOpenDocumentFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Open Document Form Item</b></em>'. <!-- end-user-doc -->
 * <p> The following features are implemented:
 *   <ul>
 *     <li>{@link FdOpenDocumentFormItemImpl#getDocumentType <em>Document Type</em>}</li>
 *     <li>{@link FdOpenDocumentFormItemImpl#getParameters <em>Parameters</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class FdOpenDocumentFormItemImpl extends FdShowFormItemImpl implements FdOpenDocumentFormItem {
  /**
   * The default value of the '{@link #getDocumentType() <em>Document Type</em>}' attribute.
   *
   * @see #getDocumentType()
   * @generated
   * @ordered
   */
  protected static final String DOCUMENT_TYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDocumentType() <em>Document Type</em>}' attribute.
   *
   * @see #getDocumentType()
   * @generated
   * @ordered
   */
  protected String documentType = DOCUMENT_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getParameters() <em>Parameters</em>}' attribute.
   *
   * @see #getParameters()
   * @generated
   * @ordered
   */
  protected static final String PARAMETERS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getParameters() <em>Parameters</em>}' attribute.
   *
   * @see #getParameters()
   * @generated
   * @ordered
   */
  protected String parameters = PARAMETERS_EDEFAULT;

  /**
   * This is the default constructor of the {@link FdOpenDocumentFormItemImpl} class.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected FdOpenDocumentFormItemImpl() {
    super();
  }

  /**
   * @return the {@link EClass static class} that corresponds to {@link FdOpenDocumentFormItem}.
* 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_OPEN_DOCUMENT_FORM_ITEM;
  }

  /**
   * Returns the value of the '<em><b>Document Type</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Document Type</em>' attribute.
   * @see #setDocumentType(String)
   * @model unique="false"
   * @generated
   */
  @Override
  public String getDocumentType() {
    return documentType;
  }

  /**
   * Sets the value of the '{@link FdOpenDocumentFormItemImpl#getDocumentType <em>Document Type</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newDocumentType the new value of the '<em>Document Type</em>' attribute.
   * @see #getDocumentType()
   * @generated
   */
  @Override
  public void setDocumentType(String newDocumentType) {
    String oldDocumentType = documentType;
    documentType = newDocumentType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldDocumentType, documentType));
  }

  /**
   * Returns the value of the '<em><b>Parameters</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Parameters</em>' attribute.
   * @see #setParameters(String)
   * @model unique="false"
   * @generated
   */
  @Override
  public String getParameters() {
    return parameters;
  }

  /**
   * Sets the value of the '{@link FdOpenDocumentFormItemImpl#getParameters <em>Parameters</em>}' attribute.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newParameters the new value of the '<em>Parameters</em>' attribute.
   * @see #getParameters()
   * @generated
   */
  @Override
  public void setParameters(String newParameters) {
    String oldParameters = parameters;
    parameters = newParameters;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldParameters, parameters));
  }

  /**
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 25:
        return getDocumentType();
      case 26:
        return getParameters();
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
        setDocumentType((String)newValue);
        return;
      case 26:
        setParameters((String)newValue);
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
        setDocumentType(DOCUMENT_TYPE_EDEFAULT);
        return;
      case 26:
        setParameters(PARAMETERS_EDEFAULT);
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
        return DOCUMENT_TYPE_EDEFAULT == null ? documentType != null : !DOCUMENT_TYPE_EDEFAULT.equals(documentType);
      case 26:
        return PARAMETERS_EDEFAULT == null ? parameters != null : !PARAMETERS_EDEFAULT.equals(parameters);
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
    result.append(" (documentType: ");
    result.append(documentType);
    result.append(", parameters: ");
    result.append(parameters);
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
    return "human::OpenDocumentFormItem";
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
    record.addField("documentType", getDocumentType());
    if (!Parser.isEmptyExpression(this.parameters)) {
      ClosureNode closure = createDynamicFormClosureAsSyntheticFunctionCall(compilationContext, new TextNode(this.parameters), "parameters", "Map<String, Object>");
      record.addField("parameters", closure);
    }
  }
}

package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FdLineChartFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Line Chart Form Item</b></em>'. <!-- end-user-doc -->
 * <p> The following features are implemented:
 *   <ul>
 *     <li>{@link FdLineChartFormItemImpl#getSeriesExpression <em>Series</em>}</li>
 *     <li>{@link FdLineChartFormItemImpl#isStacked <em>Stacked</em>}</li>
 *     <li>{@link FdLineChartFormItemImpl#getXAxis <em>XAxis</em>}</li>
 *     <li>{@link FdLineChartFormItemImpl#getYAxis <em>YAxis</em>}</li>
 *     <li>{@link FdLineChartFormItemImpl#isRotateDataSeries <em>Rotate Data Series</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class FdLineChartFormItemImpl extends FdShowFormItemImpl implements FdLineChartFormItem {
  /**
   * The default value of the '{@link #getSeriesExpression() <em>Series</em>}' attribute.
   *
   * @see #getSeriesExpression()
   * @generated
   * @ordered
   */
  protected static final String SERIES_EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSeriesExpression() <em>Series</em>}' attribute.
   *
   * @see #getSeriesExpression()
   * @generated
   * @ordered
   */
  protected String seriesExpression = SERIES_EXPRESSION_EDEFAULT;

  /**
   * The default value of the '{@link #isStacked() <em>Stacked</em>}' attribute.
   *
   * @see #isStacked()
   * @generated
   * @ordered
   */
  protected static final boolean STACKED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isStacked() <em>Stacked</em>}' attribute.
   *
   * @see #isStacked()
   * @generated
   * @ordered
   */
  protected boolean stacked = STACKED_EDEFAULT;

  /**
   * The cached value of the '{@link #getXAxis() <em>XAxis</em>}' containment reference.
   *
   * @see #getXAxis()
   * @generated
   * @ordered
   */
  protected FdChartAxis xAxis;

  /**
   * The cached value of the '{@link #getYAxis() <em>YAxis</em>}' containment reference.
   *
   * @see #getYAxis()
   * @generated
   * @ordered
   */
  protected FdChartAxis yAxis;

  /**
   * The default value of the '{@link #isRotateDataSeries() <em>Rotate Data Series</em>}' attribute.
   *
   * @see #isRotateDataSeries()
   * @generated
   * @ordered
   */
  protected static final boolean ROTATE_DATA_SERIES_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isRotateDataSeries() <em>Rotate Data Series</em>}' attribute.
   *
   * @see #isRotateDataSeries()
   * @generated
   * @ordered
   */
  protected boolean rotateDataSeries = ROTATE_DATA_SERIES_EDEFAULT;

  /**
   * This is the default constructor of the {@link FdLineChartFormItemImpl} class.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected FdLineChartFormItemImpl() {
    super();
    setXAxis(new FdChartAxisImpl());
    setYAxis(new FdChartAxisImpl());
  }

  /**
   * @return the {@link EClass static class} that corresponds to {@link FdLineChartFormItem}.
* 
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_LINE_CHART_FORM_ITEM;
  }

  /**
   * Returns the value of the '<em><b>Series Expression</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Series Expression</em>' attribute.
   * @see #setSeriesExpression(String)
   * @model unique="false"
   * @generated
   */
  @Override
  public String getSeriesExpression() {
    return seriesExpression;
  }

  /**
   * Sets the value of the '{@link FdLineChartFormItemImpl#getSeriesExpression <em>Series Expression</em>}' attribute.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newSeriesExpression the new value of the '<em>Series Expression</em>' attribute.
   * @see #getSeriesExpression()
   * @generated
   */
  @Override
  public void setSeriesExpression(String newSeriesExpression) {
    String oldSeriesExpression = seriesExpression;
    seriesExpression = newSeriesExpression;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldSeriesExpression, seriesExpression));
  }

  /**
   * Returns the value of the '<em><b>Rotate Data Series</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Rotate Data Series</em>' attribute.
   * @see #setRotateDataSeries(boolean)
   * @model default="false" unique="false"
   * @generated
   */
  @Override
  public boolean isRotateDataSeries() {
    return rotateDataSeries;
  }

  /**
   * Sets the value of the '{@link FdLineChartFormItemImpl#isRotateDataSeries <em>Rotate Data Series</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newRotateDataSeries the new value of the '<em>Rotate Data Series</em>' attribute.
   * @see #isRotateDataSeries()
   * @generated
   */
  @Override
  public void setRotateDataSeries(boolean newRotateDataSeries) {
    boolean oldRotateDataSeries = rotateDataSeries;
    rotateDataSeries = newRotateDataSeries;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 29, oldRotateDataSeries, rotateDataSeries));
  }

  /**
   * Returns the value of the '<em><b>Stacked</b></em>' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>Stacked</em>' attribute.
   * @see #setStacked(boolean)
   * @model unique="false"
   * @generated
   */
  @Override
  public boolean isStacked() {
    return stacked;
  }

  /**
   * Sets the value of the '{@link FdLineChartFormItemImpl#isStacked <em>Stacked</em>}' attribute.
* 
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newStacked the new value of the '<em>Stacked</em>' attribute.
   * @see #isStacked()
   * @generated
   */
  @Override
  public void setStacked(boolean newStacked) {
    boolean oldStacked = stacked;
    stacked = newStacked;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldStacked, stacked));
  }

  /**
   * Returns the value of the '<em><b>XAxis</b></em>' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>XAxis</em>' containment reference.
   * @see #setXAxis(FdChartAxis)
   * @model containment="true"
   * @generated
   */
  @Override
  public FdChartAxis getXAxis() {
    return xAxis;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newXAxis the new content of the '<em>XAxis</em>' containment reference.
   * @param msgs the chain of notifications to be dispatched by the caller.
   * @return the chain of notifications related to {@link #setXAxis(FdChartAxis) this reference}.
   * @generated
   */
  public NotificationChain basicSetXAxis(FdChartAxis newXAxis, NotificationChain msgs) {
    FdChartAxis oldXAxis = xAxis;
    xAxis = newXAxis;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 27, oldXAxis, newXAxis);
      if (msgs == null) {
        msgs = notification;
      }
      else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  /**
   * Sets the value of the '{@link FdLineChartFormItemImpl#getXAxis <em>XAxis</em>}' containment reference.
   *
   * @see #getXAxis
   * @generated
   */
  @Override
  public void setXAxis(FdChartAxis newXAxis) {
    if (newXAxis != xAxis) {
      NotificationChain msgs = null;
      if (xAxis != null)
        msgs = ((InternalEObject)xAxis).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 27, null, msgs);
      if (newXAxis != null)
        msgs = ((InternalEObject)newXAxis).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 27, null, msgs);
      msgs = basicSetXAxis(newXAxis, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 27, newXAxis, newXAxis));
  }

  /**
   * Returns the value of the '<em><b>YAxis</b></em>' containment reference.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @return the value of the '<em>YAxis</em>' containment reference.
   * @see #setYAxis(FdChartAxis)
   * @model containment="true"
   * @generated
   */
  @Override
  public FdChartAxis getYAxis() {
    return yAxis;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @param newYAxis the new content of the '<em>YAxis</em>' containment reference.
   * @param msgs the chain of notifications to be dispatched by the caller.
   * @return the chain of notifications related to {@link #setYAxis(FdChartAxis) this reference}.
   * @generated
   */
  public NotificationChain basicSetYAxis(FdChartAxis newYAxis, NotificationChain msgs) {
    FdChartAxis oldYAxis = yAxis;
    yAxis = newYAxis;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28, oldYAxis, newYAxis);
      if (msgs == null) {
        msgs = notification;
      }
      else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  /**
   * Sets the value of the '{@link FdLineChartFormItemImpl#getYAxis <em>YAxis</em>}' containment reference.
   *
   * @see #getYAxis
   * @generated
   */
  @Override
  public void setYAxis(FdChartAxis newYAxis) {
    if (newYAxis != yAxis) {
      NotificationChain msgs = null;
      if (yAxis != null)
        msgs = ((InternalEObject)yAxis).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
      if (newYAxis != null)
        msgs = ((InternalEObject)newYAxis).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
      msgs = basicSetYAxis(newYAxis, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 28, newYAxis, newYAxis));
  }

  /**
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 27:
        return basicSetXAxis(null, msgs);
      case 28:
        return basicSetYAxis(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 25:
        return getSeriesExpression();
      case 26:
        return isStacked();
      case 27:
        return getXAxis();
      case 28:
        return getYAxis();
      case 29:
        return isRotateDataSeries();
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
        setSeriesExpression((String)newValue);
        return;
      case 26:
        setStacked((Boolean)newValue);
        return;
      case 27:
        setXAxis((FdChartAxis)newValue);
        return;
      case 28:
        setYAxis((FdChartAxis)newValue);
        return;
      case 29:
        setRotateDataSeries((Boolean)newValue);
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
        setSeriesExpression(SERIES_EXPRESSION_EDEFAULT);
        return;
      case 26:
        setStacked(STACKED_EDEFAULT);
        return;
      case 27:
        setXAxis((FdChartAxis)null);
        return;
      case 28:
        setYAxis((FdChartAxis)null);
        return;
      case 29:
        setRotateDataSeries(ROTATE_DATA_SERIES_EDEFAULT);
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
        return SERIES_EXPRESSION_EDEFAULT == null ? seriesExpression != null : !SERIES_EXPRESSION_EDEFAULT.equals(seriesExpression);
      case 26:
        return stacked != STACKED_EDEFAULT;
      case 27:
        return xAxis != null;
      case 28:
        return yAxis != null;
      case 29:
        return rotateDataSeries != ROTATE_DATA_SERIES_EDEFAULT;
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
    result.append(" (seriesExpression: ");
    result.append(seriesExpression);
    result.append(", stacked: ");
    result.append(stacked);
    result.append(", rotateDataSeries: ");
    result.append(rotateDataSeries);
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
    return "human::LineChartFormItem";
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
    if (getXAxis() != null) {
      record.addField("xAxis", getXAxis().createExpressionNode());
    }
    if (getYAxis() != null) {
      record.addField("yAxis", getYAxis().createExpressionNode());
    }
    record.addField("rotateDataSeries", isRotateDataSeries());
    record.addField("series", getSeriesExpression());
    record.addField("stacked", isStacked());
  }
}

package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdBarChartFormItem;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class FdBarChartFormItemImpl extends FdShowFormItemImpl implements FdBarChartFormItem {

	/**
	 * The default value of the '{@link #getSeriesExpression() <em>Series Expression</em>}' attribute.
	 * @see getSeriesExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String SERIES_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSeriesExpression() <em>Series Expression</em>}' attribute.
	 * @see getSeriesExpression()
	 * @generated
	 * @ordered
	 */
	protected String seriesExpression = SERIES_EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategoriesExpression() <em>Categories Expression</em>}' attribute.
	 * @see getCategoriesExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String CATEGORIES_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCategoriesExpression() <em>Categories Expression</em>}' attribute.
	 * @see getCategoriesExpression()
	 * @generated
	 * @ordered
	 */
	protected String categoriesExpression = CATEGORIES_EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * @see isHorizontal()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HORIZONTAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * @see isHorizontal()
	 * @generated
	 * @ordered
	 */
	protected boolean horizontal = HORIZONTAL_EDEFAULT;

	/**
	 * The default value of the '{@link #isStacked() <em>Stacked</em>}' attribute.
	 * @see isStacked()
	 * @generated
	 * @ordered
	 */
	protected static final boolean STACKED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isStacked() <em>Stacked</em>}' attribute.
	 * @see isStacked()
	 * @generated
	 * @ordered
	 */
	protected boolean stacked = STACKED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAxis() <em>Axis</em>}' containment reference.
	 * @see getAxis()
	 * @generated
	 * @ordered
	 */
	protected FdChartAxis axis;

	/**
	 * The default value of the '{@link #isRotateDataSeries() <em>Rotate Data Series</em>}' attribute.
	 * @see isRotateDataSeries()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ROTATE_DATA_SERIES_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRotateDataSeries() <em>Rotate Data Series</em>}' attribute.
	 * @see isRotateDataSeries()
	 * @generated
	 * @ordered
	 */
	protected boolean rotateDataSeries = ROTATE_DATA_SERIES_EDEFAULT;

	/**
	 * Creates FdBarChartFormItemImpl
	 * @generated NOT
	 */
	protected FdBarChartFormItemImpl() {
		super();
		setAxis(new FdChartAxisImpl());
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.FD_BAR_CHART_FORM_ITEM;
	}

	/**
	 * @generated
	 */
	public String getSeriesExpression() {
		return seriesExpression;
	}

	/**
	 * @generated
	 */
	public void setSeriesExpression(String newSeriesExpression) {
		String oldSeriesExpression = seriesExpression;
		seriesExpression = newSeriesExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldSeriesExpression, seriesExpression));
	}

	/**
	 * @generated
	 */
	public String getCategoriesExpression() {
		return categoriesExpression;
	}

	/**
	 * @generated
	 */
	public void setCategoriesExpression(String newCategoriesExpression) {
		String oldCategoriesExpression = categoriesExpression;
		categoriesExpression = newCategoriesExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldCategoriesExpression, categoriesExpression));
	}

	/**
	 * @generated
	 */
	public boolean isRotateDataSeries() {
		return rotateDataSeries;
	}

	/**
	 * @generated
	 */
	public void setRotateDataSeries(boolean newRotateDataSeries) {
		boolean oldRotateDataSeries = rotateDataSeries;
		rotateDataSeries = newRotateDataSeries;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldRotateDataSeries, rotateDataSeries));
	}

	/**
	 * @generated
	 */
	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * @generated
	 */
	public void setHorizontal(boolean newHorizontal) {
		boolean oldHorizontal = horizontal;
		horizontal = newHorizontal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldHorizontal, horizontal));
	}

	/**
	 * @generated
	 */
	public boolean isStacked() {
		return stacked;
	}

	/**
	 * @generated
	 */
	public void setStacked(boolean newStacked) {
		boolean oldStacked = stacked;
		stacked = newStacked;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldStacked, stacked));
	}

	/**
	 * @generated
	 */
	public FdChartAxis getAxis() {
		return axis;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetAxis(FdChartAxis newAxis, NotificationChain msgs) {
		FdChartAxis oldAxis = axis;
		axis = newAxis;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldAxis, newAxis);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setAxis(FdChartAxis newAxis) {
		if (newAxis != axis) {
			NotificationChain msgs = null;
			if (axis != null)
				msgs = ((InternalEObject)axis).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
			if (newAxis != null)
				msgs = ((InternalEObject)newAxis).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
			msgs = basicSetAxis(newAxis, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, newAxis, newAxis));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 29:
				return basicSetAxis(null, msgs);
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
				return getCategoriesExpression();
			case 27:
				return isHorizontal();
			case 28:
				return isStacked();
			case 29:
				return getAxis();
			case 30:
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
				setCategoriesExpression((String)newValue);
				return;
			case 27:
				setHorizontal((Boolean)newValue);
				return;
			case 28:
				setStacked((Boolean)newValue);
				return;
			case 29:
				setAxis((FdChartAxis)newValue);
				return;
			case 30:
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
				setCategoriesExpression(CATEGORIES_EXPRESSION_EDEFAULT);
				return;
			case 27:
				setHorizontal(HORIZONTAL_EDEFAULT);
				return;
			case 28:
				setStacked(STACKED_EDEFAULT);
				return;
			case 29:
				setAxis((FdChartAxis)null);
				return;
			case 30:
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
				return CATEGORIES_EXPRESSION_EDEFAULT == null ? categoriesExpression != null : !CATEGORIES_EXPRESSION_EDEFAULT.equals(categoriesExpression);
			case 27:
				return horizontal != HORIZONTAL_EDEFAULT;
			case 28:
				return stacked != STACKED_EDEFAULT;
			case 29:
				return axis != null;
			case 30:
				return rotateDataSeries != ROTATE_DATA_SERIES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (seriesExpression: ");
		result.append(seriesExpression);
		result.append(", categoriesExpression: ");
		result.append(categoriesExpression);
		result.append(", horizontal: ");
		result.append(horizontal);
		result.append(", stacked: ");
		result.append(stacked);
		result.append(", rotateDataSeries: ");
		result.append(rotateDataSeries);
		result.append(')');
		return result.toString();
	}

	/**
	 * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#getFormItemRecordType()
	 * @generated NOT
	 */
	@Override
	public String getFormItemRecordType() {
		return "human::BarChartFormItem";
	}

	/**
	 * @see com.dratania.lsps.modeler.form.impl.FdShowFormItemImpl#addRecordFields(com.dratania.lsps.modeler.expr.RecordNode, com.dratania.lsps.modeler.form.impl.FormCompilationContext)
	 * @generated NOT
	 */
	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
		super.addRecordFields(record, compilationContext);
		if(getAxis() != null) {
			record.addField("axis", getAxis().createExpressionNode());
		}
		record.addField("categories", getCategoriesExpression());
		record.addField("rotateDataSeries", isRotateDataSeries());
		record.addField("horizontal", isHorizontal());
		record.addField("series", getSeriesExpression());
		record.addField("stacked", isStacked());
	}
}

package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAxisChart;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class NfdAxisChartImpl extends NfdChartImpl implements
		NfdAxisChart {

	protected static final String SERIES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSeries() <em>Series</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSeries()
	 * @generated
	 * @ordered
	 */
	protected String series = SERIES_EDEFAULT;

	protected static final String XAXES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXAxes() <em>XAxes</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getXAxes()
	 * @generated
	 * @ordered
	 */
	protected String xAxes = XAXES_EDEFAULT;

	protected static final String YAXES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getYAxes() <em>YAxes</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getYAxes()
	 * @generated
	 * @ordered
	 */
	protected String yAxes = YAXES_EDEFAULT;

	protected NfdAxisChartImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_AXIS_CHART;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSeries() {
		return series;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSeries(String newSeries) {
		String oldSeries = series;
		series = newSeries;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					32, oldSeries, series));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXAxes() {
		return xAxes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXAxes(String newXAxes) {
		String oldXAxes = xAxes;
		xAxes = newXAxes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					33, oldXAxes, xAxes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getYAxes() {
		return yAxes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setYAxes(String newYAxes) {
		String oldYAxes = yAxes;
		yAxes = newYAxes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					34, oldYAxes, yAxes));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 32:
			return getSeries();
		case 33:
			return getXAxes();
		case 34:
			return getYAxes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 32:
			setSeries((String) newValue);
			return;
		case 33:
			setXAxes((String) newValue);
			return;
		case 34:
			setYAxes((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 32:
			setSeries(SERIES_EDEFAULT);
			return;
		case 33:
			setXAxes(XAXES_EDEFAULT);
			return;
		case 34:
			setYAxes(YAXES_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 32:
			return SERIES_EDEFAULT == null ? series != null : !SERIES_EDEFAULT
					.equals(series);
		case 33:
			return XAXES_EDEFAULT == null ? xAxes != null : !XAXES_EDEFAULT
					.equals(xAxes);
		case 34:
			return YAXES_EDEFAULT == null ? yAxes != null : !YAXES_EDEFAULT
					.equals(yAxes);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (series: ");
		result.append(series);
		result.append(", xAxes: ");
		result.append(xAxes);
		result.append(", yAxes: ");
		result.append(yAxes);
		result.append(')');
		return result.toString();
	}

	@Override
	protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);

		recNode.addClosureField("series", this.series);
		recNode.addField("xAxes", this.xAxes);
		recNode.addField("yAxes", this.yAxes);
	}

} // NfdAxisChartImpl

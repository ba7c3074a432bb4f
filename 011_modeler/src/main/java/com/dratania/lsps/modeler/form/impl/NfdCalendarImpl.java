package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdCalendar;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Calendar</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdCalendarImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdCalendarImpl#getInitialDate <em>Initial Date</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdCalendarImpl#getToItem <em>To Item</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdCalendarImpl#getReadOnly <em>Read Only</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NfdCalendarImpl extends NfdUIComponentImpl implements NfdCalendar {
	/**
	 * The default value of the '{@link #getData() <em>Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getData()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getData()
	 * @generated
	 * @ordered
	 */
	protected String data = DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #getInitialDate() <em>Initial Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialDate()
	 * @generated
	 * @ordered
	 */
	protected static final String INITIAL_DATE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInitialDate() <em>Initial Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialDate()
	 * @generated
	 * @ordered
	 */
	protected String initialDate = INITIAL_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getToItem() <em>To Item</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToItem()
	 * @generated
	 * @ordered
	 */
	protected static final String TO_ITEM_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getToItem() <em>To Item</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getToItem()
	 * @generated
	 * @ordered
	 */
	protected String toItem = TO_ITEM_EDEFAULT;

	/**
	 * The default value of the '{@link #getReadOnly() <em>Read Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReadOnly()
	 * @generated
	 * @ordered
	 */
	protected static final String READ_ONLY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReadOnly() <em>Read Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReadOnly()
	 * @generated
	 * @ordered
	 */
	protected String readOnly = READ_ONLY_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NfdCalendarImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_CALENDAR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getData() {
		return data;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setData(String newData) {
		String oldData = data;
		data = newData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldData, data));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInitialDate() {
		return initialDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInitialDate(String newInitialDate) {
		String oldInitialDate = initialDate;
		initialDate = newInitialDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldInitialDate, initialDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getToItem() {
		return toItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setToItem(String newToItem) {
		String oldToItem = toItem;
		toItem = newToItem;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldToItem, toItem));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getReadOnly() {
		return readOnly;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReadOnly(String newReadOnly) {
		String oldReadOnly = readOnly;
		readOnly = newReadOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldReadOnly, readOnly));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 29:
				return getData();
			case 30:
				return getInitialDate();
			case 31:
				return getToItem();
			case 32:
				return getReadOnly();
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
			case 29:
				setData((String)newValue);
				return;
			case 30:
				setInitialDate((String)newValue);
				return;
			case 31:
				setToItem((String)newValue);
				return;
			case 32:
				setReadOnly((String)newValue);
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
			case 29:
				setData(DATA_EDEFAULT);
				return;
			case 30:
				setInitialDate(INITIAL_DATE_EDEFAULT);
				return;
			case 31:
				setToItem(TO_ITEM_EDEFAULT);
				return;
			case 32:
				setReadOnly(READ_ONLY_EDEFAULT);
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
			case 29:
				return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
			case 30:
				return INITIAL_DATE_EDEFAULT == null ? initialDate != null : !INITIAL_DATE_EDEFAULT.equals(initialDate);
			case 31:
				return TO_ITEM_EDEFAULT == null ? toItem != null : !TO_ITEM_EDEFAULT.equals(toItem);
			case 32:
				return READ_ONLY_EDEFAULT == null ? readOnly != null : !READ_ONLY_EDEFAULT.equals(readOnly);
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (data: ");
		result.append(data);
		result.append(", initialDate: ");
		result.append(initialDate);
		result.append(", toItem: ");
		result.append(toItem);
		result.append(", readOnly: ");
		result.append(readOnly);
		result.append(')');
		return result.toString();
	}

	@Override
	protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);

		recNode.addField("data", data);
		recNode.addField("toItem", toItem);
		recNode.addField("initialDate", initialDate);
		recNode.addClosureField("readOnly", readOnly);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NfdListenerType getPreferredListenerType() {
		return NfdListenerType.CALENDAR_CREATE_LISTENER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		return new HashSet<NfdListenerType>(Arrays.asList(
				NfdListenerType.CALENDAR_CREATE_LISTENER,
				NfdListenerType.CALENDAR_EDIT_LISTENER,
				NfdListenerType.CALENDAR_RESCHEDULE_LISTENER));
	}

} //NfdCalendarImpl

package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.util.DbUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Foreign Key</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.ForeignKeyImpl#getPkName <em>Pk Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.ForeignKeyImpl#getColumnName <em>Column Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.ForeignKeyImpl#isNotNull <em>Not Null</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ForeignKeyImpl extends EObjectImpl implements ForeignKey {
	/**
	 * The default value of the '{@link #getPkName() <em>Pk Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPkName()
	 * @generated
	 * @ordered
	 */
	protected static final String PK_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPkName() <em>Pk Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPkName()
	 * @generated
	 * @ordered
	 */
	protected String pkName = PK_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnName()
	 * @generated
	 * @ordered
	 */
	protected String columnName = COLUMN_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isNotNull() <em>Not Null</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNotNull()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NOT_NULL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNotNull() <em>Not Null</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNotNull()
	 * @generated
	 * @ordered
	 */
	protected boolean notNull = NOT_NULL_EDEFAULT;

	protected ForeignKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.FOREIGN_KEY;
	}

	@Override
	public String getPkName() {
		return pkName;
	}

	@Override
	public void setPkName(String newPkName) {
		String oldPkName = pkName;
		pkName = newPkName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPkName, pkName));
	}

	@Override
	public String getColumnName() {
		return columnName;
	}

	@Override
	public void setColumnName(String newColumnName) {
		String oldColumnName = columnName;
		columnName = newColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldColumnName, columnName));
	}

	@Override
	public boolean isNotNull() {
		return notNull;
	}

	@Override
	public void setNotNull(boolean newNotNull) {
		boolean oldNotNull = notNull;
		notNull = newNotNull;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNotNull, notNull));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// feature IDs of the model attributes
		switch (featureID) {
			case 0:
				return getPkName();
			case 1:
				return getColumnName();
			case 2:
				return isNotNull();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPkName((String) newValue);
				return;
			case 1:
				setColumnName((String) newValue);
				return;
			case 2:
				setNotNull((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPkName(PK_NAME_EDEFAULT);
				return;
			case 1:
				setColumnName(COLUMN_NAME_EDEFAULT);
				return;
			case 2:
				setNotNull(NOT_NULL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PK_NAME_EDEFAULT == null ? pkName != null : !PK_NAME_EDEFAULT.equals(pkName);
			case 1:
				return COLUMN_NAME_EDEFAULT == null ? columnName != null : !COLUMN_NAME_EDEFAULT.equals(columnName);
			case 2:
				return notNull != NOT_NULL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pkName: ");
		result.append(pkName);
		result.append(", columnName: ");
		result.append(columnName);
		result.append(", notNull: ");
		result.append(notNull);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getDefaultColumnName() {
		AssocEndProperties endpoint = (AssocEndProperties) eContainer();
		RecElement recElement = endpoint.getOppositeRecElement();
		return DbUtil.getDbString(recElement.getSimpleName()) + '_' + getPkName();
	}

	@Override
	public String getRealColumnName() {
		String s = getColumnName();
		if (s == null) {
			s = getDefaultColumnName();
		}
		return s;
	}

} //ForeignKeyImpl

/*
 * Models one join iterator of a query as an EMF object: four nullable strings (name, type, path,
 * condition) and a joinType enum that starts as JoinType.UNDEFINED. Typed setters store the value
 * and, if adapters listen, notify with feature numbers 0 to 4 in that order. The reflective eGet,
 * eSet, eUnset and eIsSet switch on the same numbers and delegate to the typed accessors, falling
 * back to EObjectImpl for any other number. Because setJoinType maps null to UNDEFINED, joinType
 * is never null, and its unset state is that literal rather than null.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class QueryJoinIteratorImpl extends EObjectImpl implements QueryJoinIterator {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String CONDITION_EDEFAULT = null;

	protected String condition = CONDITION_EDEFAULT;

	/**
	 * UNDEFINED is both the initial value and the value eUnset restores; eIsSet reports joinType
	 * as set for any other literal.
	 */
	protected static final JoinType JOIN_TYPE_EDEFAULT = JoinType.UNDEFINED;

	protected JoinType joinType = JOIN_TYPE_EDEFAULT;

	protected QueryJoinIteratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.QUERY_JOIN_ITERATOR;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before the overwrite so the notification can carry both
		// values.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldType, type));
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPath, path));
	}

	@Override
	public String getCondition() {
		return condition;
	}

	@Override
	public void setCondition(String newCondition) {
		String oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCondition, condition));
	}

	@Override
	public JoinType getJoinType() {
		return joinType;
	}

	@Override
	public void setJoinType(JoinType newJoinType) {
		JoinType oldJoinType = joinType;
		// A null argument becomes UNDEFINED, keeping the field non-null; for example, calling
		// setJoinType(null) after a join type was chosen sends a SET from that type to UNDEFINED.
		joinType = newJoinType == null ? JOIN_TYPE_EDEFAULT : newJoinType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldJoinType, joinType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getType();
			case 2:
				return getPath();
			case 3:
				return getCondition();
			case 4:
				return getJoinType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				setType((String) newValue);
				return;
			case 2:
				setPath((String) newValue);
				return;
			case 3:
				setCondition((String) newValue);
				return;
			case 4:
				// Null arriving here reaches setJoinType and becomes UNDEFINED; a value of any
				// other type fails the cast.
				setJoinType((JoinType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Each case resets through the typed setter, so listeners get a SET notification
				// to the default value.
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setType(TYPE_EDEFAULT);
				return;
			case 2:
				setPath(PATH_EDEFAULT);
				return;
			case 3:
				setCondition(CONDITION_EDEFAULT);
				return;
			case 4:
				setJoinType(JOIN_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 2:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 3:
				return CONDITION_EDEFAULT == null ? condition != null : !CONDITION_EDEFAULT.equals(condition);
			case 4:
				// Identity comparison is enough here because enum literals are singletons.
				return joinType != JOIN_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", path: ");
		result.append(path);
		result.append(", condition: ");
		result.append(condition);
		result.append(", joinType: ");
		// The enum literal is appended through its own toString.
		result.append(joinType);
		result.append(')');
		return result.toString();
	}

} //QueryJoinIteratorImpl

/*
 * EMF object for one index column: a name, null by default, and a descending flag, false by
 * default. Setters fire SET notifications with the old and new value when notification is
 * required. The reflective accessors map feature ID 0 to the name and 1 to the flag and pass any
 * other ID to the superclass.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DbIndexColumnImpl extends EObjectImpl implements DbIndexColumn {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean DESC_EDEFAULT = false;

	protected boolean desc = DESC_EDEFAULT;

	/**
	 * Protected, so code outside the package and subclasses creates instances through the
	 * factory's createDbIndexColumn.
	 */
	protected DbIndexColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.DB_INDEX_COLUMN;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public boolean isDesc() {
		return desc;
	}

	@Override
	public void setDesc(boolean newDesc) {
		// The previous flag is kept so the notification reports the transition; feature ID 1 must
		// agree with eGet and eSet.
		boolean oldDesc = desc;
		desc = newDesc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDesc, desc));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				// Autoboxed to Boolean to fit the reflective Object return.
				return isDesc();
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
				// Unboxes the argument, so a null newValue throws NullPointerException rather than
				// clearing the flag.
				setDesc((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setDesc(DESC_EDEFAULT);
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
				// Set means different from the false default, so a column explicitly set to false
				// still reports as unset.
				return desc != DESC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", desc: ");
		result.append(desc);
		result.append(')');
		return result.toString();
	}

} //DbIndexColumnImpl

/*
 * Holds one fetch item of a query model as an EMF object with two nullable string attributes,
 * iterator and path. Each setter stores the value and, when adapters are listening, sends a SET
 * notification carrying the feature number (0 for iterator, 1 for path) with the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet methods switch on those same numbers and
 * route to the typed accessors, so the numbers must stay in step with the package's feature order.
 * Any other number falls through to EObjectImpl.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class QueryFetchItemImpl extends EObjectImpl implements QueryFetchItem {
	protected static final String ITERATOR_EDEFAULT = null;

	protected String iterator = ITERATOR_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can construct it directly.
	 */
	protected QueryFetchItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.QUERY_FETCH_ITEM;
	}

	@Override
	public String getIterator() {
		return iterator;
	}

	@Override
	public void setIterator(String newIterator) {
		String oldIterator = iterator;
		iterator = newIterator;
		// The value is stored either way; the notification object is only built when some adapter
		// listens, which saves an allocation on every set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIterator, iterator));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPath, path));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIterator();
			case 1:
				return getPath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A non-String value passed through the reflective API fails this cast, while null
				// passes and clears the attribute.
				setIterator((String) newValue);
				return;
			case 1:
				setPath((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting writes the null default back through the setter, so listeners receive
				// an ordinary SET notification to null.
				setIterator(ITERATOR_EDEFAULT);
				return;
			case 1:
				setPath(PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default this reduces to iterator != null, so any non-null string
				// counts as set.
				return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
			case 1:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (iterator: ");
		result.append(iterator);
		result.append(", path: ");
		result.append(path);
		result.append(')');
		return result.toString();
	}

} //QueryFetchItemImpl

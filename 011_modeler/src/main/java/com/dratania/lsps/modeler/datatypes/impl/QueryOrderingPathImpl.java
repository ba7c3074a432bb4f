package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Query Ordering Path</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingPathImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingPathImpl#isDesc <em>Desc</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingPathImpl#getEnumConstant <em>Enum Constant</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingPathImpl#getNullsOrdering <em>Nulls Ordering</em>}</li>
 * </ul>
 * </p>
 */
public class QueryOrderingPathImpl extends EObjectImpl implements QueryOrderingPath {
	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * @see #getPath()
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #isDesc() <em>Desc</em>}' attribute.
	 * @see #isDesc()
	 */
	protected static final boolean DESC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDesc() <em>Desc</em>}' attribute.
	 * @see #isDesc()
	 */
	protected boolean desc = DESC_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnumConstant() <em>Enum Constant</em>}' attribute.
	 * @see #getEnumConstant()
	 */
	protected static final String ENUM_CONSTANT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEnumConstant() <em>Enum Constant</em>}' attribute.
	 * @see #getEnumConstant()
	 */
	protected String enumConstant = ENUM_CONSTANT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNullsOrdering() <em>Nulls Ordering</em>}' attribute.
	 * @see #getNullsOrdering()
	 */
	protected static final QueryNullsOrdering NULLS_ORDERING_EDEFAULT = QueryNullsOrdering.DEFAULT;

	/**
	 * The cached value of the '{@link #getNullsOrdering() <em>Nulls Ordering</em>}' attribute.
	 * @see #getNullsOrdering()
	 */
	protected QueryNullsOrdering nullsOrdering = NULLS_ORDERING_EDEFAULT;

	protected QueryOrderingPathImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.QUERY_ORDERING_PATH;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.QUERY_ORDERING_PATH__PATH, oldPath, path));
		}
	}

	@Override
	public boolean isDesc() {
		return desc;
	}

	@Override
	public void setDesc(boolean newDesc) {
		boolean oldDesc = desc;
		desc = newDesc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.QUERY_ORDERING_PATH__DESC, oldDesc, desc));
		}
	}

	@Override
	public String getEnumConstant() {
		return enumConstant;
	}

	@Override
	public void setEnumConstant(String newEnumConstant) {
		String oldEnumConstant = enumConstant;
		enumConstant = newEnumConstant;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.QUERY_ORDERING_PATH__ENUM_CONSTANT, oldEnumConstant, enumConstant));
		}
	}

	@Override
	public QueryNullsOrdering getNullsOrdering() {
		return nullsOrdering;
	}

	@Override
	public void setNullsOrdering(QueryNullsOrdering newNullsOrdering) {
		QueryNullsOrdering oldNullsOrdering = nullsOrdering;
		// A null argument is replaced by the default ordering, so this attribute never holds null
		// and eUnset, eIsSet and the notification all see a real constant.
		nullsOrdering = newNullsOrdering == null ? NULLS_ORDERING_EDEFAULT : newNullsOrdering;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.QUERY_ORDERING_PATH__NULLS_ORDERING, oldNullsOrdering, nullsOrdering));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.QUERY_ORDERING_PATH__PATH:
				return getPath();
			case DatatypesPackage.QUERY_ORDERING_PATH__DESC:
				// The boolean is returned autoboxed, because reflective access works with objects.
				return isDesc();
			case DatatypesPackage.QUERY_ORDERING_PATH__ENUM_CONSTANT:
				return getEnumConstant();
			case DatatypesPackage.QUERY_ORDERING_PATH__NULLS_ORDERING:
				return getNullsOrdering();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatatypesPackage.QUERY_ORDERING_PATH__PATH:
				setPath((String)newValue);
				return;
			case DatatypesPackage.QUERY_ORDERING_PATH__DESC:
				// The value must be a non-null Boolean; null fails during unboxing.
				setDesc((Boolean)newValue);
				return;
			case DatatypesPackage.QUERY_ORDERING_PATH__ENUM_CONSTANT:
				setEnumConstant((String)newValue);
				return;
			case DatatypesPackage.QUERY_ORDERING_PATH__NULLS_ORDERING:
				setNullsOrdering((QueryNullsOrdering)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatatypesPackage.QUERY_ORDERING_PATH__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case DatatypesPackage.QUERY_ORDERING_PATH__DESC:
				setDesc(DESC_EDEFAULT);
				return;
			case DatatypesPackage.QUERY_ORDERING_PATH__ENUM_CONSTANT:
				setEnumConstant(ENUM_CONSTANT_EDEFAULT);
				return;
			case DatatypesPackage.QUERY_ORDERING_PATH__NULLS_ORDERING:
				setNullsOrdering(NULLS_ORDERING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.QUERY_ORDERING_PATH__PATH:
				// With a null default, any non-null path counts as set, including the empty
				// string.
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case DatatypesPackage.QUERY_ORDERING_PATH__DESC:
				return desc != DESC_EDEFAULT;
			case DatatypesPackage.QUERY_ORDERING_PATH__ENUM_CONSTANT:
				return ENUM_CONSTANT_EDEFAULT == null ? enumConstant != null : !ENUM_CONSTANT_EDEFAULT.equals(enumConstant);
			case DatatypesPackage.QUERY_ORDERING_PATH__NULLS_ORDERING:
				// Identity comparison is enough because enum constants are singletons; since the
				// setter never stores null, only a non-default constant counts as set.
				return nullsOrdering != NULLS_ORDERING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, because its attribute fields have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(", desc: ");
		result.append(desc);
		result.append(", enumConstant: ");
		result.append(enumConstant);
		result.append(", nullsOrdering: ");
		result.append(nullsOrdering);
		result.append(')');
		return result.toString();
	}

} //QueryOrderingPathImpl

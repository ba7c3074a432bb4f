/*
 * EMF object for a database index on a record: a name, a containment list of columns created on
 * first access, and a uniqueness flag. Setters notify listeners, and the reflective accessors map
 * feature IDs 0, 1 and 2 to name, columns and flag. getRealName builds the database name: with no
 * name given it falls back to the containing record's table name and the index's one-based
 * position, then passes the result through DbUtil with the index prefix and suffix.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.util.DbUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DbIndexImpl extends EObjectImpl implements DbIndex {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Created lazily by getColumns; null means the list was never requested, which eIsSet treats
	 * as unset.
	 */
	protected EList<DbIndexColumn> columns;

	protected static final boolean UNIQUE_EDEFAULT = false;

	protected boolean unique = UNIQUE_EDEFAULT;

	protected DbIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.DB_INDEX;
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
	public EList<DbIndexColumn> getColumns() {
		if (columns == null) {
			// A containment list owned by this index under feature ID 1: adding a column makes
			// this index its container and takes it out of any previous container.
			columns = new EObjectContainmentEList<DbIndexColumn>(DbIndexColumn.class, this, 1);
		}
		return columns;
	}

	@Override
	public boolean isUnique() {
		return unique;
	}

	@Override
	public void setUnique(boolean newUnique) {
		boolean oldUnique = unique;
		unique = newUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUnique, unique));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// Takes a column out of the list when its containment is broken from the other
				// side, adding the notification to msgs.
				return ((InternalEList<?>) getColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getColumns();
			case 2:
				return isUnique();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				// Replacing the columns clears the list first, then adds the new collection, whose
				// columns become contained by this index.
				getColumns().clear();
				getColumns().addAll((Collection<? extends DbIndexColumn>) newValue);
				return;
			case 2:
				setUnique((Boolean) newValue);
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
				getColumns().clear();
				return;
			case 2:
				setUnique(UNIQUE_EDEFAULT);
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
				// A list that is empty and one never created both count as unset.
				return columns != null && !columns.isEmpty();
			case 2:
				return unique != UNIQUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", unique: ");
		result.append(unique);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		// Search kind reported for indexes; searching for references to them is refused below.
		return "index";
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return false;
	}

	/**
	 * The given name, or the record's table name with the index's position; with the index prefix
	 * and suffix of the data types around it.
	 */
	@Override
	public String getRealName() {
		// A set name is used as it is, before the prefix and suffix are applied.
		String base = getName();
		if (base == null) {
			// Without a name, the index must sit in a GoRecordType for this cast and the position
			// lookup to work.
			GoRecordType record = (GoRecordType) eContainer();
			// Position is one-based: the second index of a record whose real table name is T gives
			// T_2.
			base = record.getRealTableName() + '_' + (record.getIndexes().indexOf(this) + 1);
		}
		return DbUtil.getRealName(base, DbUtil.getIndexPrefix(this), DbUtil.getIndexSuffix(this));
	}

} //DbIndexImpl

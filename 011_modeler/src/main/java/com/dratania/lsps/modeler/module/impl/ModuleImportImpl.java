/*
 * Implements a module import as an EMF object with two string attributes, the imported module name
 * (feature id 0) and a description (id 1), both null by default. Setters notify listeners with
 * those ids, and the reflective eGet, eSet, eUnset and eIsSet methods switch on the same ids,
 * passing any other id to EObjectImpl.
 */
package com.dratania.lsps.modeler.module.impl;

import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.module.ModulePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ModuleImportImpl extends EObjectImpl implements ModuleImport {
	protected static final String MODULE_NAME_EDEFAULT = null;

	protected String moduleName = MODULE_NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected ModuleImportImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModulePackage.Literals.MODULE_IMPORT;
	}

	@Override
	public String getModuleName() {
		return moduleName;
	}

	@Override
	public void setModuleName(String newModuleName) {
		// The old name is kept so the SET notification carries the change; there is no equality
		// check, so setting the same name still notifies.
		String oldModuleName = moduleName;
		moduleName = newModuleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldModuleName, moduleName));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getModuleName();
			case 1:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setModuleName((String) newValue);
				return;
			case 1:
				setDescription((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// The reset runs through the setter, so listeners are told the name went back to
				// null.
				setModuleName(MODULE_NAME_EDEFAULT);
				return;
			case 1:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Set means non-null, because the default is null; an empty name counts as set.
				return MODULE_NAME_EDEFAULT == null ? moduleName != null : !MODULE_NAME_EDEFAULT.equals(moduleName);
			case 1:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the base text; otherwise both attributes are appended, so a module
		// name of "core" with no description gives the base text followed by " (moduleName: core,
		// description: null)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (moduleName: ");
		result.append(moduleName);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //ModuleImportImpl

/*
 * Holds three optional string features of a diagram frame (module, path and URI fragment) on top
 * of the inherited annotation features. They are exposed through typed getters and setters and
 * through the reflective eGet, eSet, eUnset and eIsSet switches keyed by feature IDs 15, 16 and
 * 17. Reflective writes for these IDs go through the typed setters, so listeners get the same SET
 * notification either way. Any ID outside 15 to 17 falls through to the superclass.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramFrame;
import com.dratania.lsps.modeler.diagram.DiagramPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DiagramFrameImpl extends DiagramAnnotationImpl implements DiagramFrame {
	/**
	 * Defaults for all three features are null, so a new frame reports none of them as set.
	 */
	protected static final String MODULE_EDEFAULT = null;

	protected String module = MODULE_EDEFAULT;

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String URI_FRAGMENT_EDEFAULT = null;

	protected String uriFragment = URI_FRAGMENT_EDEFAULT;

	protected DiagramFrameImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getDiagramFrame();
	}

	@Override
	public String getModule() {
		return module;
	}

	@Override
	public void setModule(String newModule) {
		// The old value is kept so the notification carries both values; a notification is built
		// only when eNotificationRequired reports listeners, and it fires even if the new value
		// equals the old one.
		String oldModule = module;
		module = newModule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldModule, module));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPath, path));
	}

	@Override
	public String getUriFragment() {
		return uriFragment;
	}

	@Override
	public void setUriFragment(String newUriFragment) {
		String oldUriFragment = uriFragment;
		uriFragment = newUriFragment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUriFragment, uriFragment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 15:
				return getModule();
			case 16:
				return getPath();
			case 17:
				return getUriFragment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 15:
				setModule((String) newValue);
				return;
			case 16:
				setPath((String) newValue);
				return;
			case 17:
				setUriFragment((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 15:
				setModule(MODULE_EDEFAULT);
				return;
			case 16:
				setPath(PATH_EDEFAULT);
				return;
			case 17:
				setUriFragment(URI_FRAGMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its null default, so setting it to null
	 * again makes eIsSet false, the same as eUnset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 15:
				return MODULE_EDEFAULT == null ? module != null : !MODULE_EDEFAULT.equals(module);
			case 16:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 17:
				return URI_FRAGMENT_EDEFAULT == null ? uriFragment != null : !URI_FRAGMENT_EDEFAULT.equals(uriFragment);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form without the three values; otherwise the result
		// is the super string followed by " (module: m, path: p, uriFragment: null)" when no
		// fragment is stored.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (module: ");
		result.append(module);
		result.append(", path: ");
		result.append(path);
		result.append(", uriFragment: ");
		result.append(uriFragment);
		result.append(')');
		return result.toString();
	}

} //DiagramFrameImpl

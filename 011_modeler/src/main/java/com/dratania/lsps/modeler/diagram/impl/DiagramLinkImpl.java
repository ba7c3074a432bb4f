/*
 * A drawn link between diagram views that extends the generic edge with a direction and a name
 * under feature IDs 18 and 19, which follow the edge's IDs; the reflective switches handle these
 * two and pass every other ID to EdgeImpl.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramLink;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.DirectionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DiagramLinkImpl extends EdgeImpl implements DiagramLink {
	/**
	 * The direction defaults to NONE and never holds null.
	 */
	protected static final DirectionType DIRECTION_EDEFAULT = DirectionType.NONE;

	protected DirectionType direction = DIRECTION_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected DiagramLinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.Literals.DIAGRAM_LINK;
	}

	@Override
	public DirectionType getDirection() {
		return direction;
	}

	@Override
	public void setDirection(DirectionType newDirection) {
		DirectionType oldDirection = direction;
		// A null argument is replaced by NONE, so eUnset and setDirection(null) end in the same
		// state and getDirection never returns null.
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDirection, direction));
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Plain attribute with no containment or inverse; each change notifies listeners with the old
	 * and new value.
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 18:
				return getDirection();
			case 19:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 18:
				setDirection((DirectionType) newValue);
				return;
			case 19:
				setName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 18:
				setDirection(DIRECTION_EDEFAULT);
				return;
			case 19:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 18:
				// Enum constants are single instances, so identity comparison is enough: any
				// direction other than NONE counts as set.
				return direction != DIRECTION_EDEFAULT;
			case 19:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Appends direction and name after EdgeImpl's own part, giving "... (direction: NONE,
		// name: null)" for a fresh link.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (direction: ");
		result.append(direction);
		result.append(", name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //DiagramLinkImpl

/*
 * Stores a rectangle (x, y, width, height) as an EMF object for diagram layout, all four starting
 * at 0. Setters notify listeners with feature numbers 0 to 3, and the reflective eGet, eSet,
 * eUnset and eIsSet switch on the same numbers. The four-argument constructor writes the fields
 * directly, unlike the setters. copy builds a separate instance through the diagram factory, and
 * isAutoResize reads the sign of the size.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.Bounds;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.diagram.DiagramPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class BoundsImpl extends EObjectImpl implements Bounds {
	protected static final int X_EDEFAULT = 0;

	protected int x = X_EDEFAULT;

	protected static final int Y_EDEFAULT = 0;

	protected int y = Y_EDEFAULT;

	protected static final int WIDTH_EDEFAULT = 0;

	protected int width = WIDTH_EDEFAULT;

	protected static final int HEIGHT_EDEFAULT = 0;

	protected int height = HEIGHT_EDEFAULT;

	protected BoundsImpl() {
		super();
	}

	/**
	 * Fields are assigned directly; no adapter can be attached yet during construction, so no
	 * notifications would be due anyway.
	 */
	public BoundsImpl(int x, int y, int width, int height) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass comes from the package getter because the Literals interface has no constant
		// for the Bounds class.
		return DiagramPackage.eINSTANCE.getBounds();
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public void setX(int newX) {
		int oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldX, x));
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int newY) {
		int oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldY, y));
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWidth, width));
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHeight, height));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getX();
			case 1:
				return getY();
			case 2:
				return getWidth();
			case 3:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The Integer is unboxed, so a null value fails here instead of resetting to 0;
				// eUnset performs the reset.
				setX((Integer) newValue);
				return;
			case 1:
				setY((Integer) newValue);
				return;
			case 2:
				setWidth((Integer) newValue);
				return;
			case 3:
				setHeight((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Resetting to 0 goes through the setter, so listeners see a SET to 0.
				setX(X_EDEFAULT);
				return;
			case 1:
				setY(Y_EDEFAULT);
				return;
			case 2:
				setWidth(WIDTH_EDEFAULT);
				return;
			case 3:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is 0, a value explicitly set to 0 cannot be told apart from
				// an unset one; for example, after setX(0), eIsSet(0) is false.
				return x != X_EDEFAULT;
			case 1:
				return y != Y_EDEFAULT;
			case 2:
				return width != WIDTH_EDEFAULT;
			case 3:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}

	@Override
	public Bounds copy() {
		// The copy receives only the four int values, with no adapters and no container of its
		// own, so later changes to either object leave the other unchanged.
		Bounds copy = DiagramFactory.eINSTANCE.createBounds();
		copy.setX(getX());
		copy.setY(getY());
		copy.setWidth(getWidth());
		copy.setHeight(getHeight());
		return copy;
	}

	/**
	 * A negative width and height mark bounds that are sized automatically.
	 */
	@Override
	public boolean isAutoResize() {
		// Both values must be below zero: width -1 and height -1 give true, while width -1 with
		// height 40 gives false, and so does 0 by 0.
		return width < 0 && height < 0;
	}

} //BoundsImpl

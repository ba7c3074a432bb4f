/*
 * An edge is a view drawn between two other views: it is contained in a diagram's connections
 * list, owns a list of bendpoints and two anchor objects, references source and target views that
 * record it on their side through features 2 and 3, and carries visual settings such as color,
 * width, font, line style and rounding. Feature IDs 6 to 17 belong here. Each reference setter
 * first detaches the old value at the other end, attaches the new one, then stores the field and
 * dispatches all collected notifications at once. connect sets source and then target.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.ConnectionBendpoint;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.LineStyleType;
import com.dratania.lsps.modeler.diagram.View;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class EdgeImpl extends ViewImpl implements Edge {
	/**
	 * Created lazily by getBendpoints; each bendpoint is contained under feature 7.
	 */
	protected EList<ConnectionBendpoint> bendpoints;

	/**
	 * Source and target have inverses on View at features 2 and 3, and may hold unresolved proxies
	 * until read through getSource or getTarget.
	 */
	protected View source;

	protected View target;

	/**
	 * Anchors are owned by this edge but have no reference back to it.
	 */
	protected EObject sourceAnchor;

	protected EObject targetAnchor;

	protected static final String CONNECTOR_COLOR_EDEFAULT = null;

	protected String connectorColor = CONNECTOR_COLOR_EDEFAULT;

	/**
	 * -1 is the default width; eIsSet reports any other value, including 0, as set.
	 */
	protected static final int CONNECTOR_WIDTH_EDEFAULT = -1;

	protected int connectorWidth = CONNECTOR_WIDTH_EDEFAULT;

	protected static final String TEXT_COLOR_EDEFAULT = null;

	protected String textColor = TEXT_COLOR_EDEFAULT;

	protected static final String TEXT_FONT_EDEFAULT = null;

	protected String textFont = TEXT_FONT_EDEFAULT;

	/**
	 * Line style defaults to CUSTOM and rounding to true, so eIsSet for rounding is true only when
	 * it is false.
	 */
	protected static final LineStyleType LINE_STYLE_EDEFAULT = LineStyleType.CUSTOM;

	protected LineStyleType lineStyle = LINE_STYLE_EDEFAULT;

	protected static final boolean ROUNDING_EDEFAULT = true;

	protected boolean rounding = ROUNDING_EDEFAULT;

	protected EdgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getEdge();
	}

	@Override
	public Diagram getDiagram() {
		// The container counts as the diagram only when this edge sits in feature 6, the slot the
		// diagram's connections list uses; any other container gives null.
		if (eContainerFeatureID() != 6) return null;
		return (Diagram) eInternalContainer();
	}

	/**
	 * Sets the container without touching the diagram's list; setDiagram and eInverseAdd handle
	 * the other end.
	 */
	public NotificationChain basicSetDiagram(Diagram newDiagram, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newDiagram, 6, msgs);
		return msgs;
	}

	@Override
	public void setDiagram(Diagram newDiagram) {
		// A change is needed when the new diagram differs from the current container, or when the
		// container is the same object but holds this edge under another feature. Example: moving
		// from diagram A to B removes the edge from A's connections, adds it to B's through
		// eInverseAdd with ID 10, sets the container, then dispatches all notifications once. A
		// diagram that lies inside this edge would form a containment cycle and is refused with
		// IllegalArgumentException.
		if (newDiagram != eInternalContainer() || (eContainerFeatureID() != 6 && newDiagram != null)) {
			if (EcoreUtil.isAncestor(this, newDiagram))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDiagram != null)
				msgs = ((InternalEObject) newDiagram).eInverseAdd(this, 10, Diagram.class, msgs);
			msgs = basicSetDiagram(newDiagram, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newDiagram, newDiagram));
	}

	@Override
	public EList<ConnectionBendpoint> getBendpoints() {
		if (bendpoints == null) {
			bendpoints = new EObjectContainmentEList<ConnectionBendpoint>(ConnectionBendpoint.class, this, 7);
		}
		return bendpoints;
	}

	@Override
	public View getSource() {
		// Proxy resolution happens on read: the resolved view replaces the field and listeners get
		// a RESOLVE notification; if eResolveProxy returns the same object, no notification is
		// sent.
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (View) eResolveProxy(oldSource);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldSource, source));
			}
		}
		return source;
	}

	/**
	 * Returns the field without resolving proxies; eGet uses it when resolve is false.
	 */
	public View basicGetSource() {
		return source;
	}

	/**
	 * Stores the source and queues its notification without informing the view.
	 */
	public NotificationChain basicSetSource(View newSource, NotificationChain msgs) {
		View oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldSource, newSource);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSource(View newSource) {
		// The old source drops this edge through feature 2 before the new source takes it, so a
		// view never keeps an edge that no longer starts there; the target setter does the same
		// with feature 3.
		if (newSource != source) {
			NotificationChain msgs = null;
			if (source != null)
				msgs = ((InternalEObject) source).eInverseRemove(this, 2, View.class, msgs);
			if (newSource != null)
				msgs = ((InternalEObject) newSource).eInverseAdd(this, 2, View.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newSource, newSource));
	}

	@Override
	public View getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (View) eResolveProxy(oldTarget);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldTarget, target));
			}
		}
		return target;
	}

	public View basicGetTarget() {
		return target;
	}

	public NotificationChain basicSetTarget(View newTarget, NotificationChain msgs) {
		View oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldTarget, newTarget);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTarget(View newTarget) {
		if (newTarget != target) {
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject) target).eInverseRemove(this, 3, View.class, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject) newTarget).eInverseAdd(this, 3, View.class, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newTarget, newTarget));
	}

	@Override
	public EObject getSourceAnchor() {
		return sourceAnchor;
	}

	public NotificationChain basicSetSourceAnchor(EObject newSourceAnchor, NotificationChain msgs) {
		EObject oldSourceAnchor = sourceAnchor;
		sourceAnchor = newSourceAnchor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldSourceAnchor, newSourceAnchor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSourceAnchor(EObject newSourceAnchor) {
		// Anchors are owned: the old anchor is taken out of this container and the new one put in,
		// using the EOPPOSITE_FEATURE_BASE form because the anchor has no opposite feature.
		if (newSourceAnchor != sourceAnchor) {
			NotificationChain msgs = null;
			if (sourceAnchor != null)
				msgs = ((InternalEObject) sourceAnchor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newSourceAnchor != null)
				msgs = ((InternalEObject) newSourceAnchor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetSourceAnchor(newSourceAnchor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newSourceAnchor, newSourceAnchor));
	}

	@Override
	public EObject getTargetAnchor() {
		return targetAnchor;
	}

	public NotificationChain basicSetTargetAnchor(EObject newTargetAnchor, NotificationChain msgs) {
		EObject oldTargetAnchor = targetAnchor;
		targetAnchor = newTargetAnchor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldTargetAnchor, newTargetAnchor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTargetAnchor(EObject newTargetAnchor) {
		// Same steps as the source anchor, under feature 11.
		if (newTargetAnchor != targetAnchor) {
			NotificationChain msgs = null;
			if (targetAnchor != null)
				msgs = ((InternalEObject) targetAnchor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newTargetAnchor != null)
				msgs = ((InternalEObject) newTargetAnchor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetTargetAnchor(newTargetAnchor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newTargetAnchor, newTargetAnchor));
	}

	@Override
	public String getConnectorColor() {
		return connectorColor;
	}

	@Override
	public void setConnectorColor(String newConnectorColor) {
		String oldConnectorColor = connectorColor;
		connectorColor = newConnectorColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldConnectorColor, connectorColor));
	}

	@Override
	public int getConnectorWidth() {
		return connectorWidth;
	}

	@Override
	public void setConnectorWidth(int newConnectorWidth) {
		int oldConnectorWidth = connectorWidth;
		connectorWidth = newConnectorWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldConnectorWidth, connectorWidth));
	}

	@Override
	public String getTextColor() {
		return textColor;
	}

	@Override
	public void setTextColor(String newTextColor) {
		String oldTextColor = textColor;
		textColor = newTextColor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTextColor, textColor));
	}

	@Override
	public String getTextFont() {
		return textFont;
	}

	@Override
	public void setTextFont(String newTextFont) {
		String oldTextFont = textFont;
		textFont = newTextFont;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTextFont, textFont));
	}

	@Override
	public LineStyleType getLineStyle() {
		return lineStyle;
	}

	@Override
	public void setLineStyle(LineStyleType newLineStyle) {
		LineStyleType oldLineStyle = lineStyle;
		// Null is replaced by CUSTOM, so the line style is never null.
		lineStyle = newLineStyle == null ? LINE_STYLE_EDEFAULT : newLineStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldLineStyle, lineStyle));
	}

	@Override
	public boolean isRounding() {
		return rounding;
	}

	@Override
	public void setRounding(boolean newRounding) {
		boolean oldRounding = rounding;
		rounding = newRounding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldRounding, rounding));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the other end after it has already recorded this edge; for example, a view
		// taking this edge as source first makes the previous source drop it, so the edge keeps
		// only one source. For 6 the edge leaves any old container before taking the diagram.
		switch (featureID) {
			case 6:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDiagram((Diagram) otherEnd, msgs);
			case 8:
				if (source != null)
					msgs = ((InternalEObject) source).eInverseRemove(this, 2, View.class, msgs);
				return basicSetSource((View) otherEnd, msgs);
			case 9:
				if (target != null)
					msgs = ((InternalEObject) target).eInverseRemove(this, 3, View.class, msgs);
				return basicSetTarget((View) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Clears only this side of a link the other end is already dropping; bendpoints are
		// removed from the list without further inverse calls.
		switch (featureID) {
			case 6:
				return basicSetDiagram(null, msgs);
			case 7:
				return ((InternalEList<?>) getBendpoints()).basicRemove(otherEnd, msgs);
			case 8:
				return basicSetSource(null, msgs);
			case 9:
				return basicSetTarget(null, msgs);
			case 10:
				return basicSetSourceAnchor(null, msgs);
			case 11:
				return basicSetTargetAnchor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When the container is a diagram, leaving it removes this edge from that diagram's
		// connections list, ID 10.
		switch (eContainerFeatureID()) {
			case 6:
				return eInternalContainer().eInverseRemove(this, 10, Diagram.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getDiagram();
			case 7:
				return getBendpoints();
			case 8:
				// With resolve false a possible proxy is returned unchanged, so callers can
				// inspect the reference without resolving it.
				if (resolve) return getSource();
				return basicGetSource();
			case 9:
				if (resolve) return getTarget();
				return basicGetTarget();
			case 10:
				return getSourceAnchor();
			case 11:
				return getTargetAnchor();
			case 12:
				return getConnectorColor();
			case 13:
				return getConnectorWidth();
			case 14:
				return getTextColor();
			case 15:
				return getTextFont();
			case 16:
				return getLineStyle();
			case 17:
				return isRounding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setDiagram((Diagram) newValue);
				return;
			case 7:
				// Bendpoints are replaced wholesale: the list is cleared, which detaches the old
				// ones, and then refilled from the given collection.
				getBendpoints().clear();
				getBendpoints().addAll((Collection<? extends ConnectionBendpoint>) newValue);
				return;
			case 8:
				setSource((View) newValue);
				return;
			case 9:
				setTarget((View) newValue);
				return;
			case 10:
				setSourceAnchor((EObject) newValue);
				return;
			case 11:
				setTargetAnchor((EObject) newValue);
				return;
			case 12:
				setConnectorColor((String) newValue);
				return;
			case 13:
				// The boxed value is unboxed, so passing null here throws NullPointerException;
				// the same holds for rounding.
				setConnectorWidth((Integer) newValue);
				return;
			case 14:
				setTextColor((String) newValue);
				return;
			case 15:
				setTextFont((String) newValue);
				return;
			case 16:
				setLineStyle((LineStyleType) newValue);
				return;
			case 17:
				setRounding((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				// Unsetting a reference goes through its setter with null, so the other end is
				// detached as well.
				setDiagram((Diagram) null);
				return;
			case 7:
				getBendpoints().clear();
				return;
			case 8:
				setSource((View) null);
				return;
			case 9:
				setTarget((View) null);
				return;
			case 10:
				setSourceAnchor((EObject) null);
				return;
			case 11:
				setTargetAnchor((EObject) null);
				return;
			case 12:
				setConnectorColor(CONNECTOR_COLOR_EDEFAULT);
				return;
			case 13:
				setConnectorWidth(CONNECTOR_WIDTH_EDEFAULT);
				return;
			case 14:
				setTextColor(TEXT_COLOR_EDEFAULT);
				return;
			case 15:
				setTextFont(TEXT_FONT_EDEFAULT);
				return;
			case 16:
				setLineStyle(LINE_STYLE_EDEFAULT);
				return;
			case 17:
				setRounding(ROUNDING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// Reads through getDiagram, so an edge contained under some other feature counts
				// as having no diagram.
				return getDiagram() != null;
			case 7:
				return bendpoints != null && !bendpoints.isEmpty();
			case 8:
				return source != null;
			case 9:
				return target != null;
			case 10:
				return sourceAnchor != null;
			case 11:
				return targetAnchor != null;
			case 12:
				return CONNECTOR_COLOR_EDEFAULT == null ? connectorColor != null : !CONNECTOR_COLOR_EDEFAULT.equals(connectorColor);
			case 13:
				return connectorWidth != CONNECTOR_WIDTH_EDEFAULT;
			case 14:
				return TEXT_COLOR_EDEFAULT == null ? textColor != null : !TEXT_COLOR_EDEFAULT.equals(textColor);
			case 15:
				return TEXT_FONT_EDEFAULT == null ? textFont != null : !TEXT_FONT_EDEFAULT.equals(textFont);
			case 16:
				return lineStyle != LINE_STYLE_EDEFAULT;
			case 17:
				return rounding != ROUNDING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Prints the visual attributes only; references and bendpoints are not included.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectorColor: ");
		result.append(connectorColor);
		result.append(", connectorWidth: ");
		result.append(connectorWidth);
		result.append(", textColor: ");
		result.append(textColor);
		result.append(", textFont: ");
		result.append(textFont);
		result.append(", lineStyle: ");
		result.append(lineStyle);
		result.append(", rounding: ");
		result.append(rounding);
		result.append(')');
		return result.toString();
	}

	@Override
	public void connect(View source, View target) {
		// Source is set before target, each with its own inverse updates and notifications; when
		// both are the same view, that view records the edge under both features 2 and 3.
		setSource(source);
		setTarget(target);
	}

	@Override
	public boolean isVisualFormatAware() {
		return true;
	}

} //EdgeImpl

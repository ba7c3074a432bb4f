/*
 * Abstract diagram view holding six EMF features, 0 to 5. It contains child nodes and view
 * properties, refers to a model element whose proxy is resolved on read, keeps lists of outgoing
 * and incoming edges, and records hidden compartment names. The edge lists are paired with
 * features on Edge, so changing either side updates the other, through eInverseAdd and
 * eInverseRemove. Each list is created on its first getter call, and eIsSet reads the fields
 * directly so that a check never creates a list. getViewProp and getDiagram are lookups built on
 * these features.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Edge;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.ViewProp;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class ViewImpl extends EObjectImpl implements View {
	/**
	 * Null until getChildren is first called; null and empty both mean the view has no children.
	 */
	protected EList<Node> children;

	/**
	 * May hold an unresolved proxy: getElement replaces it with the resolved object, while
	 * basicGetElement returns it as stored.
	 */
	protected EObject element;

	/**
	 * Edges for which this view is the source, kept in step with feature 8 of each Edge;
	 * targetEdges does the same with feature 9.
	 */
	protected EList<Edge> sourceEdges;

	protected EList<Edge> targetEdges;

	/**
	 * Names of hidden compartments, with duplicates rejected by the list type.
	 */
	protected EList<String> hiddenCompartments;

	protected EList<ViewProp> viewProps;

	protected ViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getView();
	}

	@Override
	public EList<Node> getChildren() {
		if (children == null) {
			// A containment list, so adding a node makes this view its container, and a node can
			// be in only one container's list.
			children = new EObjectContainmentEList<Node>(Node.class, this, 0);
		}
		return children;
	}

	@Override
	public EObject getElement() {
		// The resolved object replaces the proxy in the field, so resolution happens once. A
		// RESOLVE notification fires only when a different object came back, that is when
		// resolution actually succeeded.
		if (element != null && element.eIsProxy()) {
			InternalEObject oldElement = (InternalEObject) element;
			element = (EObject) eResolveProxy(oldElement);
			if (element != oldElement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldElement, element));
			}
		}
		return element;
	}

	public EObject basicGetElement() {
		return element;
	}

	@Override
	public void setElement(EObject newElement) {
		EObject oldElement = element;
		element = newElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldElement, element));
	}

	@Override
	public EList<Edge> getSourceEdges() {
		if (sourceEdges == null) {
			// Feature 2 is paired with feature 8 on Edge: adding an edge here also sets that
			// feature on the edge, and setting it on the edge adds the edge here through
			// eInverseAdd.
			sourceEdges = new EObjectWithInverseResolvingEList<Edge>(Edge.class, this, 2, 8);
		}
		return sourceEdges;
	}

	@Override
	public EList<Edge> getTargetEdges() {
		if (targetEdges == null) {
			// Feature 3 is paired with Edge's feature 9 in the same way as the source list.
			targetEdges = new EObjectWithInverseResolvingEList<Edge>(Edge.class, this, 3, 9);
		}
		return targetEdges;
	}

	@Override
	public EList<String> getHiddenCompartments() {
		if (hiddenCompartments == null) {
			// A unique data-type list, so adding a name that is already present leaves the list
			// unchanged.
			hiddenCompartments = new EDataTypeUniqueEList<String>(String.class, this, 4);
		}
		return hiddenCompartments;
	}

	@Override
	public EList<ViewProp> getViewProps() {
		if (viewProps == null) {
			// Containment list: each ViewProp belongs to this view, and removing it detaches it.
			viewProps = new EObjectContainmentEList<ViewProp>(ViewProp.class, this, 5);
		}
		return viewProps;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when an edge sets its end to this view. basicAdd inserts without calling back to
		// the edge, which stops the two sides from updating each other in an endless loop.
		switch (featureID) {
			case 2:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSourceEdges()).basicAdd(otherEnd, msgs);
			case 3:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getTargetEdges()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Removal covers both kinds of link: contained children and view props are detached when
		// moved elsewhere, and edges are dropped when their end changes. basicRemove again makes
		// no call back to the other end.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>) getSourceEdges()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>) getTargetEdges()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList<?>) getViewProps()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getChildren();
			case 1:
				// resolve false gives the raw field, which may still be a proxy.
				if (resolve) return getElement();
				return basicGetElement();
			case 2:
				return getSourceEdges();
			case 3:
				return getTargetEdges();
			case 4:
				return getHiddenCompartments();
			case 5:
				return getViewProps();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replacement is done as clear followed by addAll, so the list ends up holding the
				// given collection's items in their order.
				getChildren().clear();
				getChildren().addAll((Collection<? extends Node>) newValue);
				return;
			case 1:
				setElement((EObject) newValue);
				return;
			case 2:
				getSourceEdges().clear();
				getSourceEdges().addAll((Collection<? extends Edge>) newValue);
				return;
			case 3:
				getTargetEdges().clear();
				getTargetEdges().addAll((Collection<? extends Edge>) newValue);
				return;
			case 4:
				getHiddenCompartments().clear();
				getHiddenCompartments().addAll((Collection<? extends String>) newValue);
				return;
			case 5:
				getViewProps().clear();
				getViewProps().addAll((Collection<? extends ViewProp>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getChildren().clear();
				return;
			case 1:
				// Clearing the reference leaves the element itself unchanged.
				setElement((EObject) null);
				return;
			case 2:
				getSourceEdges().clear();
				return;
			case 3:
				getTargetEdges().clear();
				return;
			case 4:
				getHiddenCompartments().clear();
				return;
			case 5:
				getViewProps().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Checks the field before calling isEmpty, so asking whether children are set
				// never creates the list.
				return children != null && !children.isEmpty();
			case 1:
				return element != null;
			case 2:
				return sourceEdges != null && !sourceEdges.isEmpty();
			case 3:
				return targetEdges != null && !targetEdges.isEmpty();
			case 4:
				return hiddenCompartments != null && !hiddenCompartments.isEmpty();
			case 5:
				return viewProps != null && !viewProps.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (hiddenCompartments: ");
		result.append(hiddenCompartments);
		result.append(')');
		return result.toString();
	}

	@Override
	public ViewProp getViewProp(String key) {
		// Returns the first prop whose key equals the argument, scanning in list order. A null key
		// never matches, and when keys repeat the earliest prop wins.
		for (ViewProp prop : getViewProps()) {
			if (key != null && key.equals(prop.getKey())) {
				return prop;
			}
		}
		return null;
	}

	/**
	 * The nearest diagram among this view and its containers.
	 */
	@Override
	public Diagram getDiagram() {
		// The search starts at this view itself, so a view that is a Diagram returns itself. It
		// returns null once the container chain ends without reaching a diagram.
		for (EObject object = this; object != null; object = object.eContainer()) {
			if (object instanceof Diagram) {
				return (Diagram) object;
			}
		}
		return null;
	}

} //ViewImpl

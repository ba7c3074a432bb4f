/*
 * A context variable that a Document can contain through this object's container feature 10, with
 * feature 13 as the opposite end on the Document. setDocument, the eInverseAdd and eInverseRemove
 * hooks and eBasicRemoveFromContainerFeature keep both ends consistent. The reflective eGet, eSet,
 * eUnset and eIsSet send feature 10 to these accessors and pass every other ID to
 * ContextVariableImpl.
 */
package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.vars.impl.ContextVariableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DocumentVariableImpl extends ContextVariableImpl implements DocumentVariable {
	protected DocumentVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.DOCUMENT_VARIABLE;
	}

	@Override
	public Document getDocument() {
		// The container counts only when it holds this object through feature 10. A variable held
		// through any other feature reports null here.
		if (eContainerFeatureID() != 10) return null;
		return (Document) eInternalContainer();
	}

	public NotificationChain basicSetDocument(Document newDocument, NotificationChain msgs) {
		// This changes only this object's container pointer and leaves the Document's list alone.
		// Callers must update the opposite end themselves.
		msgs = eBasicSetContainer((InternalEObject) newDocument, 10, msgs);
		return msgs;
	}

	@Override
	public void setDocument(Document newDocument) {
		// Work is done only when the target differs from the current container, or when it is the
		// same object holding this through another feature. Otherwise a SET notification is sent
		// with the old and new values equal.
		if (newDocument != eInternalContainer() || (eContainerFeatureID() != 10 && newDocument != null)) {
			// isAncestor rejects a Document that is this variable or lies inside it, since
			// containing it would form a cycle.
			if (EcoreUtil.isAncestor(this, newDocument))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDocument != null)
				msgs = ((InternalEObject) newDocument).eInverseAdd(this, 13, Document.class, msgs);
			msgs = basicSetDocument(newDocument, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDocument, newDocument));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// The Document side has already put this variable in its list. Leaving any
				// previous container first keeps the variable from sitting in two containers.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDocument((Document) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return basicSetDocument(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 10:
				// The Document is asked to drop this variable from its feature 13, so its list
				// stays in step when the variable leaves.
				return eInternalContainer().eInverseRemove(this, 13, Document.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getDocument();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setDocument((Document) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				setDocument((Document) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				return getDocument() != null;
		}
		return super.eIsSet(featureID);
	}

} //DocumentVariableImpl

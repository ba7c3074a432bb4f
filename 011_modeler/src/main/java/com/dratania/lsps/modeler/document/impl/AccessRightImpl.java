/*
 * Holds an access rule that lives inside a Document container and carries two strings, performers
 * and a query expression. Each setter fires an EMF SET notification when listeners need one. eGet,
 * eSet, eUnset and eIsSet route reflective access by feature ID: 0 is the document, 1 is
 * performers and 2 is queryExpression. setDocument keeps both ends of the containment in step:
 * this object's container pointer on one side and the document's feature 15 on the other.
 */
package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class AccessRightImpl extends EObjectImpl implements AccessRight {
	/**
	 * The default is null, so eIsSet treats any non-null value, even an empty string, as set.
	 */
	protected static final String PERFORMERS_EDEFAULT = null;

	protected String performers = PERFORMERS_EDEFAULT;

	protected static final String QUERY_EXPRESSION_EDEFAULT = null;

	protected String queryExpression = QUERY_EXPRESSION_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can create instances with new.
	 */
	protected AccessRightImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DocumentPackage.Literals.ACCESS_RIGHT;
	}

	/**
	 * Returns the container only when this object is held through feature 0; if it is held through
	 * another feature, or has no container, the result is null.
	 */
	@Override
	public Document getDocument() {
		if (eContainerFeatureID() != 0) return null;
		return (Document) eInternalContainer();
	}

	/**
	 * Only sets the container pointer and queues its notification in msgs; the document's own list
	 * is left alone, so the caller must update that end.
	 */
	public NotificationChain basicSetDocument(Document newDocument, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newDocument, 0, msgs);
		return msgs;
	}

	/**
	 * Reattaches only when the document differs or the object is held through a different feature.
	 * The ancestor check runs first, so a cycle is rejected before any state changes. The object
	 * then leaves its old container, is added to feature 15 of the new document and gets its
	 * container pointer set, and all queued notifications go out once. Setting the same document
	 * again only sends a SET whose old and new values are equal.
	 */
	@Override
	public void setDocument(Document newDocument) {
		if (newDocument != eInternalContainer() || (eContainerFeatureID() != 0 && newDocument != null)) {
			if (EcoreUtil.isAncestor(this, newDocument))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDocument != null)
				msgs = ((InternalEObject) newDocument).eInverseAdd(this, 15, Document.class, msgs);
			msgs = basicSetDocument(newDocument, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDocument, newDocument));
	}

	@Override
	public String getPerformers() {
		return performers;
	}

	@Override
	public void setPerformers(String newPerformers) {
		String oldPerformers = performers;
		performers = newPerformers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPerformers, performers));
	}

	@Override
	public String getQueryExpression() {
		return queryExpression;
	}

	@Override
	public void setQueryExpression(String newQueryExpression) {
		String oldQueryExpression = queryExpression;
		queryExpression = newQueryExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldQueryExpression, queryExpression));
	}

	/**
	 * Reached from the document side; leaving any current container first keeps the object in only
	 * one container at a time.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDocument((Document) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears only the container pointer, because the document side has already removed the object
	 * from its list.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetDocument(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Asks the document to drop this object from its feature 15, which is the counterpart of the
	 * eInverseAdd call in setDocument.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 0:
				return eInternalContainer().eInverseRemove(this, 15, Document.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDocument();
			case 1:
				return getPerformers();
			case 2:
				return getQueryExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDocument((Document) newValue);
				return;
			case 1:
				setPerformers((String) newValue);
				return;
			case 2:
				setQueryExpression((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting feature 0 goes through setDocument(null), so the object is actually removed from
	 * its document and not merely forgotten.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setDocument((Document) null);
				return;
			case 1:
				setPerformers(PERFORMERS_EDEFAULT);
				return;
			case 2:
				setQueryExpression(QUERY_EXPRESSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The document counts as set when a container exists through feature 0, and each string counts
	 * as set when it is non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return getDocument() != null;
			case 1:
				return PERFORMERS_EDEFAULT == null ? performers != null : !PERFORMERS_EDEFAULT.equals(performers);
			case 2:
				return QUERY_EXPRESSION_EDEFAULT == null ? queryExpression != null : !QUERY_EXPRESSION_EDEFAULT.equals(queryExpression);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the base form; otherwise both strings are appended, e.g. "...
	 * (performers: null, queryExpression: null)" for a new object.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (performers: ");
		result.append(performers);
		result.append(", queryExpression: ");
		result.append(queryExpression);
		result.append(')');
		return result.toString();
	}

} //AccessRightImpl

/*
 * Implements an EMF model object that owns two containment lists, documents (feature 0) and docs
 * (feature 2), plus a boolean newUI flag (feature 1). Each list is created on first access, so
 * callers should go through the getters rather than read the fields. The reflective eGet, eSet,
 * eUnset and eIsSet methods dispatch on those same three feature IDs and hand any other ID to
 * EObjectImpl. Only the flag setter raises a notification explicitly; the containment lists notify
 * on their own.
 */
package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.util.ModelUtil;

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

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Documents</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentsImpl#getDocuments <em>Documents</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentsImpl#isNewUI <em>New UI</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentsImpl#getDocs <em>Docs</em>}</li>
 * </ul>
 * </p>
 */
public class DocumentsImpl extends EObjectImpl implements Documents {
	/**
	 * The cached value of the '{@link #getDocuments() <em>Documents</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDocuments()
	 */
	protected EList<Document> documents;

	/**
	 * The default value of the '{@link #isNewUI() <em>New UI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNewUI()
	 */
	protected static final boolean NEW_UI_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNewUI() <em>New UI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNewUI()
	 */
	protected boolean newUI = NEW_UI_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDocs() <em>Docs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDocs()
	 */
	protected EList<DocDefinition> docs;

	protected DocumentsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The switches below assume this class numbers its features 0 for documents, 1 for newUI
		// and 2 for docs.
		return DocumentPackage.Literals.DOCUMENTS;
	}

	@Override
	public EList<Document> getDocuments() {
		if (documents == null) {
			// The feature ID 0 ties the list to this object, so each Document added gets this
			// object as its container.
			documents = new EObjectContainmentEList<Document>(Document.class, this, 0);
		}
		return documents;
	}

	@Override
	public boolean isNewUI() {
		return newUI;
	}

	@Override
	public void setNewUI(boolean newNewUI) {
		// The old value is kept so that listeners receive both values, for example false then
		// true; no event is built when no adapter is listening.
		boolean oldNewUI = newUI;
		newUI = newNewUI;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldNewUI, newUI));
		}
	}

	@Override
	public EList<DocDefinition> getDocs() {
		if (docs == null) {
			// Same lazy creation as getDocuments, but bound to feature 2.
			docs = new EObjectContainmentEList<DocDefinition>(DocDefinition.class, this, 2);
		}
		return docs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		// EMF calls this when a contained child leaves this object, for example when it is added
		// to another container. basicRemove drops it from the matching list without starting the
		// inverse handling again.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getDocuments()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getDocs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDocuments();
			case 1:
				return isNewUI();
			case 2:
				return getDocs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Lists are replaced wholesale by clearing them and then adding everything in newValue. A
		// null newValue fails in addAll, and a null Boolean fails when it is unboxed.
		switch (featureID) {
			case 0:
				getDocuments().clear();
				getDocuments().addAll((Collection<? extends Document>)newValue);
				return;
			case 1:
				setNewUI((Boolean)newValue);
				return;
			case 2:
				getDocs().clear();
				getDocs().addAll((Collection<? extends DocDefinition>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getDocuments().clear();
				return;
			case 1:
				setNewUI(NEW_UI_EDEFAULT);
				return;
			case 2:
				getDocs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A list that has been created but is empty counts as unset, the same as one never
		// created; newUI counts as set only when it is true.
		switch (featureID) {
			case 0:
				return documents != null && !documents.isEmpty();
			case 1:
				return newUI != NEW_UI_EDEFAULT;
			case 2:
				return docs != null && !docs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form; otherwise " (newUI: true)" or " (newUI: false)" is
		// appended.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (newUI: ");
		result.append(newUI);
		result.append(')');
		return result.toString();
	}

	@Override
	public Collection<Document> getEnabledDocuments() {
		// Both enabled views pass the live containment list to ModelUtil.filterDisabled, which
		// also creates the list if it does not exist yet.
		return ModelUtil.filterDisabled(getDocuments());
	}

	@Override
	public Collection<DocDefinition> getEnabledDocs() {
		return ModelUtil.filterDisabled(getDocs());
	}

} //DocumentsImpl

package com.dratania.lsps.modeler.document.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getMetadata <em>Metadata</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getIterator <em>Iterator</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getForm <em>Form</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getCreateRights <em>Create Rights</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getQueryForm <em>Query Form</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getQueryExpression <em>Query Expression</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getDeleteRights <em>Delete Rights</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getDetailAccessRights <em>Detail Access Rights</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getListAccessRights <em>List Access Rights</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getListDetailForm <em>List Detail Form</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.document.impl.DocumentImpl#getSimpleAccessRights <em>Simple Access Rights</em>}</li>
 * </ul>
 */
public class DocumentImpl extends EObjectImpl implements Document {
	/**
	 * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list.
	 * @see #getMetadata()
	 */
	protected EList<Metadata> metadata;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @see #getStatus()
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * @see #isDisabled()
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * @see #isDisabled()
	 */
	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getData() <em>Data</em>}' attribute.
	 * @see #getData()
	 */
	protected static final String DATA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' attribute.
	 * @see #getData()
	 */
	protected String data = DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
	 * @see #getIterator()
	 */
	protected static final String ITERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
	 * @see #getIterator()
	 */
	protected String iterator = ITERATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final TypeOfDocument TYPE_EDEFAULT = TypeOfDocument.DETAIL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected TypeOfDocument type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getForm() <em>Form</em>}' attribute.
	 * @see #getForm()
	 */
	protected static final String FORM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getForm() <em>Form</em>}' attribute.
	 * @see #getForm()
	 */
	protected String form = FORM_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateRights() <em>Create Rights</em>}' attribute.
	 * @see #getCreateRights()
	 */
	protected static final String CREATE_RIGHTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateRights() <em>Create Rights</em>}' attribute.
	 * @see #getCreateRights()
	 */
	protected String createRights = CREATE_RIGHTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getQueryForm() <em>Query Form</em>}' attribute.
	 * @see #getQueryForm()
	 */
	protected static final String QUERY_FORM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getQueryForm() <em>Query Form</em>}' attribute.
	 * @see #getQueryForm()
	 */
	protected String queryForm = QUERY_FORM_EDEFAULT;

	/**
	 * The default value of the '{@link #getQueryExpression() <em>Query Expression</em>}' attribute.
	 * @see #getQueryExpression()
	 */
	protected static final String QUERY_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getQueryExpression() <em>Query Expression</em>}' attribute.
	 * @see #getQueryExpression()
	 */
	protected String queryExpression = QUERY_EXPRESSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * @see #getVariables()
	 */
	protected EList<DocumentVariable> variables;

	/**
	 * The default value of the '{@link #getDeleteRights() <em>Delete Rights</em>}' attribute.
	 * @see #getDeleteRights()
	 */
	protected static final String DELETE_RIGHTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeleteRights() <em>Delete Rights</em>}' attribute.
	 * @see #getDeleteRights()
	 */
	protected String deleteRights = DELETE_RIGHTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDetailAccessRights() <em>Detail Access Rights</em>}' containment reference list.
	 * @see #getDetailAccessRights()
	 */
	protected EList<AccessRight> detailAccessRights;

	/**
	 * The default value of the '{@link #getListAccessRights() <em>List Access Rights</em>}' attribute.
	 * @see #getListAccessRights()
	 */
	protected static final String LIST_ACCESS_RIGHTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getListAccessRights() <em>List Access Rights</em>}' attribute.
	 * @see #getListAccessRights()
	 */
	protected String listAccessRights = LIST_ACCESS_RIGHTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getListDetailForm() <em>List Detail Form</em>}' attribute.
	 * @see #getListDetailForm()
	 */
	protected static final String LIST_DETAIL_FORM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getListDetailForm() <em>List Detail Form</em>}' attribute.
	 * @see #getListDetailForm()
	 */
	protected String listDetailForm = LIST_DETAIL_FORM_EDEFAULT;

	/**
	 * The default value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected static final String ACTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAction() <em>Action</em>}' attribute.
	 * @see #getAction()
	 */
	protected String action = ACTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * @see #getParameters()
	 */
	protected EList<GoParameter> parameters;

	/**
	 * The default value of the '{@link #getSimpleAccessRights() <em>Simple Access Rights</em>}' attribute.
	 * @see #getSimpleAccessRights()
	 */
	protected static final String SIMPLE_ACCESS_RIGHTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSimpleAccessRights() <em>Simple Access Rights</em>}' attribute.
	 * @see #getSimpleAccessRights()
	 */
	protected String simpleAccessRights = SIMPLE_ACCESS_RIGHTS_EDEFAULT;

	/**
	 * Instances are meant to be created through the package's factory, not directly.
	 */
	protected DocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this implementation to the Document class in the package metadata; feature IDs used
		// in the switches below come from that same package.
		return DocumentPackage.Literals.DOCUMENT;
	}

	@Override
	public EList<Metadata> getMetadata() {
		// Lazily created on first access; eIsSet checks the field for null before isEmpty, so
		// reading it here is what allocates the list.
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, DocumentPackage.DOCUMENT__METADATA);
		}
		return metadata;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		// The notification is built only if someone listens; it is sent even when the old and new
		// values are equal.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__STATUS, oldStatus, status));
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__NAME, oldName, name));
		}
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__DESCRIPTION, oldDescription, description));
		}
	}

	@Override
	public boolean isDisabled() {
		return disabled;
	}

	@Override
	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		// Boolean values are boxed for the notification, which carries both old and new state.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__DISABLED, oldDisabled, disabled));
		}
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__TITLE, oldTitle, title));
		}
	}

	@Override
	public String getData() {
		return data;
	}

	@Override
	public void setData(String newData) {
		String oldData = data;
		data = newData;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__DATA, oldData, data));
		}
	}

	@Override
	public String getIterator() {
		return iterator;
	}

	@Override
	public void setIterator(String newIterator) {
		String oldIterator = iterator;
		iterator = newIterator;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__ITERATOR, oldIterator, iterator));
		}
	}

	@Override
	public String getCreateRights() {
		return createRights;
	}

	@Override
	public void setCreateRights(String newCreateRights) {
		String oldCreateRights = createRights;
		createRights = newCreateRights;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__CREATE_RIGHTS, oldCreateRights, createRights));
		}
	}

	@Override
	public String getQueryForm() {
		return queryForm;
	}

	@Override
	public void setQueryForm(String newQueryForm) {
		String oldQueryForm = queryForm;
		queryForm = newQueryForm;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__QUERY_FORM, oldQueryForm, queryForm));
		}
	}

	@Override
	public String getQueryExpression() {
		return queryExpression;
	}

	@Override
	public void setQueryExpression(String newQueryExpression) {
		String oldQueryExpression = queryExpression;
		queryExpression = newQueryExpression;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__QUERY_EXPRESSION, oldQueryExpression, queryExpression));
		}
	}

	@Override
	public EList<DocumentVariable> getVariables() {
		// The list is created lazily; eIsSet reads the field directly, so a never-touched list
		// counts as unset without being allocated.
		if (variables == null) {
			// 10: feature ID of the variable's opposite reference back to its document
			variables = new EObjectContainmentWithInverseEList<DocumentVariable>(DocumentVariable.class, this, DocumentPackage.DOCUMENT__VARIABLES, 10);
		}
		return variables;
	}

	@Override
	public String getDeleteRights() {
		return deleteRights;
	}

	@Override
	public void setDeleteRights(String newDeleteRights) {
		String oldDeleteRights = deleteRights;
		deleteRights = newDeleteRights;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__DELETE_RIGHTS, oldDeleteRights, deleteRights));
		}
	}

	@Override
	public EList<AccessRight> getDetailAccessRights() {
		// Lazily created; elements added here get their own opposite reference set to this
		// document through the inverse list.
		if (detailAccessRights == null) {
			// 0: feature ID of the access right's opposite reference back to its document
			detailAccessRights = new EObjectContainmentWithInverseEList<AccessRight>(AccessRight.class, this, DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS, 0);
		}
		return detailAccessRights;
	}

	@Override
	public String getListAccessRights() {
		return listAccessRights;
	}

	@Override
	public void setListAccessRights(String newListAccessRights) {
		String oldListAccessRights = listAccessRights;
		listAccessRights = newListAccessRights;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__LIST_ACCESS_RIGHTS, oldListAccessRights, listAccessRights));
		}
	}

	@Override
	public String getListDetailForm() {
		return listDetailForm;
	}

	@Override
	public void setListDetailForm(String newListDetailForm) {
		String oldListDetailForm = listDetailForm;
		listDetailForm = newListDetailForm;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__LIST_DETAIL_FORM, oldListDetailForm, listDetailForm));
		}
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public void setAction(String newAction) {
		String oldAction = action;
		action = newAction;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__ACTION, oldAction, action));
		}
	}

	@Override
	public EList<GoParameter> getParameters() {
		// Lazily created like the other containment lists; adding a parameter takes it out of any
		// previous container.
		if (parameters == null) {
			parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, DocumentPackage.DOCUMENT__PARAMETERS);
		}
		return parameters;
	}

	@Override
	public String getSimpleAccessRights() {
		return simpleAccessRights;
	}

	@Override
	public void setSimpleAccessRights(String newSimpleAccessRights) {
		String oldSimpleAccessRights = simpleAccessRights;
		simpleAccessRights = newSimpleAccessRights;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__SIMPLE_ACCESS_RIGHTS, oldSimpleAccessRights, simpleAccessRights));
		}
	}

	@Override
	public TypeOfDocument getType() {
		return type;
	}

	@Override
	public void setType(TypeOfDocument newType) {
		TypeOfDocument oldType = type;
		// A null type is stored as the DETAIL default, so the field never holds null; eIsSet can
		// therefore compare by identity, and unsetting and setting null give the same state.
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__TYPE, oldType, type));
		}
	}

	@Override
	public String getForm() {
		return form;
	}

	@Override
	public void setForm(String newForm) {
		String oldForm = form;
		form = newForm;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DocumentPackage.DOCUMENT__FORM, oldForm, form));
		}
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__VARIABLES:
				// Called when a variable sets its container to this document from its own side;
				// basicAdd only inserts into the list without firing the inverse again, which
				// would otherwise loop back into the variable.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getVariables()).basicAdd(otherEnd, msgs);
			case DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS:
				// Same as for variables: the access right's opposite end has already been updated,
				// so only the list itself is touched here.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDetailAccessRights()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Every containment list needs a case here so that moving a child to another container
		// detaches it from this document; metadata and parameters have no inverse reference but
		// are still removed through this path.
		switch (featureID) {
			case DocumentPackage.DOCUMENT__METADATA:
				// getMetadata creates the list if it is absent, so removal from a document that
				// never had metadata works on an empty list instead of failing on null.
				return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
			case DocumentPackage.DOCUMENT__VARIABLES:
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
			case DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS:
				return ((InternalEList<?>)getDetailAccessRights()).basicRemove(otherEnd, msgs);
			case DocumentPackage.DOCUMENT__PARAMETERS:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__METADATA:
				return getMetadata();
			case DocumentPackage.DOCUMENT__STATUS:
				return getStatus();
			case DocumentPackage.DOCUMENT__NAME:
				return getName();
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				return getDescription();
			case DocumentPackage.DOCUMENT__DISABLED:
				return isDisabled();
			case DocumentPackage.DOCUMENT__TITLE:
				return getTitle();
			case DocumentPackage.DOCUMENT__DATA:
				return getData();
			case DocumentPackage.DOCUMENT__ITERATOR:
				return getIterator();
			case DocumentPackage.DOCUMENT__TYPE:
				return getType();
			case DocumentPackage.DOCUMENT__FORM:
				return getForm();
			case DocumentPackage.DOCUMENT__CREATE_RIGHTS:
				return getCreateRights();
			case DocumentPackage.DOCUMENT__QUERY_FORM:
				return getQueryForm();
			case DocumentPackage.DOCUMENT__QUERY_EXPRESSION:
				return getQueryExpression();
			case DocumentPackage.DOCUMENT__VARIABLES:
				return getVariables();
			case DocumentPackage.DOCUMENT__DELETE_RIGHTS:
				return getDeleteRights();
			case DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS:
				return getDetailAccessRights();
			case DocumentPackage.DOCUMENT__LIST_ACCESS_RIGHTS:
				return getListAccessRights();
			case DocumentPackage.DOCUMENT__LIST_DETAIL_FORM:
				return getListDetailForm();
			case DocumentPackage.DOCUMENT__ACTION:
				return getAction();
			case DocumentPackage.DOCUMENT__PARAMETERS:
				return getParameters();
			case DocumentPackage.DOCUMENT__SIMPLE_ACCESS_RIGHTS:
				return getSimpleAccessRights();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__METADATA:
				// Replacing a containment list clears it first, so every old element loses this
				// container before the new ones are added; newValue must be a Collection of
				// Metadata or the cast fails at runtime.
				getMetadata().clear();
				getMetadata().addAll((Collection<? extends Metadata>)newValue);
				return;
			case DocumentPackage.DOCUMENT__STATUS:
				setStatus((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__NAME:
				setName((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__DISABLED:
				// A null Boolean fails when unboxed, so this feature cannot be set to null through
				// the reflective path.
				setDisabled((Boolean)newValue);
				return;
			case DocumentPackage.DOCUMENT__TITLE:
				setTitle((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__DATA:
				setData((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__ITERATOR:
				setIterator((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__TYPE:
				// A null value here resets the type to DETAIL instead of storing null.
				setType((TypeOfDocument)newValue);
				return;
			case DocumentPackage.DOCUMENT__FORM:
				setForm((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__CREATE_RIGHTS:
				setCreateRights((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__QUERY_FORM:
				setQueryForm((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__QUERY_EXPRESSION:
				setQueryExpression((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__VARIABLES:
				// Clearing before adding also resets each removed variable's back reference
				// through the inverse list.
				getVariables().clear();
				getVariables().addAll((Collection<? extends DocumentVariable>)newValue);
				return;
			case DocumentPackage.DOCUMENT__DELETE_RIGHTS:
				setDeleteRights((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS:
				// Clearing first detaches the previous access rights, including their reference
				// back to this document.
				getDetailAccessRights().clear();
				getDetailAccessRights().addAll((Collection<? extends AccessRight>)newValue);
				return;
			case DocumentPackage.DOCUMENT__LIST_ACCESS_RIGHTS:
				setListAccessRights((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__LIST_DETAIL_FORM:
				setListDetailForm((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__ACTION:
				setAction((String)newValue);
				return;
			case DocumentPackage.DOCUMENT__PARAMETERS:
				// newValue must be a Collection of GoParameter; a null value fails in addAll after
				// the list has already been cleared.
				getParameters().clear();
				getParameters().addAll((Collection<? extends GoParameter>)newValue);
				return;
			case DocumentPackage.DOCUMENT__SIMPLE_ACCESS_RIGHTS:
				setSimpleAccessRights((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__METADATA:
				getMetadata().clear();
				return;
			case DocumentPackage.DOCUMENT__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__DISABLED:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__TITLE:
				setTitle(TITLE_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__DATA:
				setData(DATA_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__ITERATOR:
				setIterator(ITERATOR_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__FORM:
				setForm(FORM_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__CREATE_RIGHTS:
				setCreateRights(CREATE_RIGHTS_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__QUERY_FORM:
				setQueryForm(QUERY_FORM_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__QUERY_EXPRESSION:
				setQueryExpression(QUERY_EXPRESSION_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__VARIABLES:
				getVariables().clear();
				return;
			case DocumentPackage.DOCUMENT__DELETE_RIGHTS:
				setDeleteRights(DELETE_RIGHTS_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS:
				getDetailAccessRights().clear();
				return;
			case DocumentPackage.DOCUMENT__LIST_ACCESS_RIGHTS:
				setListAccessRights(LIST_ACCESS_RIGHTS_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__LIST_DETAIL_FORM:
				setListDetailForm(LIST_DETAIL_FORM_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__ACTION:
				setAction(ACTION_EDEFAULT);
				return;
			case DocumentPackage.DOCUMENT__PARAMETERS:
				getParameters().clear();
				return;
			case DocumentPackage.DOCUMENT__SIMPLE_ACCESS_RIGHTS:
				setSimpleAccessRights(SIMPLE_ACCESS_RIGHTS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DocumentPackage.DOCUMENT__METADATA:
				// A list that exists but is empty counts as unset, matching eUnset, which only
				// clears it.
				return metadata != null && !metadata.isEmpty();
			case DocumentPackage.DOCUMENT__STATUS:
				// With a null default, any non-null string counts as set, including an empty
				// string.
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case DocumentPackage.DOCUMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DocumentPackage.DOCUMENT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DocumentPackage.DOCUMENT__DISABLED:
				// Only true counts as set because the default is false.
				return disabled != DISABLED_EDEFAULT;
			case DocumentPackage.DOCUMENT__TITLE:
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
			case DocumentPackage.DOCUMENT__DATA:
				return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT.equals(data);
			case DocumentPackage.DOCUMENT__ITERATOR:
				return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
			case DocumentPackage.DOCUMENT__TYPE:
				// Enum literals are singletons, so identity comparison against the default is
				// exact; because setType never stores null, a null field value cannot report as
				// set.
				return type != TYPE_EDEFAULT;
			case DocumentPackage.DOCUMENT__FORM:
				return FORM_EDEFAULT == null ? form != null : !FORM_EDEFAULT.equals(form);
			case DocumentPackage.DOCUMENT__CREATE_RIGHTS:
				return CREATE_RIGHTS_EDEFAULT == null ? createRights != null : !CREATE_RIGHTS_EDEFAULT.equals(createRights);
			case DocumentPackage.DOCUMENT__QUERY_FORM:
				return QUERY_FORM_EDEFAULT == null ? queryForm != null : !QUERY_FORM_EDEFAULT.equals(queryForm);
			case DocumentPackage.DOCUMENT__QUERY_EXPRESSION:
				return QUERY_EXPRESSION_EDEFAULT == null ? queryExpression != null : !QUERY_EXPRESSION_EDEFAULT.equals(queryExpression);
			case DocumentPackage.DOCUMENT__VARIABLES:
				return variables != null && !variables.isEmpty();
			case DocumentPackage.DOCUMENT__DELETE_RIGHTS:
				return DELETE_RIGHTS_EDEFAULT == null ? deleteRights != null : !DELETE_RIGHTS_EDEFAULT.equals(deleteRights);
			case DocumentPackage.DOCUMENT__DETAIL_ACCESS_RIGHTS:
				return detailAccessRights != null && !detailAccessRights.isEmpty();
			case DocumentPackage.DOCUMENT__LIST_ACCESS_RIGHTS:
				return LIST_ACCESS_RIGHTS_EDEFAULT == null ? listAccessRights != null : !LIST_ACCESS_RIGHTS_EDEFAULT.equals(listAccessRights);
			case DocumentPackage.DOCUMENT__LIST_DETAIL_FORM:
				return LIST_DETAIL_FORM_EDEFAULT == null ? listDetailForm != null : !LIST_DETAIL_FORM_EDEFAULT.equals(listDetailForm);
			case DocumentPackage.DOCUMENT__ACTION:
				return ACTION_EDEFAULT == null ? action != null : !ACTION_EDEFAULT.equals(action);
			case DocumentPackage.DOCUMENT__PARAMETERS:
				return parameters != null && !parameters.isEmpty();
			case DocumentPackage.DOCUMENT__SIMPLE_ACCESS_RIGHTS:
				return SIMPLE_ACCESS_RIGHTS_EDEFAULT == null ? simpleAccessRights != null : !SIMPLE_ACCESS_RIGHTS_EDEFAULT.equals(simpleAccessRights);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's feature IDs to the IDs declared in the mixin interfaces; the status
		// feature is feature 0 of StatusAware, and any other feature returns -1 as not belonging
		// to it.
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case DocumentPackage.DOCUMENT__STATUS: return 0;
				default: return -1;
			}
		}
		// SearchableElement declares no structural features, so no ID maps to it.
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		// The disabled flag is feature 0 of DisablingAware.
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case DocumentPackage.DOCUMENT__DISABLED: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID; both methods must change together whenever the
		// mixin features or this class's feature IDs change.
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return DocumentPackage.DOCUMENT__STATUS;
				default: return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0: return DocumentPackage.DOCUMENT__DISABLED;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		// Containment lists are left out; only the attribute values are appended.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", disabled: ");
		result.append(disabled);
		result.append(", title: ");
		result.append(title);
		result.append(", data: ");
		result.append(data);
		result.append(", iterator: ");
		result.append(iterator);
		result.append(", type: ");
		result.append(type);
		result.append(", form: ");
		result.append(form);
		result.append(", createRights: ");
		result.append(createRights);
		result.append(", queryForm: ");
		result.append(queryForm);
		result.append(", queryExpression: ");
		result.append(queryExpression);
		result.append(", deleteRights: ");
		result.append(deleteRights);
		result.append(", listAccessRights: ");
		result.append(listAccessRights);
		result.append(", listDetailForm: ");
		result.append(listDetailForm);
		result.append(", action: ");
		result.append(action);
		result.append(", simpleAccessRights: ");
		result.append(simpleAccessRights);
		result.append(')');
		return result.toString();
	}

	/**
	 * The name serves as this element's identifier and must be given.
	 */
	public boolean isNameIdentifier() {
		return true;
	}

	public boolean isNameRequired() {
		return true;
	}

	public String getDisplayDescription() {
		// The display description is the plain description and may be null.
		return getDescription(); 
	}

	/**
	 * Fixed search category string for documents.
	 */
	public String getSearchFor() {
		return "document";
	}

	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	public List<GoParameter> getEnabledParameters() {
		// Returns only the parameters that ModelUtil does not filter out as disabled; the
		// contained list itself stays unchanged.
		return ModelUtil.filterDisabled(getParameters());
	}

} //DocumentImpl

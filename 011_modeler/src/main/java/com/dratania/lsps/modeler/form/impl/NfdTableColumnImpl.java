/*
 * Implements the EMF model object for a table column in a form: a header, one contained content
 * component, a group value, and filter and ordering settings, each change firing an EMF
 * notification when listeners require it. The reflective eGet, eSet, eUnset and eIsSet methods
 * route feature IDs 29 to 36 to the typed accessors, so these IDs must stay in step with every
 * notification the setters raise. During form compilation, declareComponent declares the content
 * component before the column itself. addRecordFields then turns the settings into record fields:
 * header, content, the filter and ordering chosen by their kind, and the group value.
 * getFilterByExpressionType and getOrderByExpressionType give the expression type each filter or
 * ordering kind expects.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTableColumnFilterKind;
import com.dratania.lsps.modeler.form.NfdTableColumnOrderKind;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the
 * model object '<em><b>Table Column</b></em>'.<!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getHeader <em>Header</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getContent <em>Content</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getGroupValue
 * <em>Group Value</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getFilteringKind
 * <em>Filtering Kind</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getFilterBy
 * <em>Filter By</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getFilterUI <em>Filter UI</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getOrderingKind
 * <em>Ordering Kind</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.
 * NfdTableColumnImpl#getOrderBy
 * <em>Order By</em>}</li>
 * </ul>
 * </p>
 */
public class NfdTableColumnImpl extends NfdUIComponentImpl implements NfdTableColumn {
	/**
	 * The default value of the '{@link #getHeader() <em>Header</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeader()
	 */
	protected static final String HEADER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHeader() <em>Header</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHeader()
	 */
	protected String header = HEADER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getContent()
	 */
	protected NfdAbstractUIComponent content;

	/**
	 * The default value of the '{@link #getGroupValue() <em>Group Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroupValue()
	 */
	protected static final String GROUP_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGroupValue() <em>Group Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroupValue()
	 */
	protected String groupValue = GROUP_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilteringKind() <em>Filtering Kind</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilteringKind()
	 */
	protected static final NfdTableColumnFilterKind FILTERING_KIND_EDEFAULT = NfdTableColumnFilterKind.INFER;

	/**
	 * The cached value of the '{@link #getFilteringKind() <em>Filtering Kind</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilteringKind()
	 */
	protected NfdTableColumnFilterKind filteringKind = FILTERING_KIND_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterBy() <em>Filter By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilterBy()
	 */
	protected static final String FILTER_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilterBy() <em>Filter By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilterBy()
	 */
	protected String filterBy = FILTER_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterUI() <em>Filter UI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilterUI()
	 */
	protected static final String FILTER_UI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilterUI() <em>Filter UI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilterUI()
	 */
	protected String filterUI = FILTER_UI_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrderingKind() <em>Ordering Kind</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderingKind()
	 */
	protected static final NfdTableColumnOrderKind ORDERING_KIND_EDEFAULT = NfdTableColumnOrderKind.INFER;

	/**
	 * The cached value of the '{@link #getOrderingKind() <em>Ordering Kind</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getOrderingKind()
	 */
	protected NfdTableColumnOrderKind orderingKind = ORDERING_KIND_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrderBy() <em>Order By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderBy()
	 */
	protected static final String ORDER_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOrderBy() <em>Order By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderBy()
	 */
	protected String orderBy = ORDER_BY_EDEFAULT;

	/**
	 * The constructor is protected, so outside code cannot call it directly; every field starts at
	 * its declared default, with both kinds at INFER and the other attributes null.
	 */
	protected NfdTableColumnImpl() {
		super();
	}

	/**
	 * Returns the metaclass literal that EMF's reflective machinery uses to look up this object's
	 * features.
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_TABLE_COLUMN;
	}

	public String getHeader() {
		return header;
	}

	/**
	 * The old value is kept so the SET notification for feature 29 carries both old and new
	 * header; the notification is built only when eNotificationRequired reports that someone is
	 * listening.
	 */
	public void setHeader(String newHeader) {
		String oldHeader = header;
		header = newHeader;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldHeader, header));
	}

	public NfdAbstractUIComponent getContent() {
		return content;
	}

	/**
	 * Only swaps the field and queues a SET notification for feature 30, creating the chain if
	 * msgs is null or appending to it otherwise; it does not touch the other end of the
	 * containment, and the caller must dispatch the chain it returns.
	 */
	public NotificationChain basicSetContent(NfdAbstractUIComponent newContent, NotificationChain msgs) {
		NfdAbstractUIComponent oldContent = content;
		content = newContent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 30, oldContent, newContent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a different component, the old one is detached through eInverseRemove and the new one
	 * attached through eInverseAdd, both keyed by EOPPOSITE_FEATURE_BASE - 30 for this
	 * containment. The field is then updated, and all queued notifications go out in one dispatch.
	 * Setting the same instance again skips the inverse calls but still sends a SET notification
	 * whose old and new values are equal.
	 */
	public void setContent(NfdAbstractUIComponent newContent) {
		if (newContent != content) {
			NotificationChain msgs = null;
			if (content != null)
				msgs = ((InternalEObject)content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
			if (newContent != null)
				msgs = ((InternalEObject)newContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
			msgs = basicSetContent(newContent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, newContent, newContent));
	}

	public String getGroupValue() {
		return groupValue;
	}

	public void setGroupValue(String newGroupValue) {
		String oldGroupValue = groupValue;
		groupValue = newGroupValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldGroupValue, groupValue));
	}

	public NfdTableColumnFilterKind getFilteringKind() {
		return filteringKind;
	}

	/**
	 * A null argument is stored as INFER, so filteringKind never holds null and the switches on it
	 * below cannot fail on a null enum.
	 */
	public void setFilteringKind(NfdTableColumnFilterKind newFilteringKind) {
		NfdTableColumnFilterKind oldFilteringKind = filteringKind;
		filteringKind = newFilteringKind == null ? FILTERING_KIND_EDEFAULT : newFilteringKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldFilteringKind, filteringKind));
	}

	public String getFilterBy() {
		return filterBy;
	}

	public void setFilterBy(String newFilterBy) {
		String oldFilterBy = filterBy;
		filterBy = newFilterBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldFilterBy, filterBy));
	}

	public String getFilterUI() {
		return filterUI;
	}

	public void setFilterUI(String newFilterUI) {
		String oldFilterUI = filterUI;
		filterUI = newFilterUI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldFilterUI, filterUI));
	}

	public NfdTableColumnOrderKind getOrderingKind() {
		return orderingKind;
	}

	/**
	 * As with the filtering kind, null becomes INFER, which keeps orderingKind non-null for the
	 * switches in addRecordFields and getOrderByExpressionType.
	 */
	public void setOrderingKind(NfdTableColumnOrderKind newOrderingKind) {
		NfdTableColumnOrderKind oldOrderingKind = orderingKind;
		orderingKind = newOrderingKind == null ? ORDERING_KIND_EDEFAULT : newOrderingKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldOrderingKind, orderingKind));
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String newOrderBy) {
		String oldOrderBy = orderBy;
		orderBy = newOrderBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldOrderBy, orderBy));
	}

	/**
	 * Called when the contained content is detached from the other side. Feature 30 clears the
	 * field through basicSetContent rather than setContent, so no second inverse call goes back to
	 * the component. Other IDs go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 30:
				return basicSetContent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags are not used for these features; each ID returns its typed
	 * getter's value, and unknown IDs go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 29:
				return getHeader();
			case 30:
				return getContent();
			case 31:
				return getGroupValue();
			case 32:
				return getFilteringKind();
			case 33:
				return getFilterBy();
			case 34:
				return getFilterUI();
			case 35:
				return getOrderingKind();
			case 36:
				return getOrderBy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Values are cast to the feature's type, so a wrongly typed value throws ClassCastException.
	 * Kinds pass through their setters, so a null kind is stored as INFER.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 29:
				setHeader((String)newValue);
				return;
			case 30:
				setContent((NfdAbstractUIComponent)newValue);
				return;
			case 31:
				setGroupValue((String)newValue);
				return;
			case 32:
				setFilteringKind((NfdTableColumnFilterKind)newValue);
				return;
			case 33:
				setFilterBy((String)newValue);
				return;
			case 34:
				setFilterUI((String)newValue);
				return;
			case 35:
				setOrderingKind((NfdTableColumnOrderKind)newValue);
				return;
			case 36:
				setOrderBy((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature goes back to its default through its setter, so notifications still fire;
	 * unsetting content passes null to setContent, which detaches the current component.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 29:
				setHeader(HEADER_EDEFAULT);
				return;
			case 30:
				setContent((NfdAbstractUIComponent)null);
				return;
			case 31:
				setGroupValue(GROUP_VALUE_EDEFAULT);
				return;
			case 32:
				setFilteringKind(FILTERING_KIND_EDEFAULT);
				return;
			case 33:
				setFilterBy(FILTER_BY_EDEFAULT);
				return;
			case 34:
				setFilterUI(FILTER_UI_EDEFAULT);
				return;
			case 35:
				setOrderingKind(ORDERING_KIND_EDEFAULT);
				return;
			case 36:
				setOrderBy(ORDER_BY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * For the null-default strings, any non-null value counts as set, the empty string included.
	 * Kinds are compared by identity with INFER, so explicitly setting INFER reads as not set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 29:
				return HEADER_EDEFAULT == null ? header != null : !HEADER_EDEFAULT.equals(header);
			case 30:
				return content != null;
			case 31:
				return GROUP_VALUE_EDEFAULT == null ? groupValue != null : !GROUP_VALUE_EDEFAULT.equals(groupValue);
			case 32:
				return filteringKind != FILTERING_KIND_EDEFAULT;
			case 33:
				return FILTER_BY_EDEFAULT == null ? filterBy != null : !FILTER_BY_EDEFAULT.equals(filterBy);
			case 34:
				return FILTER_UI_EDEFAULT == null ? filterUI != null : !FILTER_UI_EDEFAULT.equals(filterUI);
			case 35:
				return orderingKind != ORDERING_KIND_EDEFAULT;
			case 36:
				return ORDER_BY_EDEFAULT == null ? orderBy != null : !ORDER_BY_EDEFAULT.equals(orderBy);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass form; the content reference is left out and only attribute
	 * values are appended.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (header: ");
		result.append(header);
		result.append(", groupValue: ");
		result.append(groupValue);
		result.append(", filteringKind: ");
		result.append(filteringKind);
		result.append(", filterBy: ");
		result.append(filterBy);
		result.append(", filterUI: ");
		result.append(filterUI);
		result.append(", orderingKind: ");
		result.append(orderingKind);
		result.append(", orderBy: ");
		result.append(orderBy);
		result.append(')');
		return result.toString();
	}

	/**
	 * The content is declared first, under the same parent as the column, and only when it exists
	 * and is not disabled; the column itself is declared afterwards by the superclass.
	 */
	@Override
	public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
		if (content != null && !content.isDisabled()) {
			content.declareComponent(parent, compilationContext);
		}

		super.declareComponent(parent, compilationContext);
	}

	/**
	 * Superclass fields come first. A header holding a non-empty expression is wrapped in a
	 * closure as given; otherwise the closure wraps an empty string literal, so the record always
	 * has a header field.
	 */
	@Override
	protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);

		if (!Parser.isEmptyExpression(header)) {
			recNode.addField("header", new ClosureNode(new TextNode(header)));
		} else {
			recNode.addField("header", new ClosureNode(new TextNode(Parser.createStringLiteral(""))));
		}

		addComponentField(recNode, "content", content, compilationContext);

		// For DISABLED, only the inferFilteringDisabled flag is added; CUSTOM uses the filterBy
		// expression itself as the filter. EXPRESSION wraps it in a ui::ClosureFilter record as c,
		// and PROPERTY in a ui::PropertyFilter record as p, each with filterUI as ui. INFER adds
		// nothing.
		switch (filteringKind) {
		case DISABLED:
			recNode.addField("inferFilteringDisabled", true);
			break;

		case CUSTOM:
			recNode.addField("filter", filterBy);
			break;

		case EXPRESSION:
			RecordNode ef = new RecordNode("ui::ClosureFilter");
			ef.addField("c", filterBy);
			ef.addField("ui", filterUI);
			recNode.addField("filter", ef);
			break;

		case PROPERTY:
			RecordNode pf = new RecordNode("ui::PropertyFilter");
			pf.addField("p", filterBy);
			pf.addField("ui", filterUI);
			recNode.addField("filter", pf);
			break;

		default:
			break;
		}

		// The three explicit ordering kinds all pass orderBy unchanged as ordering; they differ
		// only in the type getOrderByExpressionType expects. DISABLED sets only a flag, and INFER
		// adds nothing.
		switch (orderingKind) {
		case DISABLED:
			recNode.addField("inferOrderingDisabled", true);
			break;

		case EXPRESSION:
		case ENUMERATION:
		case PROPERTY:
			recNode.addField("ordering", orderBy);
			break;

		default:
			break;
		}

		// The group value is added whatever its value, null included.
		recNode.addField("groupValue", groupValue);
	}

	@Override
	public NfdListenerType getPreferredListenerType() {
		return NfdListenerType.ACTION_LISTENER;
	}

	/**
	 * A new set is built on each call, so a caller can change it without affecting later calls.
	 */
	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		return new HashSet<NfdListenerType>(Arrays.asList(
				NfdListenerType.INIT_LISTENER, NfdListenerType.ACTION_LISTENER));
	}

	/**
	 * Returns true even when no content is set, since the column can hold a child component.
	 */
	@Override
	public boolean hasComponentChildren() {
		return true;
	}

	/**
	 * Maps the filtering kind to the type expected of the filterBy expression; null means the kind
	 * uses no expression. Any kind without a case here throws IllegalStateException, so a new kind
	 * needs a branch.
	 */
	public String getFilterByExpressionType() {
		switch (filteringKind) {
		case CUSTOM:
			return "ui::Filter";

		case DISABLED:
		case INFER:
			return null;

		case EXPRESSION:
			return "{Null:Object}";

		case PROPERTY:
			return "Property";
		default:
			throw new IllegalStateException();
		}
	}

	/**
	 * Same mapping for ordering: ENUMERATION, EXPRESSION and PROPERTY each expect a different type
	 * of orderBy, even though addRecordFields emits them in the same way.
	 */
	public String getOrderByExpressionType() {
		switch (orderingKind) {
		case DISABLED:
		case INFER:
			return null;

		case ENUMERATION:
			return "Enumeration";

		case EXPRESSION:
			return "{Null:Object}";

		case PROPERTY:
			return "Property";
		default:
			throw new IllegalStateException();
		}
	}

} //NfdTableColumnImpl

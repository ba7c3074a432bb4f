package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.AssignNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ForeachNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerRef;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class NfdAbstractUIComponentImpl extends FdAbstractFormItemImpl implements NfdAbstractUIComponent {

	protected static final String COMPONENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentID() <em>Component ID</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getComponentID()
	 * @generated
	 * @ordered
	 */
	protected String componentID = COMPONENT_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getListeners()
	 * @generated
	 * @ordered
	 */
	protected EList<NfdListener> listeners;

	/**
	 * The cached value of the '{@link #getListenerRefs() <em>Listener Refs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getListenerRefs()
	 * @generated
	 * @ordered
	 */
	protected EList<NfdListenerRef> listenerRefs;

	protected NfdAbstractUIComponentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_ABSTRACT_UI_COMPONENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getComponentID() {
		return componentID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComponentID(String newComponentID) {
		String oldComponentID = componentID;
		componentID = newComponentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldComponentID, componentID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<NfdListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectContainmentEList<NfdListener>(NfdListener.class, this, 18);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<NfdListenerRef> getListenerRefs() {
		if (listenerRefs == null) {
			listenerRefs = new EObjectContainmentEList<NfdListenerRef>(NfdListenerRef.class, this, 19);
		}
		return listenerRefs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 18:
				return ((InternalEList<?>)getListeners()).basicRemove(otherEnd, msgs);
			case 19:
				return ((InternalEList<?>)getListenerRefs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 17:
				return getComponentID();
			case 18:
				return getListeners();
			case 19:
				return getListenerRefs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 17:
				setComponentID((String)newValue);
				return;
			case 18:
				getListeners().clear();
				getListeners().addAll((Collection<? extends NfdListener>)newValue);
				return;
			case 19:
				getListenerRefs().clear();
				getListenerRefs().addAll((Collection<? extends NfdListenerRef>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 17:
				setComponentID(COMPONENT_ID_EDEFAULT);
				return;
			case 18:
				getListeners().clear();
				return;
			case 19:
				getListenerRefs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 17:
				return COMPONENT_ID_EDEFAULT == null ? componentID != null : !COMPONENT_ID_EDEFAULT.equals(componentID);
			case 18:
				return listeners != null && !listeners.isEmpty();
			case 19:
				return listenerRefs != null && !listenerRefs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (componentID: ");
		result.append(componentID);
		result.append(')');
		return result.toString();
	}

	/**
	 * Not supported for UI components.
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public AbstractNode createExpressionNode(FormCompilationContext compilationContext) {
		throw new UnsupportedOperationException("should not be called");
	}

	@Override
	public NfdAbstractUIComponent findComponent(String componentID) {
		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject o = it.next();
			if (ModelUtil.isDisabledObject(o)) {
				// skip children of a disabled object
				it.prune();
				continue;
			}
			if (o instanceof NfdAbstractUIComponent) {
				NfdAbstractUIComponent comp = (NfdAbstractUIComponent) o;
				if (componentID.equals(comp.getComponentID()))
					return comp;
			}
		}
		return null;
	}

	@Override
	public void declareComponent(ChainedNode parent,
			FormCompilationContext compilationContext) throws ValidationException {
		AbstractNode node = getComponentExpressionNode(compilationContext);
		String identifier = compilationContext.getIdentifier(this);
		parent.add(new AssignNode(
				new TextNode(Parser.encodeIdentifier(identifier)), node));
	}

	protected AbstractNode getComponentExpressionNode(
			FormCompilationContext compilationContext) {
		String typeName = getComponentFullTypeName(compilationContext.getFormContext());
		RecordNode recNode = new RecordNode(typeName);
		addRecordFields(recNode, compilationContext);
		return recNode;
	}

	@Override
	public String getComponentFullTypeName(NamespaceContext context) {
		return QID.create("ui", getComponentSimpleTypeName(context)).getFullName();
	}

	protected String getComponentSimpleTypeName(NamespaceContext context) {
		String classname = eClass().getName();
		return classname.substring(3);
	}

	/**
	 * Use this method only in case when you add record fields BEFORE OR AFTER those
	 * defined by superclass of particular UI component.
	 * To add ALL fields of a component, use {@link #getComponentExpressionNode(FormCompilationContext)}
	 * @param recNode
	 * @param compilationContext
	 */
	protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
		// no fields at this level
	}

	protected void addComponentField(RecordNode recNode, String fieldName, NfdAbstractUIComponent component,
			FormCompilationContext compilationContext) {
		if (component == null || component.isDisabled())
			return;
		String identifier = compilationContext.getIdentifier(component);
		recNode.addField(fieldName, Parser.encodeIdentifier(identifier));
	}

	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		return Collections.singleton(getPreferredListenerType());
	}

	@Override
	public List<NfdListener> getEnabledListeners() {
		return ModelUtil.filterDisabled(getListeners());
	}

	@Override
	public List<NfdListenerRef> getEnabledListenerRefs() {
		return ModelUtil.filterDisabled(getListenerRefs());
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	@Override
	public void assignListeners(ChainedNode parent,
			FormCompilationContext compilationContext)
			throws ValidationException {
		Listeners listeners = new Listeners();
		for (NfdListener listener : getEnabledListeners()) {
			AbstractNode node = listener.getExpressionNode(compilationContext);
			listeners.addElement(node);
		}
		for (NfdListenerRef ref : getEnabledListenerRefs()) {
			Listeners refListeners = compilationContext.getListenerExpression(ref.getComponentID(), ref.getListenerName());
			listeners.addListeners(refListeners);
		}
		if (!listeners.isEmpty()) {
			String identifier = compilationContext.getIdentifier(this);
			String listenersExpr = Parser.encodeIdentifier(identifier) + ".listeners";
			TextNode left = new TextNode(listenersExpr);

			// see explanation in assignListenersReusable
			listeners.addSet(new TextNode(listenersExpr + " ?? {}"));

			AbstractNode right = listeners.getUnionSet();
			parent.add(new AssignNode(left, right));
		}
	}

	protected void assignListenersReusable(ChainedNode parent,
			FormCompilationContext compilationContext)
			throws ValidationException {
		ListenersMap listenersMap = new ListenersMap();
		for (NfdListener listener : getEnabledListeners()) {
			AbstractNode node = listener.getExpressionNode(compilationContext);
			listenersMap.add(listener.getName(), Listeners.element(node));
		}
		for (NfdListenerRef ref : getEnabledListenerRefs()) {
			Listeners listeners = compilationContext.getListenerExpression(ref.getComponentID(), ref.getListenerName());
			listenersMap.add(ref.getName(), listeners);
		}
		String identifier = compilationContext.getIdentifier(this);
		for (Map.Entry<String, Listeners> entry : listenersMap) {
			String regPoint = entry.getKey();
			TextNode set = new TextNode(Parser.encodeIdentifier(identifier)+".registrationPoints[" +
					Parser.createSymbolLiteral(regPoint)+"]");
			String arg = compilationContext.getUniqueIdentifier("__ref");
			Listeners listenerSets = new Listeners();

			// if a reusable component is assigned to this registration point twice,
			// the second assignment would override the first one.
			// solution: unite the listeners already stored at the registration point
			// with those newly assigned

			// arg is of type Reference<Set<ui::Listener>>
			listenerSets.addSet(new TextNode("(*" + arg + ") ?? {}"));
			listenerSets.addListeners(entry.getValue());
			AbstractNode rightSide = listenerSets.getUnionSet();
			AssignNode body = new AssignNode(new TextNode("*" + arg), rightSide);
			parent.add(new ForeachNode("Reference<Set<ui::Listener>>", arg, set, body));
		}
	}

	@Override
	public String getModelingId() {
		Resource r = this.eResource();
		if (r == null) {
			return null;
		} else {
			String componentID = this.getComponentID();
			String fragment = r.getURIFragment(this);
			if (componentID != null && componentID.trim().length() > 0) {
				return componentID + '_' + fragment;
			} else {
				return fragment;
			}
		}
	}

} //NfdAbstractUIComponentImpl

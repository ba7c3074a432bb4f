package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.diagram.impl.DiagramImpl;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.DefNode;
import com.dratania.lsps.modeler.expr.ExpressionBuilder;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdCalendarFormItem;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdRefreshButtonFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormExpression;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AbstractContextCreator;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Form Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#getFormItem <em>Form Item</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#isNewUI <em>New UI</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FormDefinitionImpl#getInitializer <em>Initializer</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FormDefinitionImpl extends DiagramImpl implements FormDefinition {
	/**
	 * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPublic()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PUBLIC_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPublic()
	 * @generated
	 * @ordered
	 */
	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDisabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDisabled()
	 * @generated
	 * @ordered
	 */
	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList<GoParameter> parameters;

	/**
	 * The cached value of the '{@link #getFormItem() <em>Form Item</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormItem()
	 * @generated
	 * @ordered
	 */
	protected FdAbstractFormItem formItem;

	/**
	 * The default value of the '{@link #isNewUI() <em>New UI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNewUI()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NEW_UI_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNewUI() <em>New UI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNewUI()
	 * @generated
	 * @ordered
	 */
	protected boolean newUI = NEW_UI_EDEFAULT;

	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<ContextVariable> variables;

	/**
	 * The default value of the '{@link #getInitializer() <em>Initializer</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitializer()
	 * @generated
	 * @ordered
	 */
	protected static final String INITIALIZER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInitializer() <em>Initializer</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitializer()
	 * @generated
	 * @ordered
	 */
	protected String initializer = INITIALIZER_EDEFAULT;

	public static final String ITEM_MAP = "__$";

	public static final MapType ITEM_MAP_TYPE = new MapType(SimpleType.STRING, SimpleType.OBJECT);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FormDefinitionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.FORM_DEFINITION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPublic() {
		return public_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPublic, public_));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDisabled, disabled));

		if (formItem != null) {
			formItem.setDisabled(formItem.isDisabled());
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FdAbstractFormItem getFormItem() {
		return formItem;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFormItem(FdAbstractFormItem newFormItem, NotificationChain msgs) {
		FdAbstractFormItem oldFormItem = formItem;
		formItem = newFormItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 18, oldFormItem, newFormItem);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFormItem(FdAbstractFormItem newFormItem) {
		if (newFormItem != formItem) {
			NotificationChain msgs = null;
			if (formItem != null)
				msgs = ((InternalEObject)formItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			if (newFormItem != null)
				msgs = ((InternalEObject)newFormItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 18, null, msgs);
			msgs = basicSetFormItem(newFormItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, newFormItem, newFormItem));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNewUI() {
		return newUI;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNewUI(boolean newNewUI) {
		boolean oldNewUI = newUI;
		newUI = newNewUI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldNewUI, newUI));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ContextVariable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<ContextVariable>(ContextVariable.class, this, 20);
		}
		return variables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInitializer() {
		return initializer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInitializer(String newInitializer) {
		String oldInitializer = initializer;
		initializer = newInitializer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldInitializer, initializer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<GoParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, 17);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
			case 18:
				return basicSetFormItem(null, msgs);
			case 20:
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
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
			case 15:
				return isPublic();
			case 16:
				return isDisabled();
			case 17:
				return getParameters();
			case 18:
				return getFormItem();
			case 19:
				return isNewUI();
			case 20:
				return getVariables();
			case 21:
				return getInitializer();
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
			case 15:
				setPublic((Boolean)newValue);
				return;
			case 16:
				setDisabled((Boolean)newValue);
				return;
			case 17:
				getParameters().clear();
				getParameters().addAll((Collection<? extends GoParameter>)newValue);
				return;
			case 18:
				setFormItem((FdAbstractFormItem)newValue);
				return;
			case 19:
				setNewUI((Boolean)newValue);
				return;
			case 20:
				getVariables().clear();
				getVariables().addAll((Collection<? extends ContextVariable>)newValue);
				return;
			case 21:
				setInitializer((String)newValue);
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
			case 15:
				setPublic(PUBLIC_EDEFAULT);
				return;
			case 16:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case 17:
				getParameters().clear();
				return;
			case 18:
				setFormItem((FdAbstractFormItem)null);
				return;
			case 19:
				setNewUI(NEW_UI_EDEFAULT);
				return;
			case 20:
				getVariables().clear();
				return;
			case 21:
				setInitializer(INITIALIZER_EDEFAULT);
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
			case 15:
				return public_ != PUBLIC_EDEFAULT;
			case 16:
				return disabled != DISABLED_EDEFAULT;
			case 17:
				return parameters != null && !parameters.isEmpty();
			case 18:
				return formItem != null;
			case 19:
				return newUI != NEW_UI_EDEFAULT;
			case 20:
				return variables != null && !variables.isEmpty();
			case 21:
				return INITIALIZER_EDEFAULT == null ? initializer != null : !INITIALIZER_EDEFAULT.equals(initializer);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == VisibleElement.class) {
			switch (derivedFeatureID) {
				case 15: return 0;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case 16: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == VisibleElement.class) {
			switch (baseFeatureID) {
				case 0: return 15;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0: return 16;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(32);
		sb.append(name);
		sb.append(getParameterList());

		return sb.toString();
	}

	private String getParameterList() {
		StringBuilder sb = new StringBuilder();
		sb.append('(');

		boolean first = true;
		for (GoParameter param : getParameters()) {
			if (!param.isDisabled()) {
				if (!first) {
					sb.append(", "); //$NON-NLS-1$
				}
				first = false;

				sb.append(param.getDisplayString());
			}
		}

		sb.append(')');

		return sb.toString();
	}

	public String getDisplayDescription() {
		StringBuilder builder = new StringBuilder();
		for (GoParameter param : getEnabledParameters()) {
			builder.append(param.getName()).append(": ");
			builder.append(param.getDisplayDescription()).append(SEPARATOR).append(SEPARATOR);
		}

		if (getDescription() != null) {
			builder.append(getDescription());
		}

		return builder.toString();
	}

	@Override
	public boolean isNameRequired() {
		return true;
	}

	@Override
	public boolean isNameIdentifier() {
		return true;
	}

	/**
	 * Finds the enabled form item with the given ID.
	 * @param id the item ID
	 * @return the item, or null if there is none
	 */
	public FdFormItem findItem(String id) {
		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			String objectId = getId(object);
			if (id.equals(objectId)) {
				return (FdFormItem)object;
			}
		}

		return null;
	}

	/**
	 * Returns the ID of an edit, refresh button or calendar form item.
	 * @param object the model object
	 * @return the non-blank ID, or null
	 */
	public static String getId(EObject object) {
		String id = null;
		if (object instanceof FdEditFormItem) {
			id = ((FdEditFormItem)object).getId();
		}	else
			if (object instanceof FdRefreshButtonFormItem) {
				id = ((FdRefreshButtonFormItem)object).getId();
			} else
				if (object instanceof FdCalendarFormItem) {
					id = ((FdCalendarFormItem)object).getId();
				}

		return ((id != null) && (id.trim().length() > 0)) ? id : null;
	}

	/**
	 * Returns a map of contained form items indexed by ID.
	 * @return a map of contained form items indexed by ID
	 */
	public Map<String, FdFormItem> getItemMap() {
		Map<String, FdFormItem> resultMap = new LinkedHashMap<String, FdFormItem>();
		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			String objectId = getId(object);
			if ((objectId != null) && !resultMap.containsKey(objectId)) {
				resultMap.put(objectId, (FdFormItem)object);
			}
		}

		return resultMap;
	}

	public String getSearchFor() {
		return "form";
	}

	public NfdAbstractUIComponent findComponent(String componentID) {
		if (componentID == null) {
			return null;
		}

		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			if (object instanceof NfdAbstractUIComponent) {
				NfdAbstractUIComponent component = (NfdAbstractUIComponent)object;
				if (componentID.equals(component.getComponentID())) {
					return component;
				}
			}
		}

		return null;
	}

	public Map<String, NfdAbstractUIComponent> getComponentMap() {
		Map<String, NfdAbstractUIComponent> resultMap = new HashMap<String, NfdAbstractUIComponent>();
		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if ((object instanceof DisablingAware) && ((DisablingAware)object).isDisabled()) {
				it.prune();
				continue;
			}

			if (object instanceof NfdAbstractUIComponent) {
				NfdAbstractUIComponent component = (NfdAbstractUIComponent)object;
				String id = component.getComponentID();
				if (id != null && id.trim().length() > 0 && !resultMap.containsKey(id)) {
					resultMap.put(id, component);
				}
			}
		}

		return resultMap;
	}

	public List<ContextVariable> getEnabledVariables() {
		return ModelUtil.filterDisabled(getVariables());
	}

	private FormExpression getFormItemExpression(AbstractContextCreator contextCreator) throws ValidationException {
		final FormCompilationContext compilationContext = new FormCompilationContext(this, contextCreator);

		FdAbstractFormItem formItem = getFormItem();
		if (formItem == null) {
			formItem = FormFactory.eINSTANCE.createFdGroupFormItem();
		}

		AbstractNode node = formItem.createExpressionNode(compilationContext);

		ExpressionBuilder builder = new ExpressionBuilder();
		node.build(builder);
		String expression = builder.getContents();

		return new FormExpression(expression, compilationContext.getSyntheticFunctions());
	}

	public FormExpression getFormExpression(final AbstractContextCreator contextCreator) throws ValidationException {
		if (!isNewUI()) {
			return getFormItemExpression(contextCreator);
		}

		final FormCompilationContext compilationContext = new FormCompilationContext(this, contextCreator);

		final ChainedNode main = new ChainedNode();

		// 1. Create variables.
		declareFormVariables(main);

		// 2. Declare literal components.
		declareComponentVariables(main, compilationContext);
		declareComponents(main, compilationContext);
		declarePublicListeners(main, compilationContext);
		assignListeners(main, compilationContext);

		// 3. Call initializer if any.
		if (!Parser.isEmptyExpression(initializer)) {
			main.add(new TextNode('(' + initializer + ')'));
		}

		// 4. Build a root node.
		if (formItem != null && !formItem.isDisabled()) {
			String identifier = compilationContext.getIdentifier(formItem);
			main.add(new TextNode(Parser.encodeIdentifier(identifier)));
		} else {
			main.add(new RecordNode("ui::Container"));
		}

		ExpressionBuilder builder = new ExpressionBuilder();
		main.build(builder);
		String expression = builder.getContents();

		return new FormExpression(expression, Collections.emptyList());
	}

	private void declareComponentVariables(ChainedNode main, FormCompilationContext ctx) throws ValidationException {
		for (Map.Entry<NfdAbstractUIComponent, String> entry : ctx.getComponentMap().entrySet()) {
			NfdAbstractUIComponent component = entry.getKey();
			String identifier = entry.getValue();
			String type = getComponentType(component, ctx.getFormContext());
			main.add(new DefNode(type, identifier));
		}
	}

	private String getComponentType(NfdAbstractUIComponent component, NamespaceContext context) throws ValidationException {
		if (component instanceof NfdUIComponent) {
			NfdUIComponent uiComponent = (NfdUIComponent) component;
			if (uiComponent.getCustomComponent() != null) {
				try {
					return context.getTop().findCustomComponentDataType(uiComponent.getCustomComponent()).toString();
				} catch (AmbiguousNameException e) {
					throw new ValidationException(e.getMessage(), e);
				}
			}
		}
		return component.getComponentFullTypeName(context);
	}

	private void declareComponents(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
		if (formItem != null && !formItem.isDisabled()) {
			NfdAbstractUIComponent component = (NfdAbstractUIComponent)getFormItem();
			component.declareComponent(parent, compilationContext);
		}
	}

	private void declareFormVariables(ChainedNode parent) {
		for (ContextVariable var : getEnabledVariables()) {
			if (var.getName() != null && var.getName().trim().length() > 0 &&
					  var.getVariableType() != null && var.getVariableType().trim().length() > 0) {
				String expression = var.getInitialValueExpression();
				TextNode initialValue = null;
				if (!Parser.isEmptyExpression(expression)) {
					initialValue = new TextNode(expression);
				}
				parent.add(new DefNode(var.getVariableType(), var.getName(), initialValue));
			}
		}
	}

	private void declarePublicListeners(final ChainedNode parent,
			final FormCompilationContext compilationContext) throws ValidationException {
		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			if (object instanceof NfdContainer) {
				NfdContainer component = (NfdContainer) object;
				for (NfdListener listener : component.getEnabledListeners()) {
					String typeName = "ui::Listener";
					AbstractNode node = listener.getExpressionNode(compilationContext);
					DefNode defNode = new DefNode(typeName, compilationContext.getIdentifier(listener), node);
					parent.add(defNode);
				}
			}
		}
	}

	private void assignListeners(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
		TreeIterator<EObject> it = eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			if (object instanceof NfdAbstractUIComponent) {
				NfdAbstractUIComponent component = (NfdAbstractUIComponent) object;
				component.assignListeners(parent, compilationContext);
			}
		}
	}

	public List<GoParameter> getEnabledParameters() {
		return ModelUtil.filterDisabled(getParameters());
	}

	@Override
	public EObject findByModelingId(String modelingId) {
		if (modelingId == null) {
			return null;
		}

		TreeIterator iterator = eAllContents();
		while (iterator.hasNext()) {
			EObject obj = (EObject) iterator.next();
			if (obj instanceof NfdAbstractUIComponent) {
				NfdAbstractUIComponent component = (NfdAbstractUIComponent) obj;
				if (modelingId.equals(component.getModelingId())) {
					return component;
				}
			} else if (obj instanceof NfdListener) {
				NfdListener listener = (NfdListener) obj;
				if (modelingId.equals(listener.getModelingId())) {
					return listener;
				}
			}
		}

		return null;
	}

} //FormDefinitionImpl

/*
 * Holds a form UI component's model data and compiles it into expression nodes for the form's
 * generated code. The data is two contained lists, presentation hints and custom fields, plus
 * seven string attributes such as the custom component name, visibility and context-menu
 * expressions. EMF reflective access reaches these through feature IDs 20 to 28. When the form is
 * compiled, declareComponent checks whether a custom component name is set and resolves it through
 * the form's namespace. It then appends to the parent chained node one assignment to this
 * component's identifier: a standard record, a record of the custom data type, or a call to the
 * custom component's expression function. Components referenced from custom fields are declared
 * first, so their assignments come before the one that uses their identifiers.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.AssignNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ClosureCallNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.CollectionNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.MapNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.SetNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdCustomField;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.form.util.FormUtil;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Uicomponent</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getHints <em>Hints</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getCustomFields <em>Custom Fields</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getCustomComponent <em>Custom Component</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getAdditionalHints <em>Additional Hints</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getExcludeValidationError <em>Exclude Validation Error</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getIncludeValidationError <em>Include Validation Error</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getContextMenuStatic <em>Context Menu Static</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getContextMenuDynamic <em>Context Menu Dynamic</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdUIComponentImpl#getVisibleExpression <em>Visible Expression</em>}</li>
 * </ul>
 */
public class NfdUIComponentImpl extends NfdAbstractUIComponentImpl implements NfdUIComponent {

    /**
     * The cached value of the '{@link #getHints() <em>Hints</em>}' containment reference list.
     *
     * @see #getHints()
     */
    protected EList<PresentationHint> hints;

    /**
     * The cached value of the '{@link #getCustomFields() <em>Custom Fields</em>}' containment reference list.
     *
     * @see #getCustomFields()
     */
    protected EList<NfdCustomField> customFields;

    /**
     * The default value of the '{@link #getCustomComponent() <em>Custom Component</em>}' attribute.
     *
     * @see #getCustomComponent()
     */
    protected static final String CUSTOM_COMPONENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCustomComponent() <em>Custom Component</em>}' attribute.
     *
     * @see #getCustomComponent()
     */
    protected String customComponent = CUSTOM_COMPONENT_EDEFAULT;

    /**
     * The default value of the '{@link #getAdditionalHints() <em>Additional Hints</em>}' attribute.
     *
     * @see #getAdditionalHints()
     */
    protected static final String ADDITIONAL_HINTS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAdditionalHints() <em>Additional Hints</em>}' attribute.
     *
     * @see #getAdditionalHints()
     */
    protected String additionalHints = ADDITIONAL_HINTS_EDEFAULT;

    /**
     * The default value of the '{@link #getExcludeValidationError() <em>Exclude Validation Error</em>}' attribute.
     *
     * @see #getExcludeValidationError()
     */
    protected static final String EXCLUDE_VALIDATION_ERROR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExcludeValidationError() <em>Exclude Validation Error</em>}' attribute.
     *
     * @see #getExcludeValidationError()
     */
    protected String excludeValidationError = EXCLUDE_VALIDATION_ERROR_EDEFAULT;

    /**
     * The default value of the '{@link #getIncludeValidationError() <em>Include Validation Error</em>}' attribute.
     *
     * @see #getIncludeValidationError()
     */
    protected static final String INCLUDE_VALIDATION_ERROR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIncludeValidationError() <em>Include Validation Error</em>}' attribute.
     *
     * @see #getIncludeValidationError()
     */
    protected String includeValidationError = INCLUDE_VALIDATION_ERROR_EDEFAULT;

    /**
     * The default value of the '{@link #getContextMenuStatic() <em>Context Menu Static</em>}' attribute.
     *
     * @see #getContextMenuStatic()
     */
    protected static final String CONTEXT_MENU_STATIC_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getContextMenuStatic() <em>Context Menu Static</em>}' attribute.
     *
     * @see #getContextMenuStatic()
     */
    protected String contextMenuStatic = CONTEXT_MENU_STATIC_EDEFAULT;

    /**
     * The default value of the '{@link #getContextMenuDynamic() <em>Context Menu Dynamic</em>}' attribute.
     *
     * @see #getContextMenuDynamic()
     */
    protected static final String CONTEXT_MENU_DYNAMIC_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getContextMenuDynamic() <em>Context Menu Dynamic</em>}' attribute.
     *
     * @see #getContextMenuDynamic()
     */
    protected String contextMenuDynamic = CONTEXT_MENU_DYNAMIC_EDEFAULT;

    /**
     * The default value of the '{@link #getVisibleExpression() <em>Visible Expression</em>}' attribute.
     *
     * @see #getVisibleExpression()
     */
    protected static final String VISIBLE_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVisibleExpression() <em>Visible Expression</em>}' attribute.
     *
     * @see #getVisibleExpression()
     */
    protected String visibleExpression = VISIBLE_EXPRESSION_EDEFAULT;

    protected NfdUIComponentImpl() {
        super();
    }

    /**
     * Returns the EClass that reflective access resolves against; the numeric feature IDs used in
     * this class belong to it.
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_UI_COMPONENT;
    }

    /**
     * Creates the containment list on first access with feature ID 20, so callers never see null.
     * Adding a hint makes this component its container, as EMF containment lists do. eIsSet reads
     * the field directly, so a plain check does not create the list.
     */
    @Override
    public EList<PresentationHint> getHints() {
        if (hints == null) {
            hints = new EObjectContainmentEList<PresentationHint>(PresentationHint.class, this, 20);
        }
        return hints;
    }

    /**
     * Lazily created containment list for feature ID 21, built the same way as the hints list.
     * getCustomField scans it by name.
     */
    @Override
    public EList<NfdCustomField> getCustomFields() {
        if (customFields == null) {
            customFields = new EObjectContainmentEList<NfdCustomField>(NfdCustomField.class, this, 21);
        }
        return customFields;
    }

    @Override
    public String getCustomComponent() {
        return this.customComponent;
    }

    /**
     * Assigns first and then notifies listeners with SET, feature ID 22, and the old and new
     * values. The notification is built only when eNotificationRequired reports listeners, and it
     * is sent even when the new value equals the old one.
     */
    @Override
    public void setCustomComponent(String newCustomComponent) {
        String oldCustomComponent = customComponent;
        customComponent = newCustomComponent;
        // The ID 22 must match the case labels in eGet, eSet, eUnset and eIsSet, or reflective
        // edits and notifications will disagree.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 22, oldCustomComponent, customComponent));
    }

    @Override
    public String getAdditionalHints() {
        return this.additionalHints;
    }

    /**
     * Holds expression text that getAdditionalHintsNode appends to the table hints during
     * compilation; it notifies with feature ID 23.
     */
    @Override
    public void setAdditionalHints(String newAdditionalHints) {
        String oldAdditionalHints = additionalHints;
        additionalHints = newAdditionalHints;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 23, oldAdditionalHints, additionalHints));
    }

    @Override
    public String getExcludeValidationError() {
        return excludeValidationError;
    }

    /**
     * Stored as is and emitted as a plain record field named excludeValidationError; it notifies
     * with feature ID 24.
     */
    @Override
    public void setExcludeValidationError(String newExcludeValidationError) {
        String oldExcludeValidationError = excludeValidationError;
        excludeValidationError = newExcludeValidationError;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 24, oldExcludeValidationError, excludeValidationError));
    }

    @Override
    public String getIncludeValidationError() {
        return includeValidationError;
    }

    /**
     * Emitted as a plain record field named includeValidationError; it notifies with feature ID
     * 25.
     */
    @Override
    public void setIncludeValidationError(String newIncludeValidationError) {
        String oldIncludeValidationError = includeValidationError;
        includeValidationError = newIncludeValidationError;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 25, oldIncludeValidationError, includeValidationError));
    }

    @Override
    public String getContextMenuStatic() {
        return contextMenuStatic;
    }

    /**
     * Emitted as a plain field, unlike contextMenuDynamic, which is wrapped as a closure; it
     * notifies with feature ID 26.
     */
    @Override
    public void setContextMenuStatic(String newContextMenuStatic) {
        String oldContextMenuStatic = contextMenuStatic;
        contextMenuStatic = newContextMenuStatic;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 26, oldContextMenuStatic, contextMenuStatic));
    }

    @Override
    public String getContextMenuDynamic() {
        return contextMenuDynamic;
    }

    /**
     * Emitted through addClosureField, so the expression is kept as a closure; it notifies with
     * feature ID 27.
     */
    @Override
    public void setContextMenuDynamic(String newContextMenuDynamic) {
        String oldContextMenuDynamic = contextMenuDynamic;
        contextMenuDynamic = newContextMenuDynamic;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 27, oldContextMenuDynamic, contextMenuDynamic));
    }

    @Override
    public String getVisibleExpression() {
        return visibleExpression;
    }

    /**
     * Becomes the closure field "visible" in addRecordFields; it notifies with feature ID 28.
     */
    @Override
    public void setVisibleExpression(String newVisibleExpression) {
        String oldVisibleExpression = visibleExpression;
        visibleExpression = newVisibleExpression;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 28, oldVisibleExpression, visibleExpression));
    }

    /**
     * EMF calls this when a contained hint or custom field leaves this object, for example when it
     * is moved to another container. basicRemove drops it from the list without sending the
     * inverse notification again. Feature IDs other than 20 and 21 go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 20:
                return ((InternalEList<?>)getHints()).basicRemove(otherEnd, msgs);
            case 21:
                return ((InternalEList<?>)getCustomFields()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Maps feature IDs 20 to 28 to their getters. The resolve and coreType flags are not used for
     * these features and are only passed to the superclass for other IDs. Calling it for 20 or 21
     * creates the lazy list.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 20:
                return getHints();
            case 21:
                return getCustomFields();
            case 22:
                return getCustomComponent();
            case 23:
                return getAdditionalHints();
            case 24:
                return getExcludeValidationError();
            case 25:
                return getIncludeValidationError();
            case 26:
                return getContextMenuStatic();
            case 27:
                return getContextMenuDynamic();
            case 28:
                return getVisibleExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Replaces the list features wholesale by clearing them and then adding every element. For
     * these features newValue must be a Collection of the matching element type, which the
     * unchecked cast assumes. String features go through their setters, so they notify, and null
     * is accepted and equals the default.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 20:
                // Clearing first makes eSet a full replacement rather than an append; with a
                // collection of two hints, the list ends with exactly those two.
                getHints().clear();
                getHints().addAll((Collection<? extends PresentationHint>)newValue);
                return;
            case 21:
                getCustomFields().clear();
                getCustomFields().addAll((Collection<? extends NfdCustomField>)newValue);
                return;
            case 22:
                setCustomComponent((String)newValue);
                return;
            case 23:
                setAdditionalHints((String)newValue);
                return;
            case 24:
                setExcludeValidationError((String)newValue);
                return;
            case 25:
                setIncludeValidationError((String)newValue);
                return;
            case 26:
                setContextMenuStatic((String)newValue);
                return;
            case 27:
                setContextMenuDynamic((String)newValue);
                return;
            case 28:
                setVisibleExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature to its default: the lists are emptied, and the strings are set to their
     * null EDEFAULT through the setters, so listeners still receive SET notifications.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 20:
                getHints().clear();
                return;
            case 21:
                getCustomFields().clear();
                return;
            case 22:
                setCustomComponent(CUSTOM_COMPONENT_EDEFAULT);
                return;
            case 23:
                setAdditionalHints(ADDITIONAL_HINTS_EDEFAULT);
                return;
            case 24:
                setExcludeValidationError(EXCLUDE_VALIDATION_ERROR_EDEFAULT);
                return;
            case 25:
                setIncludeValidationError(INCLUDE_VALIDATION_ERROR_EDEFAULT);
                return;
            case 26:
                setContextMenuStatic(CONTEXT_MENU_STATIC_EDEFAULT);
                return;
            case 27:
                setContextMenuDynamic(CONTEXT_MENU_DYNAMIC_EDEFAULT);
                return;
            case 28:
                setVisibleExpression(VISIBLE_EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports whether a feature differs from its default. Lists count as set only when they exist
     * and are non-empty. Every string default is null, so a string counts as set exactly when it
     * is non-null; an empty contextMenuStatic of "" makes eIsSet(26) true.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 20:
                // Reads the field rather than calling getHints, so the check does not allocate the
                // list.
                return hints != null && !hints.isEmpty();
            case 21:
                return customFields != null && !customFields.isEmpty();
            case 22:
                return CUSTOM_COMPONENT_EDEFAULT == null ? customComponent != null : !CUSTOM_COMPONENT_EDEFAULT.equals(customComponent);
            case 23:
                return ADDITIONAL_HINTS_EDEFAULT == null ? additionalHints != null : !ADDITIONAL_HINTS_EDEFAULT.equals(additionalHints);
            case 24:
                return EXCLUDE_VALIDATION_ERROR_EDEFAULT == null ? excludeValidationError != null : !EXCLUDE_VALIDATION_ERROR_EDEFAULT.equals(excludeValidationError);
            case 25:
                return INCLUDE_VALIDATION_ERROR_EDEFAULT == null ? includeValidationError != null : !INCLUDE_VALIDATION_ERROR_EDEFAULT.equals(includeValidationError);
            case 26:
                return CONTEXT_MENU_STATIC_EDEFAULT == null ? contextMenuStatic != null : !CONTEXT_MENU_STATIC_EDEFAULT.equals(contextMenuStatic);
            case 27:
                return CONTEXT_MENU_DYNAMIC_EDEFAULT == null ? contextMenuDynamic != null : !CONTEXT_MENU_DYNAMIC_EDEFAULT.equals(contextMenuDynamic);
            case 28:
                return VISIBLE_EXPRESSION_EDEFAULT == null ? visibleExpression != null : !VISIBLE_EXPRESSION_EDEFAULT.equals(visibleExpression);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Adds the seven string attributes to the superclass text; the two lists are not printed.
     */
    @Override
    public String toString() {
        // A proxy's attributes are not loaded, so only the superclass form, which identifies the
        // proxy, is returned.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (customComponent: ");
        result.append(customComponent);
        result.append(", additionalHints: ");
        result.append(additionalHints);
        result.append(", excludeValidationError: ");
        result.append(excludeValidationError);
        result.append(", includeValidationError: ");
        result.append(includeValidationError);
        result.append(", contextMenuStatic: ");
        result.append(contextMenuStatic);
        result.append(", contextMenuDynamic: ");
        result.append(contextMenuDynamic);
        result.append(", visibleExpression: ");
        result.append(visibleExpression);
        result.append(')');
        return result.toString();
    }

    /**
     * Returns false for every instance, including when custom fields reference other components.
     */
    @Override
    public boolean hasComponentChildren() {
        return false;
    }

    /**
     * Fills the record built for this component. The superclass fields come first, then the
     * modeling id, the closure field "visible", the hints, the validation fields, the static
     * context menu as a plain value and the dynamic context menu as a closure. Both the standard
     * and the record custom paths call it, so fields added here appear in both.
     */
    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        addModelingIdField(recNode);
        recNode.addClosureField("visible", visibleExpression);
        addPresentationHintsField(recNode, compilationContext);

        recNode.addField("excludeValidationError", excludeValidationError);
        recNode.addField("includeValidationError", includeValidationError);
        recNode.addField("contextMenuStatic", contextMenuStatic);
        recNode.addClosureField("contextMenuDynamic", contextMenuDynamic);
    }

    /**
     * Adds the modeling id as a symbol literal only when the component is attached to a resource;
     * a detached component produces a record without a modelingId field.
     */
    private void addModelingIdField(RecordNode recNode) {
        if (this.eResource() != null)
        {
            String modelingId = getModelingId();
            recNode.addField("modelingId", Parser.createSymbolLiteral(modelingId));
        }
    }

    /**
     * With no custom component name set, customComponentRef stays null and the standard record is
     * declared. With a name set, the top namespace must resolve it exactly once. An ambiguous name
     * becomes a ValidationException that keeps the original message and cause. A name that matches
     * nothing fails with "Custom component <name> not found", so nothing is appended to parent in
     * either failure case.
     */
    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        ElementReference<CustomComponentDef> customComponentRef = null;
        if (getCustomComponent() != null) {
            try {
                NamespaceContext nc = compilationContext.getFormContext();
                customComponentRef = nc.getTop().findCustomComponent(getCustomComponent());
            } catch (AmbiguousNameException e) {
                throw new ValidationException(e.getMessage(), e);
            }
            if (customComponentRef == null) {
                throw new ValidationException("Custom component " + getCustomComponent() + " not found");
            }
        }

        if (customComponentRef != null) {
            declareCustomComponent(parent, customComponentRef, compilationContext);
        } else {
            declareStandardComponent(parent, compilationContext);
        }
    }

    /**
     * Builds a record of this component's full type name, as resolved in the form context, fills
     * it through addRecordFields, and appends an assignment of that record to this component's
     * encoded identifier.
     */
    private void declareStandardComponent(ChainedNode parent, FormCompilationContext compilationContext) {
        String typeName = getComponentFullTypeName(compilationContext.getFormContext());
        RecordNode recNode = new RecordNode(typeName);
        addRecordFields(recNode, compilationContext);

        String identifier = compilationContext.getIdentifier(this);
        parent.add(new AssignNode(new TextNode(Parser.encodeIdentifier(identifier)), recNode));
    }

    /**
     * Declares the child components named in custom fields before this component's own assignment,
     * since that assignment refers to them by identifier. An EXPRESSION definition becomes a
     * function call; every other definition type becomes a record of the custom data type.
     */
    private void declareCustomComponent(ChainedNode parent, ElementReference<CustomComponentDef> customComponentRef, FormCompilationContext compilationContext)
            throws ValidationException {
        CustomComponentDef def = customComponentRef.getElement();
        declareCustomChildComponents(parent, def, compilationContext);

        if (def.getType() == CustomComponentType.EXPRESSION) {
            declareExpressionCustomComponent(parent, customComponentRef, compilationContext);
        } else {
            declareRecordCustomComponent(parent, def, compilationContext);
        }
    }

    /**
     * Looks up the custom component's data type by the same name that declareComponent resolved,
     * and wraps ambiguity in a ValidationException as that method does. The record is named by the
     * type's string form. It first receives the standard fields through addRecordFields and then
     * one field per custom property that has a value.
     */
    private void declareRecordCustomComponent(ChainedNode parent, CustomComponentDef def, FormCompilationContext compilationContext)  throws ValidationException {
        Type customComponentDataType = null;
        try {
            customComponentDataType = compilationContext.getFormContext().getTop().findCustomComponentDataType(getCustomComponent());
        } catch (AmbiguousNameException e) {
            throw new ValidationException(e.getMessage(), e);
        }
        RecordNode recNode = new RecordNode(customComponentDataType.toString());
        addRecordFields(recNode, compilationContext);
        addCustomFields(recNode, def, customComponentDataType, compilationContext);
        String identifier = compilationContext.getIdentifier(this);
        parent.add(new AssignNode(new TextNode(Parser.encodeIdentifier(identifier)), recNode));
    }

    /**
     * Emits a call to the custom component's expression function with one positional argument per
     * property, in the definition's property order. Because arguments are matched by position, a
     * property without a custom field still gets a null argument. Standard fields such as visible
     * or hints are not passed; only the modeling id is added afterwards.
     */
    private void declareExpressionCustomComponent(ChainedNode parent, ElementReference<CustomComponentDef> customComponentRef,
            FormCompilationContext compilationContext) throws ValidationException {
        CustomComponentDef def = customComponentRef.getElement();

        // The function name is qualified with the module of the referenced definition, taken from
        // the reference's QID, not with the module of the form being compiled.
        ClosureCallNode node = new ClosureCallNode(QID.getFullName(new String[]{customComponentRef.getQID().getModule(), def.getExpressionFunctionName()}));
        for (CustomPropertyDef prop : def.getProperties()) {
            NfdCustomField field = getCustomField(prop.getName());
            AbstractNode arg = null;
            if (field != null) {
                // The arguments for COMPONENT_LIST and COMPONENT are identifiers of components
                // that declareCustomChildComponents has already assigned. The other edit styles
                // pass expression text.
                switch (prop.getEditStyle()) {
                    case COMPONENT_LIST:
                        arg = createCollectionOfUIComponents(field.getComponentList(),
                                compilationContext.getFormContext().getType(prop.getType()), compilationContext);
                        break;
                    case COMPONENT:
                        // A missing or disabled component becomes a null argument.
                        // declareCustomChildComponents skips the same components, so no identifier
                        // would exist for them.
                        if (field.getComponent() != null && !field.getComponent().isDisabled()) {
                            String identifier = compilationContext.getIdentifier(field.getComponent());
                            arg = new TextNode(Parser.encodeIdentifier(identifier));
                        } else {
                            arg = new TextNode(null);
                        }
                        break;
                    case DYNAMIC_EXPRESSION:
                        // Non-empty text is wrapped in a closure so that it is passed as an
                        // expression rather than its value; empty text gives null, which keeps the
                        // argument position filled.
                        if (!Parser.isEmptyExpression(field.getExpression())) {
                            arg = new ClosureNode(new TextNode(field.getExpression()));
                        } else {
                            arg = new TextNode(null);
                        }
                        break;
                    // Any other edit style passes the expression text directly as the argument.
                    default:
                        arg = new TextNode(field.getExpression());
                }
            } else {
                // The property has no custom field, so null holds its position and later arguments
                // still line up with their parameters.
                arg = new TextNode(null);
            }
            node.addArg(arg);
        }
        // The encoded identifier is computed once because it is reused below to build the
        // modelingId target.
        String encoded = Parser.encodeIdentifier(compilationContext.getIdentifier(this));
        parent.add(new AssignNode(new TextNode(encoded), node));
        // The call result is not a record literal, so the modeling id is set by a separate
        // assignment to the field of the assigned identifier. As in addModelingIdField, this
        // happens only when the component is in a resource, and here the resource's URI fragment
        // is the id.
        if (this.eResource() != null)
        {
            String modelingId = this.eResource().getURIFragment(this);
            parent.add(new AssignNode(new TextNode(encoded + ".modelingId"), new TextNode(Parser.createSymbolLiteral(modelingId))));
        }
    }

    /**
     * Declares every enabled component referenced by a COMPONENT_LIST or COMPONENT custom field.
     * It recurses through declareComponent, so a nested custom component declares its own children
     * before itself. Properties without a field, and properties with other edit styles, produce
     * nothing here.
     */
    private void declareCustomChildComponents(ChainedNode parent, CustomComponentDef ccDef, FormCompilationContext compilationContext)
            throws ValidationException {
        for (CustomPropertyDef prop : ccDef.getProperties()) {
            NfdCustomField field = getCustomField(prop.getName());
            if (field != null) {
                if (prop.getEditStyle() == CustomPropertyEditStyle.COMPONENT_LIST) {
                    for (NfdAbstractUIComponent component : field.getComponentList()) {
                        if (!component.isDisabled()) {
                            component.declareComponent(parent, compilationContext);
                        }
                    }
                } else if (prop.getEditStyle() == CustomPropertyEditStyle.COMPONENT) {
                    NfdAbstractUIComponent component = field.getComponent();
                    if (component != null && !component.isDisabled()) {
                        component.declareComponent(parent, compilationContext);
                    }
                }
            }
        }
    }

    /**
     * Adds one record field per custom property that has a custom field; properties without one
     * are left out, unlike the expression path, which passes null for them. The field type for
     * COMPONENT_LIST is derived from the custom data type compared with the standard component
     * type.
     */
    private void addCustomFields(RecordNode recNode, CustomComponentDef ccDef, Type customComponentDataType,
            FormCompilationContext compilationContext) throws ValidationException {
        for (CustomPropertyDef prop : ccDef.getProperties()) {
            String fieldName = prop.getName();
            NfdCustomField field = getCustomField(fieldName);
            if (field != null) {
                switch (prop.getEditStyle()) {
                    case COMPONENT_LIST:
                        recNode.addField(fieldName, createCollectionOfUIComponents(field.getComponentList(),
                                getCustomFieldType(customComponentDataType, fieldName, compilationContext), compilationContext));
                        break;
                    case COMPONENT:
                        addComponentField(recNode, fieldName, field.getComponent(), compilationContext);
                        break;
                    case DYNAMIC_EXPRESSION:
                        // DYNAMIC_EXPRESSION text becomes a closure field, and other non-component
                        // styles become plain fields, which matches the split used for the
                        // function arguments.
                        recNode.addClosureField(fieldName, field.getExpression());
                        break;
                    default:
                        recNode.addField(fieldName, field.getExpression());
                }
            }
        }
    }

    /**
     * Resolves the declared type of one custom field, using a namespace context from the context
     * creator rather than the form context. It requires the custom data type and this component's
     * standard type to be record types and throws a ValidationException naming whichever is not.
     * FormUtil then compares the two record types to find the field's type.
     */
    private Type getCustomFieldType(Type customComponentDataType, String fieldName,
            FormCompilationContext compilationContext) throws ValidationException {
        NamespaceContext context = compilationContext.getContextCreator().getNamespaceContext(null, null);
        if (!(customComponentDataType instanceof RecordType)) {
            throw new ValidationException(customComponentDataType + " is not a record type");
        }
        RecordType recordType = (RecordType)customComponentDataType;
        Type baseType = context.getType(getComponentFullTypeName(context));
        if (!(baseType instanceof RecordType)) {
            throw new ValidationException(baseType + " is not a record type");
        }
        RecordType baseRecordType = (RecordType)baseType;
        return FormUtil.getCustomFieldType(fieldName, recordType, baseRecordType);
    }

    /**
     * Produces a set node when the field type is a SetType and a list node otherwise, including
     * when the type is null. Null and disabled entries are skipped. For components [a, disabled b,
     * c] with a list type, the result is a list of the encoded identifiers of a and c, in that
     * order.
     */
    private AbstractNode createCollectionOfUIComponents(List<NfdAbstractUIComponent> components, Type fieldType,
            FormCompilationContext compilationContext) {
        CollectionNode colNode;
        if (fieldType instanceof SetType) {
            colNode = new SetNode();
        } else {
            colNode = new ListNode();
        }
        for (NfdAbstractUIComponent component : components) {
            if (component == null || component.isDisabled()) {
                continue;
            }
            String identifier = compilationContext.getIdentifier(component);
            colNode.add(new TextNode(Parser.encodeIdentifier(identifier)));
        }
        return colNode;
    }

    /**
     * Merges two hint sources into one "hints" closure field. When both exist, the closure calls
     * core::addAll with the table hints and then the additional hints. When only one exists, the
     * closure wraps it directly. When neither exists, no hints field is added.
     */
    private void addPresentationHintsField(RecordNode record, FormCompilationContext compilationContext) {

        AbstractNode tableHints = getTableHintsNode(compilationContext);
        AbstractNode additionalHints = getAdditionalHintsNode();
        if (tableHints != null && additionalHints != null) {
            ClosureCallNode allHints = new ClosureCallNode("core::addAll");
            allHints.addArg(tableHints);
            allHints.addArg(additionalHints);

            ClosureNode closure = new ClosureNode(allHints);
            record.addField("hints", closure);
        } else if (tableHints != null) {
            ClosureNode closure = new ClosureNode(tableHints);
            record.addField("hints", closure);
        } else if (additionalHints != null) {
            ClosureNode closure = new ClosureNode(additionalHints);
            record.addField("hints", closure);
        }
    }

    /**
     * Returns null for an empty expression, which addPresentationHintsField reads as "no
     * additional hints"; otherwise it returns the raw expression text.
     */
    private AbstractNode getAdditionalHintsNode(){
        if (Parser.isEmptyExpression(additionalHints)) {
            return null;
        } else {
            return new TextNode(additionalHints);
        }
    }

    /**
     * Builds a map literal from the hint table, keyed by each hint's key as a symbol literal, and
     * returns null when there are no hints. A hint with an option takes the option's expression
     * from the top namespace, or null if none is found. Otherwise a blank value gives the null
     * literal and any other value is used as text.
     */
    private MapNode getTableHintsNode(FormCompilationContext compilationContext){
        if (this.hints != null && !hints.isEmpty()) {
            MapNode map = new MapNode();
            for (PresentationHint hint : hints) {
                TextNode keyNode = new TextNode(Parser.createSymbolLiteral(hint.getKey()));
                TextNode valueNode;
                if (hint.getOption() != null) {
                    String hintOptionExpression = compilationContext.getFormContext().getTop().findHintOption(hint.getKey(), hint.getOption(), this);
                    if (hintOptionExpression != null) {
                        valueNode = new TextNode(hintOptionExpression);
                    } else {
                        valueNode = new TextNode("null");
                    }
                } else {
                    String hintValue = hint.getValue();
                    // A value that is only whitespace, such as "  ", gives the null literal. This
                    // check runs before isEmptyExpression, so the two branches never overlap.
                    if (hintValue == null || hintValue.trim().length() == 0) {
                        valueNode = new TextNode("null");
                    } else {
                        if (Parser.isEmptyExpression(hintValue)) {
                            // the value has no expression of its own, so it is kept after a null literal
                            valueNode = new TextNode("null " + hintValue);
                        } else {
                            valueNode = new TextNode(hintValue);
                        }
                    }
                }
                map.put(keyNode, valueNode);
            }
            return map;
        }
        return null;
    }

    /**
     * Returns the first custom field whose name equals the argument, or null when none matches or
     * the argument is null. Calling it creates the custom fields list if it does not yet exist.
     */
    @Override
    public NfdCustomField getCustomField(String field) {
        if (field == null)
        {
            return null;
        }
        for (NfdCustomField f : getCustomFields()) {
            if (field.equals(f.getName())) {
                return f;
            }
        }
        return null;
    }

    /**
     * Every component of this class reports INIT_LISTENER as its preferred listener type.
     */
    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.INIT_LISTENER;

    }

    /**
     * Returns the first hint whose key equals the argument, or null. The key must not be null,
     * because equals is called on it.
     */
    @Override
    public PresentationHint getHint(String key) {
        for (PresentationHint hint : this.getHints()) {
            if (key.equals(hint.getKey())) {
                return hint;
            }
        }
        return null;
    }

} //NfdUIComponentImpl

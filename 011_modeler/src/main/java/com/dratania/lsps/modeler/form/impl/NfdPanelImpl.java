/*
 * A UI component model object holding a title, a collapsed expression and one contained child
 * component. Setting the child keeps EMF containment consistent: the old child is detached and the
 * new one is attached with this panel as its container. All resulting notifications are then
 * dispatched together, and eInverseRemove clears the field when the child leaves from its own
 * side. During compilation, declareComponent declares an enabled child before the panel itself,
 * and addRecordFields writes title, child and collapsed fields after the inherited ones.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdPanel;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Panel</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdPanelImpl#getTitle <em>Title</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdPanelImpl#getChild <em>Child</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdPanelImpl#getCollapsedExpression <em>Collapsed Expression</em>}</li>
 * </ul>
 */
public class NfdPanelImpl extends NfdUIComponentImpl implements NfdPanel {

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
     * The cached value of the '{@link #getChild() <em>Child</em>}' containment reference.
     * @see #getChild()
     */
    protected NfdAbstractUIComponent child;

    /**
     * The default value of the '{@link #getCollapsedExpression() <em>Collapsed Expression</em>}' attribute.
     * @see #getCollapsedExpression()
     */
    protected static final String COLLAPSED_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCollapsedExpression() <em>Collapsed Expression</em>}' attribute.
     * @see #getCollapsedExpression()
     */
    protected String collapsedExpression = COLLAPSED_EXPRESSION_EDEFAULT;

    protected NfdPanelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_PANEL;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_PANEL__TITLE, oldTitle, title));
    }

    @Override
    public NfdAbstractUIComponent getChild() {
        return child;
    }

    /**
     * Assigns the child field without touching the child's container link. It appends a SET
     * notification to msgs, or makes it the chain when msgs is null, so the caller must keep both
     * ends of the containment in step and dispatch the returned chain.
     */
    public NotificationChain basicSetChild(NfdAbstractUIComponent newChild, NotificationChain msgs) {
        NfdAbstractUIComponent oldChild = child;
        child = newChild;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.NFD_PANEL__CHILD, oldChild, newChild);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setChild(NfdAbstractUIComponent newChild) {
        // Only a different child changes containment. Assigning the same child again skips the
        // inverse calls and sends a SET notification whose old and new values are the same object.
        if (newChild != child) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's encoding for a containment
            // without a declared opposite; here it tells the old child to drop this panel as its
            // container.
            if (child != null)
                msgs = ((InternalEObject)child).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_PANEL__CHILD, null, msgs);
            // Attaching the new child also detaches it from any earlier container, so a component
            // sits in only one place.
            if (newChild != null)
                msgs = ((InternalEObject)newChild).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_PANEL__CHILD, null, msgs);
            // The field is assigned after both inverse calls, so every notification they gathered
            // plus the one from basicSetChild is dispatched once, together.
            msgs = basicSetChild(newChild, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_PANEL__CHILD, newChild, newChild));
    }

    @Override
    public String getCollapsedExpression() {
        return collapsedExpression;
    }

    @Override
    public void setCollapsedExpression(String newCollapsedExpression) {
        String oldCollapsedExpression = collapsedExpression;
        collapsedExpression = newCollapsedExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_PANEL__COLLAPSED_EXPRESSION, oldCollapsedExpression, collapsedExpression));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.NFD_PANEL__CHILD:
                // Reached when the child is removed from this panel from the child's side, for
                // example when it is moved into another container. The field is cleared with
                // basicSetChild so no further inverse call goes back to the child.
                return basicSetChild(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_PANEL__TITLE:
                return getTitle();
            case FormPackage.NFD_PANEL__CHILD:
                return getChild();
            case FormPackage.NFD_PANEL__COLLAPSED_EXPRESSION:
                return getCollapsedExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_PANEL__TITLE:
                setTitle((String)newValue);
                return;
            case FormPackage.NFD_PANEL__CHILD:
                // The cast fails with ClassCastException for a non-component; null goes through
                // setChild and detaches the current child.
                setChild((NfdAbstractUIComponent)newValue);
                return;
            case FormPackage.NFD_PANEL__COLLAPSED_EXPRESSION:
                setCollapsedExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_PANEL__TITLE:
                setTitle(TITLE_EDEFAULT);
                return;
            case FormPackage.NFD_PANEL__CHILD:
                // Unsetting detaches the child through the full setter rather than just nulling
                // the field.
                setChild((NfdAbstractUIComponent)null);
                return;
            case FormPackage.NFD_PANEL__COLLAPSED_EXPRESSION:
                setCollapsedExpression(COLLAPSED_EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_PANEL__TITLE:
                return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
            case FormPackage.NFD_PANEL__CHILD:
                // The child has no default, so it counts as set exactly when present.
                return child != null;
            case FormPackage.NFD_PANEL__COLLAPSED_EXPRESSION:
                return COLLAPSED_EXPRESSION_EDEFAULT == null ? collapsedExpression != null : !COLLAPSED_EXPRESSION_EDEFAULT.equals(collapsedExpression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // The child is left out of the text; only the two string attributes are appended.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (title: ");
        result.append(title);
        result.append(", collapsedExpression: ");
        result.append(collapsedExpression);
        result.append(')');
        return result.toString();
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // contained components are declared first, so the record below can refer to them
        if (this.child != null && !this.child.isDisabled()) {
            // The child is declared under the same parent node as the panel, not under the panel.
            // A missing or disabled child is skipped, and only the panel is declared.
            this.child.declareComponent(parent, compilationContext);
        }
        super.declareComponent(parent, compilationContext);
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true even when no child is set, so the answer depends on the component type, not
        // on the current child.
        return true;
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("title", title);
        // Unlike the plain string fields, the child goes through addComponentField, which also
        // receives the compilation context.
        addComponentField(recNode, "child", child, compilationContext);
        // The collapsed expression is added with addField rather than addClosureField, unlike the
        // title, and under the shorter name "collapsed".
        recNode.addField("collapsed", collapsedExpression);
    }

} //NfdPanelImpl

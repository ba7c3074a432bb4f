/*
 * An EMF model object for a component that reuses another form through one expression string. At
 * compile time the expression is emitted as the component's node, typed as "Container". In the
 * editor, the same string is looked up in the namespace context to find the reused form's
 * definition. The setter fires a SET notification when listeners exist. The reflective methods
 * handle NFD_REUSABLE__EXPRESSION and pass other IDs to the UI component superclass.
 * getAvailableRegistrationPoints builds on getFormDefinition to list the registration point names
 * of the reused form.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ParNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Reusable</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdReusableImpl#getExpression <em>Expression</em>}</li>
 * </ul>
 */
public class NfdReusableImpl extends NfdAbstractUIComponentImpl implements NfdReusable {

    /**
     * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * @see #getExpression()
     */
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * @see #getExpression()
     */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected NfdReusableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_REUSABLE;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String newExpression) {
        String oldExpression = expression;
        // No equality check, so an identical value still fires a notification.
        expression = newExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_REUSABLE__EXPRESSION, oldExpression, expression));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_REUSABLE__EXPRESSION:
                return getExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_REUSABLE__EXPRESSION:
                setExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_REUSABLE__EXPRESSION:
                setExpression(EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_REUSABLE__EXPRESSION:
                // The default is null, so any non-null expression, even an empty one, counts as
                // set.
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass text is returned.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (expression: ");
        result.append(expression);
        result.append(')');
        return result.toString();
    }

    /**
     * The expression creates the reused form; its registration points take the listeners.
     */
    @Override
    protected AbstractNode getComponentExpressionNode(FormCompilationContext compilationContext) {
        // The expression string is not checked here; a null or empty expression goes into the
        // TextNode as it is.
        return new ParNode(new TextNode(this.expression));
    }

    @Override
    protected String getComponentSimpleTypeName(NamespaceContext context) {
        // Fixed, whatever form the expression creates; the namespace context is not consulted.
        return "Container";
    }

    @Override
    public void assignListeners(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // Uses the superclass routine for reusable components instead of the default listener
        // assignment.
        assignListenersReusable(parent, compilationContext);
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.ACTION_LISTENER;
    }

    @Override
    public FormDefinition getFormDefinition(NamespaceContext namespaceCtx) {
        // Looks up the raw expression string, so a definition is found only when the namespace
        // context recognizes that exact text. The caller below treats a null result as no form.
        return namespaceCtx.getFormDefinition(getExpression());
    }

    /**
     * The registration points of the container at the top of the reused form, sorted by name.
     */
    @Override
    public String[] getAvailableRegistrationPoints(NamespaceContext namespaceCtx) {
        FormDefinition form = getFormDefinition(namespaceCtx);
        // Returns an empty array, never null, both when no definition is found and when the top
        // item of the form is not a container.
        if (form == null || !(form.getFormItem() instanceof NfdContainer)) {
            return new String[0];
        }
        // Copies the names into a new list, so sorting cannot reorder the container's own
        // collection.
        List<String> regPoints = new ArrayList<String>(((NfdContainer) form.getFormItem()).getRegPointNames());
        // Case-insensitive and stable, so "b", "A", "c" become "A", "b", "c", and names that
        // differ only in case keep their original relative order.
        Collections.sort(regPoints, String.CASE_INSENSITIVE_ORDER);
        return regPoints.toArray(new String[regPoints.size()]);
    }

} //NfdReusableImpl

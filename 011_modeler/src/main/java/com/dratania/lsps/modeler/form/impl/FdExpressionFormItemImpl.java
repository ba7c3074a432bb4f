/*
 * Form item whose content is one expression string, kept as an EMF attribute with change
 * notification and handled in the reflective switch. Feature IDs it does not own fall through to
 * the inherited form item base. When the form is compiled, createExpressionNode turns the stored
 * text straight into an expression node.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ParNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdExpressionFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fd Expression Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdExpressionFormItemImpl#getExpression <em>Expression</em>}</li>
 * </ul>
 */
public class FdExpressionFormItemImpl extends FdAbstractFormItemImpl implements FdExpressionFormItem {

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

    protected FdExpressionFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The model metaclass that the reflective calls resolve features against.
        return FormPackage.Literals.FD_EXPRESSION_FORM_ITEM;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String newExpression) {
        // The previous value is kept so a listener receives both the old and the new expression
        // text.
        String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_EXPRESSION_FORM_ITEM__EXPRESSION, oldExpression, expression));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_EXPRESSION_FORM_ITEM__EXPRESSION:
                return getExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_EXPRESSION_FORM_ITEM__EXPRESSION:
                setExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_EXPRESSION_FORM_ITEM__EXPRESSION:
                // Unsetting goes through setExpression, so adapters are notified and the field
                // returns to null.
                setExpression(EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_EXPRESSION_FORM_ITEM__EXPRESSION:
                // The default is null, so any non-null expression, even "", counts as set.
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy that has not been resolved shows only the inherited description.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (expression: ");
        result.append(expression);
        result.append(')');
        return result.toString();
    }

    /**
     * The expression itself gives the form item.
     */
    @Override
    public AbstractNode createExpressionNode(FormCompilationContext compilationContext) {
        // The stored text is placed unparsed in a TextNode, which is wrapped in a ParNode.
        // compilationContext is not read, so the result depends only on the expression field.
        return new ParNode(new TextNode(expression));
    }

} //FdExpressionFormItemImpl

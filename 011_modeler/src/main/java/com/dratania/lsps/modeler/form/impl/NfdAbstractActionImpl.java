/*
 * Abstract base for action components, holding three nullable string attributes: the text, the
 * help text and a disabled expression. Each attribute has a typed getter and setter. The
 * reflective eGet, eSet, eUnset and eIsSet switches route these three feature IDs to the same
 * accessors and pass any other ID to NfdUIComponentImpl. During compilation addRecordFields
 * appends all three values after the parent's fields. The class also reports that it has a
 * disabled property and that it prefers an action listener.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractAction;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Abstract Action</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractActionImpl#getText <em>Text</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractActionImpl#getHelpText <em>Help Text</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractActionImpl#getDisabledExpression <em>Disabled Expression</em>}</li>
 * </ul>
 */
public abstract class NfdAbstractActionImpl extends NfdUIComponentImpl implements NfdAbstractAction {

    /**
     * The default value of the '{@link #getText() <em>Text</em>}' attribute.
     * @see #getText()
     */
    protected static final String TEXT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
     * @see #getText()
     */
    protected String text = TEXT_EDEFAULT;

    /**
     * The default value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
     * @see #getHelpText()
     */
    protected static final String HELP_TEXT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
     * @see #getHelpText()
     */
    protected String helpText = HELP_TEXT_EDEFAULT;

    /**
     * The default value of the '{@link #getDisabledExpression() <em>Disabled Expression</em>}' attribute.
     * @see #getDisabledExpression()
     */
    protected static final String DISABLED_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDisabledExpression() <em>Disabled Expression</em>}' attribute.
     * @see #getDisabledExpression()
     */
    protected String disabledExpression = DISABLED_EXPRESSION_EDEFAULT;

    /**
     * The class is abstract, so only concrete subclasses create instances through this
     * constructor.
     */
    protected NfdAbstractActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_ABSTRACT_ACTION;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String newText) {
        String oldText = text;
        text = newText;
        // The field is assigned before the listener check, so the state changes even when nobody
        // is notified.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_ACTION__TEXT, oldText, text));
    }

    @Override
    public String getHelpText() {
        return helpText;
    }

    @Override
    public void setHelpText(String newHelpText) {
        String oldHelpText = helpText;
        helpText = newHelpText;
        // This follows the same pattern as setText; the feature ID in the notification tells
        // listeners which of the three attributes changed.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_ACTION__HELP_TEXT, oldHelpText, helpText));
    }

    @Override
    public String getDisabledExpression() {
        return disabledExpression;
    }

    @Override
    public void setDisabledExpression(String newDisabledExpression) {
        String oldDisabledExpression = disabledExpression;
        disabledExpression = newDisabledExpression;
        // The expression is stored as raw text; nothing in this class parses or checks it.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION, oldDisabledExpression, disabledExpression));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // IDs not matched here fall through to the parent's eGet, so each class level answers only
        // for the features it declares.
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_ACTION__TEXT:
                return getText();
            case FormPackage.NFD_ABSTRACT_ACTION__HELP_TEXT:
                return getHelpText();
            case FormPackage.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION:
                return getDisabledExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_ACTION__TEXT:
                // Each cast assumes a String value; any other type throws ClassCastException
                // before the field changes.
                setText((String)newValue);
                return;
            case FormPackage.NFD_ABSTRACT_ACTION__HELP_TEXT:
                setHelpText((String)newValue);
                return;
            case FormPackage.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION:
                setDisabledExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_ACTION__TEXT:
                // Each unset writes the null default through the matching setter, so it notifies
                // like an explicit set.
                setText(TEXT_EDEFAULT);
                return;
            case FormPackage.NFD_ABSTRACT_ACTION__HELP_TEXT:
                setHelpText(HELP_TEXT_EDEFAULT);
                return;
            case FormPackage.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION:
                setDisabledExpression(DISABLED_EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_ACTION__TEXT:
                // All three defaults are the constant null, so every branch reduces to a non-null
                // check, and an empty string counts as set.
                return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
            case FormPackage.NFD_ABSTRACT_ACTION__HELP_TEXT:
                return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
            case FormPackage.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION:
                return DISABLED_EXPRESSION_EDEFAULT == null ? disabledExpression != null : !DISABLED_EXPRESSION_EDEFAULT.equals(disabledExpression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy returns only the inherited text and skips the attribute listing.
        if (eIsProxy()) return super.toString();

        // The parent's text comes first; for example, text "Save" with the other two unset ends
        // with " (text: Save, helpText: null, disabledExpression: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (text: ");
        result.append(text);
        result.append(", helpText: ");
        result.append(helpText);
        result.append(", disabledExpression: ");
        result.append(disabledExpression);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // There is no null check, so all three fields are added even when a value is null.
        recNode.addClosureField("text", text);
        recNode.addClosureField("helpText", helpText);
        // In the record the disabled expression is stored under the name "disabled", not under the
        // attribute's name.
        recNode.addClosureField("disabled", disabledExpression);
    }

    @Override
    public boolean hasDisabledProperty() {
        // Returns a fixed true for every action subclass that does not override it.
        return true;
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        // Reports the action-listener type as preferred for every subclass that does not override
        // this method.
        return NfdListenerType.ACTION_LISTENER;
    }

} //NfdAbstractActionImpl

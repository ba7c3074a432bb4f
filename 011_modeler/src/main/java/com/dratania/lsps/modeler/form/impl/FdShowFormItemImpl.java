/*
 * Abstract base for form items that display a value, holding a label string and an initial-value
 * expression string. The attributes use feature IDs 23 and 24 in their setters' notifications and
 * in the reflective eGet, eSet, eUnset and eIsSet switches. When a record is built,
 * addRecordFields adds the superclass fields, then the label if it is non-null. It then adds the
 * initial value compiled into a closure, unless the expression is empty.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdShowFormItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Show Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdShowFormItemImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdShowFormItemImpl#getInitialValue <em>Initial Value</em>}</li>
 * </ul>
 */
public abstract class FdShowFormItemImpl extends FdFormItemImpl implements FdShowFormItem {

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * @see #getLabel()
     */
	protected static final String LABEL_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     * @see #getLabel()
     */
	protected String label = LABEL_EDEFAULT;

	/**
     * The default value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
     * @see #getInitialValue()
     */
	protected static final String INITIAL_VALUE_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
     * @see #getInitialValue()
     */
	protected String initialValue = INITIAL_VALUE_EDEFAULT;

	/**
	 * Protected constructor of an abstract class; only subclasses create instances.
	 */
	protected FdShowFormItemImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
        return FormPackage.Literals.FD_SHOW_FORM_ITEM;
    }

	@Override
	public String getLabel() {
        return label;
    }

	@Override
	public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired()) {
			// ID 23 must match the label case in every reflective switch below.
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLabel, label));
		}
    }

	@Override
	public String getInitialValue() {
        return initialValue;
    }

	@Override
	public void setInitialValue(String newInitialValue) {
        String oldInitialValue = initialValue;
        initialValue = newInitialValue;
        if (eNotificationRequired()) {
			// ID 24 marks the initial value in notifications and in the reflective switches alike.
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldInitialValue, initialValue));
		}
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 23:
                return getLabel();
            case 24:
                return getInitialValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 23:
                setLabel((String)newValue);
                return;
            case 24:
                // newValue must be a String or null; any other type fails the cast before the
                // field changes.
                setInitialValue((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case 23:
                setLabel(LABEL_EDEFAULT);
                return;
            case 24:
                // Resets to null through the setter, so a SET notification is still fired.
                setInitialValue(INITIAL_VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
	public boolean eIsSet(int featureID) {
        // Both defaults are null, so each attribute is set exactly when it is non-null.
        switch (featureID) {
            case 23:
                return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
            case 24:
                return INITIAL_VALUE_EDEFAULT == null ? initialValue != null : !INITIAL_VALUE_EDEFAULT.equals(initialValue);
        }
        return super.eIsSet(featureID);
    }

	@Override
	public String toString() {
        if (eIsProxy()) {
			return super.toString();
		}

        // Example: label "Name" and no initial value gives the superclass text plus " (label:
        // Name, initialValue: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        result.append(label);
        result.append(", initialValue: ");
        result.append(initialValue);
        result.append(')');
        return result.toString();
    }

	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
	    super.addRecordFields(record, compilationContext);
	    // The label is a plain string, added as is and guarded only by a null check.
	    if (label != null) {
	        record.addField("label", label);
	    }
	    // Unlike the label, the initial value is an expression; when Parser.isEmptyExpression
	    // reports it empty, no initialValue field is written.
	    if (!Parser.isEmptyExpression(initialValue)) {
	        // Its text goes in as a TextNode with the field name and the declared result type
	        // Object. The returned closure becomes the field value.
	        ClosureNode closure =
	                createDynamicFormClosureAsSyntheticFunctionCall(
	                        compilationContext,
	                        new TextNode(initialValue),
	                        "initialValue",
	                        "Object");
	        record.addField("initialValue", closure);
	    }
	}

} // FdShowFormItemImpl

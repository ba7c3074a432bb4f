/*
 * Models a selection form item whose possible values come from an expression string and whose
 * presentation is one of the FdSelectFormItemType constants, with LIST as the default. The two
 * attributes use feature IDs 29 and 30 in the setters' notifications and in the reflective eGet,
 * eSet, eUnset and eIsSet switches. Each change raises an EMF SET notification when listeners are
 * attached. The type selects both the record type name and the search string. During compilation a
 * non-empty possible-values expression is wrapped into a closure that is added to the record after
 * the superclass fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdSelectFormItem;
import com.dratania.lsps.modeler.form.FdSelectFormItemType;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Select Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSelectFormItemImpl#getPossibleValues <em>Possible Values</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSelectFormItemImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class FdSelectFormItemImpl extends FdEditFormItemImpl implements FdSelectFormItem {

    /**
     * The default value of the '{@link #getPossibleValues() <em>Possible Values</em>}' attribute.
     * @see #getPossibleValues()
     */
	protected static final String POSSIBLE_VALUES_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getPossibleValues() <em>Possible Values</em>}' attribute.
     * @see #getPossibleValues()
     */
	protected String possibleValues = POSSIBLE_VALUES_EDEFAULT;

	/**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
	protected static final FdSelectFormItemType TYPE_EDEFAULT = FdSelectFormItemType.LIST;

	/**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
	protected FdSelectFormItemType type = TYPE_EDEFAULT;

	protected FdSelectFormItemImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
        return FormPackage.Literals.FD_SELECT_FORM_ITEM;
    }

	@Override
	public String getPossibleValues() {
        return possibleValues;
    }

	@Override
	public void setPossibleValues(String newPossibleValues) {
        String oldPossibleValues = possibleValues;
        possibleValues = newPossibleValues;
        if (eNotificationRequired()) {
			// ID 29 here must match the possibleValues case in each reflective switch.
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPossibleValues, possibleValues));
		}
    }

	@Override
	public FdSelectFormItemType getType() {
        return type;
    }

	@Override
	public void setType(FdSelectFormItemType newType) {
        FdSelectFormItemType oldType = type;
        // Null is replaced by LIST, so type is never null and the switches in
        // getFormItemRecordType and getSearchFor never get a null to switch on. Example:
        // setType(null) on a RADIO item stores LIST and notifies RADIO as old, LIST as new.
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldType, type));
		}
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getPossibleValues();
            case 30:
                return getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setPossibleValues((String)newValue);
                return;
            case 30:
                // A null newValue is accepted here, because setType turns it into LIST.
                setType((FdSelectFormItemType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                setPossibleValues(POSSIBLE_VALUES_EDEFAULT);
                return;
            case 30:
                setType(TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return POSSIBLE_VALUES_EDEFAULT == null ? possibleValues != null : !POSSIBLE_VALUES_EDEFAULT.equals(possibleValues);
            case 30:
                // Enum constants compare by identity. An item explicitly set to LIST therefore
                // reports unset, the same as a new item.
                return type != TYPE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

	@Override
	public String toString() {
        if (eIsProxy()) {
			return super.toString();
		}

        // Example: a new item prints the superclass text followed by " (possibleValues: null,
        // type: " and the type's string form.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (possibleValues: ");
        result.append(possibleValues);
        result.append(", type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

	@Override
	public String getFormItemRecordType() {
	    // Maps each of the four listed types to its own record type name; any other constant falls
	    // through to the null return.
	    switch (getType()) {
	    case LIST:
	        return "human::ListSelectFormItem";
	    case CHECKBOX:
	        return "human::CheckboxSelectFormItem";
	    case RADIO:
	        return "human::RadioSelectFormItem";
	    case DROP_DOWN:
	        return "human::DropdownSelectFormItem";
	    }
	    return null;
	}

	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
	    super.addRecordFields(record, compilationContext);
	    // An empty possible-values expression adds no possibleValues field at all.
	    if (!Parser.isEmptyExpression(possibleValues)) {
	        // The expression text goes in as a TextNode together with the field name and the
	        // declared result type List<human::PossibleValue>. The returned closure becomes the
	        // field value.
	        ClosureNode closure =
	                createDynamicFormClosureAsSyntheticFunctionCall(
	                        compilationContext,
	                        new TextNode(possibleValues),
	                        "possibleValues",
	                        "List<human::PossibleValue>");
	        record.addField("possibleValues", closure);
	    }
	}

	@Override
	public String getSearchFor() {
	    // Returns one key per type, e.g. DROP_DOWN gives DropdownSelect. The case order differs
	    // from getFormItemRecordType, but the mapping is still one per constant, with null for any
	    // other.
	    switch (getType()) {
	    case DROP_DOWN:
	        return "DropdownSelect";
	    case LIST:
	        return "ListSelect";
	    case RADIO:
	        return "RadioSelect";
	    case CHECKBOX:
	        return "CheckboxSelect";
	    }
	    return null;
	}
} // FdSelectFormItemImpl

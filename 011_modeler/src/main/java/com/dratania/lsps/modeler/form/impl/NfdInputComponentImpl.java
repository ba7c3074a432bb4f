package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdInputComponent;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Nfd Input Component</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdInputComponentImpl#getReadonly
 * <em>Readonly</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdInputComponentImpl#getTriggerProcessingOnChange
 * <em>Trigger Processing On Change</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdInputComponentImpl#getBinding <em>Binding</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdInputComponentImpl#getHelpText <em>Help Text</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdInputComponentImpl#getRequired <em>Required</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdInputComponentImpl#getLabel <em>Label</em>}</li>
 * </ul>
 */
public class NfdInputComponentImpl extends NfdUIComponentImpl implements NfdInputComponent {
	/**
	 * The default value of the '{@link #getReadonly() <em>Readonly</em>}' attribute.
	 *
	 * @see #getReadonly()
	 */
	protected static final String READONLY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReadonly() <em>Readonly</em>}' attribute.
	 *
	 * @see #getReadonly()
	 */
	protected String readonly = READONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #getTriggerProcessingOnChange() <em>Trigger Processing On Change</em>}' attribute.
	 *
	 * @see #getTriggerProcessingOnChange()
	 */
	protected static final String TRIGGER_PROCESSING_ON_CHANGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTriggerProcessingOnChange() <em>Trigger Processing On Change</em>}' attribute.
	 *
	 * @see #getTriggerProcessingOnChange()
	 */
	protected String triggerProcessingOnChange = TRIGGER_PROCESSING_ON_CHANGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBinding() <em>Binding</em>}' attribute.
	 *
	 * @see #getBinding()
	 */
	protected static final String BINDING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBinding() <em>Binding</em>}' attribute.
	 *
	 * @see #getBinding()
	 */
	protected String binding = BINDING_EDEFAULT;

	/**
	 * The default value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
	 *
	 * @see #getHelpText()
	 */
	protected static final String HELP_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
	 *
	 * @see #getHelpText()
	 */
	protected String helpText = HELP_TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRequired() <em>Required</em>}' attribute.
	 *
	 * @see #getRequired()
	 */
	protected static final String REQUIRED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRequired() <em>Required</em>}' attribute.
	 *
	 * @see #getRequired()
	 */
	protected String required = REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 *
	 * @see #getLabel()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 *
	 * @see #getLabel()
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * Every attribute starts as null, and a null value counts as unset.
	 */
	protected NfdInputComponentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_INPUT_COMPONENT;
	}

	@Override
	public String getReadonly() {
		return readonly;
	}

	@Override
	public void setReadonly(final String newReadonly) {
		// The old value is captured before assignment so the SET notification carries both values;
		// listeners are only notified when some are attached.
		final String oldReadonly = readonly;
		readonly = newReadonly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldReadonly, readonly));
	}

	@Override
	public String getTriggerProcessingOnChange() {
		return triggerProcessingOnChange;
	}

	@Override
	public void setTriggerProcessingOnChange(final String newTriggerProcessingOnChange) {
		final String oldTriggerProcessingOnChange = triggerProcessingOnChange;
		triggerProcessingOnChange = newTriggerProcessingOnChange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30,
					oldTriggerProcessingOnChange, triggerProcessingOnChange));
	}

	@Override
	public String getBinding() {
		return binding;
	}

	@Override
	public void setBinding(final String newBinding) {
		final String oldBinding = binding;
		binding = newBinding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldBinding, binding));
	}

	@Override
	public String getHelpText() {
		return helpText;
	}

	@Override
	public void setHelpText(final String newHelpText) {
		final String oldHelpText = helpText;
		helpText = newHelpText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldHelpText, helpText));
	}

	@Override
	public String getRequired() {
		return required;
	}

	@Override
	public void setRequired(final String newRequired) {
		final String oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldRequired, required));
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void setLabel(final String newLabel) {
		final String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldLabel, label));
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		// Each ID maps to its getter; any unknown ID is passed to the superclass.
		case 29:
			return getReadonly();
		case 30:
			return getTriggerProcessingOnChange();
		case 31:
			return getBinding();
		case 32:
			return getHelpText();
		case 33:
			return getRequired();
		case 34:
			return getLabel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 29:
			// Setting goes through the setters, so reflective changes also send notifications.
			setReadonly((String) newValue);
			return;
		case 30:
			setTriggerProcessingOnChange((String) newValue);
			return;
		case 31:
			setBinding((String) newValue);
			return;
		case 32:
			setHelpText((String) newValue);
			return;
		case 33:
			setRequired((String) newValue);
			return;
		case 34:
			setLabel((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 29:
			// Unsetting restores the null default through the setter, which also sends a
			// notification.
			setReadonly(READONLY_EDEFAULT);
			return;
		case 30:
			setTriggerProcessingOnChange(TRIGGER_PROCESSING_ON_CHANGE_EDEFAULT);
			return;
		case 31:
			setBinding(BINDING_EDEFAULT);
			return;
		case 32:
			setHelpText(HELP_TEXT_EDEFAULT);
			return;
		case 33:
			setRequired(REQUIRED_EDEFAULT);
			return;
		case 34:
			setLabel(LABEL_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 29:
			// With a null default this reduces to readonly != null, so an empty string still
			// counts as set.
			return READONLY_EDEFAULT == null ? readonly != null : !READONLY_EDEFAULT.equals(readonly);
		case 30:
			return TRIGGER_PROCESSING_ON_CHANGE_EDEFAULT == null ? triggerProcessingOnChange != null : !TRIGGER_PROCESSING_ON_CHANGE_EDEFAULT
					.equals(triggerProcessingOnChange);
		case 31:
			return BINDING_EDEFAULT == null ? binding != null : !BINDING_EDEFAULT.equals(binding);
		case 32:
			return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
		case 33:
			return REQUIRED_EDEFAULT == null ? required != null : !REQUIRED_EDEFAULT.equals(required);
		case 34:
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is printed by the superclass alone, without its attribute values.
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (readonly: ");
		result.append(readonly);
		result.append(", triggerProcessingOnChange: ");
		result.append(triggerProcessingOnChange);
		result.append(", binding: ");
		result.append(binding);
		result.append(", helpText: ");
		result.append(helpText);
		result.append(", required: ");
		result.append(required);
		result.append(", label: ");
		result.append(label);
		result.append(')');
		return result.toString();
	}

	/** {@inheritDoc} */
	@Override
	protected void addRecordFields(final RecordNode recNode, final FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);
		// Binding and triggerProcessingOnChange are added as plain fields, while help text, label,
		// read-only and required are added as closure fields. Note that the record key is
		// "readOnly", with a capital O.
		recNode.addField("binding", binding);
		recNode.addClosureField("helpText", helpText);
		recNode.addClosureField("label", label);
		recNode.addClosureField("readOnly", readonly);
		recNode.addClosureField("required", required);
		recNode.addField("triggerProcessingOnChange", triggerProcessingOnChange);
	}

	/** {@inheritDoc} */
	@Override
	public String getBindingType() {
		// Returns null because this component declares no binding type.
		return null;
	}

	@Override
	public NfdListenerType getPreferredListenerType() {
		return NfdListenerType.VALUE_CHANGE_LISTENER;
	}

	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		// A new set is built on each call; init and value-change listeners are the relevant ones.
		return new HashSet<>(Arrays.asList(NfdListenerType.INIT_LISTENER, NfdListenerType.VALUE_CHANGE_LISTENER));
	}
} // NfdInputComponentImpl

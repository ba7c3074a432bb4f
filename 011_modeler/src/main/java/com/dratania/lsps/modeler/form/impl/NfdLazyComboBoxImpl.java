package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdLazyComboBox;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Nfd Lazy Combo Box</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdLazyComboBoxImpl#getOptions
 * <em>Options</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdLazyComboBoxImpl#getOptionsCount
 * <em>Options Count</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdLazyComboBoxImpl#getFormatter
 * <em>Formatter</em>}</li>
 * </ul>
 */
public class NfdLazyComboBoxImpl extends NfdAbstractComboBoxImpl implements NfdLazyComboBox {
	/**
	 * The default value of the '{@link #getOptions() <em>Options</em>}' attribute.
	 * 
	 * @see #getOptions()
	 */
	protected static final String OPTIONS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOptions() <em>Options</em>}' attribute.
	 * 
	 * @see #getOptions()
	 */
	protected String options = OPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getOptionsCount() <em>Options Count</em>}' attribute.
	 * 
	 * @see #getOptionsCount()
	 */
	protected static final String OPTIONS_COUNT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOptionsCount() <em>Options Count</em>}' attribute.
	 * 
	 * @see #getOptionsCount()
	 */
	protected String optionsCount = OPTIONS_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormatter() <em>Formatter</em>}' attribute.
	 * 
	 * @see #getFormatter()
	 */
	protected static final String FORMATTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFormatter() <em>Formatter</em>}' attribute.
	 * 
	 * @see #getFormatter()
	 */
	protected String formatter = FORMATTER_EDEFAULT;

	/**
	 * Options, options count and formatter are all null by default, and null counts as unset.
	 */
	protected NfdLazyComboBoxImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_LAZY_COMBO_BOX;
	}

	@Override
	public String getOptions() {
		return options;
	}

	@Override
	public void setOptions(final String newOptions) {
		final String oldOptions = options;
		options = newOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldOptions, options));
	}

	@Override
	public String getOptionsCount() {
		return optionsCount;
	}

	@Override
	public void setOptionsCount(final String newOptionsCount) {
		final String oldOptionsCount = optionsCount;
		optionsCount = newOptionsCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldOptionsCount, optionsCount));
	}

	@Override
	public String getFormatter() {
		return formatter;
	}

	@Override
	public void setFormatter(final String newFormatter) {
		final String oldFormatter = formatter;
		formatter = newFormatter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldFormatter, formatter));
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 37:
			return getOptions();
		case 38:
			return getOptionsCount();
		case 39:
			return getFormatter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 37:
			// Setting goes through the setters, so reflective changes also send notifications.
			setOptions((String) newValue);
			return;
		case 38:
			setOptionsCount((String) newValue);
			return;
		case 39:
			setFormatter((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 37:
			// Unsetting restores the null default through the setter.
			setOptions(OPTIONS_EDEFAULT);
			return;
		case 38:
			setOptionsCount(OPTIONS_COUNT_EDEFAULT);
			return;
		case 39:
			setFormatter(FORMATTER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 37:
			// With a null default this reduces to options != null, so an empty string still counts
			// as set.
			return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
		case 38:
			return OPTIONS_COUNT_EDEFAULT == null ? optionsCount != null : !OPTIONS_COUNT_EDEFAULT.equals(optionsCount);
		case 39:
			return FORMATTER_EDEFAULT == null ? formatter != null : !FORMATTER_EDEFAULT.equals(formatter);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is printed by the superclass alone, without its attribute values.
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (options: ");
		result.append(options);
		result.append(", optionsCount: ");
		result.append(optionsCount);
		result.append(", formatter: ");
		result.append(formatter);
		result.append(')');
		return result.toString();
	}

	/** {@inheritDoc} */
	@Override
	protected void addRecordFields(final RecordNode recNode, final FormCompilationContext compilationContext) {
		super.addRecordFields(recNode, compilationContext);
		// All three values are added as plain fields rather than closure fields, and a null value
		// is passed as null.
		recNode.addField("formatter", formatter);
		recNode.addField("options", options);
		recNode.addField("optionsCount", optionsCount);
	}

} // NfdLazyComboBoxImpl

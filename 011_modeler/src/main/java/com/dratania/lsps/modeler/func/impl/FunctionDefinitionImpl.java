package com.dratania.lsps.modeler.func.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.SimpleTypeParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * An implementation of the model object '<em><b>Function Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link FunctionDefinitionImpl#getMetadata <em>Metadata</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getStatus <em>Status</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getName <em>Name</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getDescription <em>Description</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getJavaClassname <em>Java Classname</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getExpression <em>Expression</em>}</li>
 * <li>{@link FunctionDefinitionImpl#isPublic <em>Public</em>}</li>
 * <li>{@link FunctionDefinitionImpl#isDisabled <em>Disabled</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getParameters <em>Parameters</em>}</li>
 * <li>{@link FunctionDefinitionImpl#isVariadic <em>Variadic</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getImplType <em>Impl Type</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getType <em>Type</em>}</li>
 * <li>{@link FunctionDefinitionImpl#getTypeParameterNames <em>Type Parameter Names</em>}</li>
 * <li>{@link FunctionDefinitionImpl#isDeprecated <em>Deprecated</em>}</li>
 * <li>{@link FunctionDefinitionImpl#isSideEffect <em>Side Effect</em>}</li>
 * </ul>
 */
public class FunctionDefinitionImpl extends EObjectImpl implements FunctionDefinition {
	/**
	 * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list.
	 * 
	 * @see #getMetadata()
	 */
	protected EList<Metadata> metadata;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * 
	 * @see #getStatus()
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * 
	 * @see #getStatus()
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * 
	 * @see #isPublic()
	 */
	protected static final boolean PUBLIC_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * 
	 * @see #isPublic()
	 */
	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * 
	 * @see #isDisabled()
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * 
	 * @see #isDisabled()
	 */
	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * 
	 * @see #getParameters()
	 */
	protected EList<GoParameter> parameters;

	/**
	 * The default value of the '{@link #isVariadic() <em>Variadic</em>}' attribute.
	 * 
	 * @see #isVariadic()
	 */
	protected static final boolean VARIADIC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVariadic() <em>Variadic</em>}' attribute.
	 * 
	 * @see #isVariadic()
	 */
	protected boolean variadic = VARIADIC_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplType() <em>Impl Type</em>}' attribute.
	 * 
	 * @see #getImplType()
	 */

	protected static final FuncImplType IMPL_TYPE_EDEFAULT = FuncImplType.EXPRESSION;

	/**
	 * The cached value of the '{@link #getImplType() <em>Impl Type</em>}' attribute.
	 * 
	 * @see #getImplType()
	 */
	protected FuncImplType implType = IMPL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getJavaClassname() <em>Java Classname</em>}' attribute.
	 * 
	 * @see #getJavaClassname()
	 */
	protected static final String JAVA_CLASSNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJavaClassname() <em>Java Classname</em>}' attribute.
	 * 
	 * @see #getJavaClassname()
	 */
	protected String javaClassname = JAVA_CLASSNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * 
	 * @see #getExpression()
	 */
	protected static final String EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * 
	 * @see #getExpression()
	 */
	protected String expression = EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * 
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * 
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeParameterNames() <em>Type Parameter Names</em>}' attribute.
	 * 
	 * @see #getTypeParameterNames()
	 */

	protected static final String TYPE_PARAMETER_NAMES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypeParameterNames() <em>Type Parameter Names</em>}' attribute.
	 * 
	 * @see #getTypeParameterNames()
	 */
	protected String typeParameterNames = TYPE_PARAMETER_NAMES_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeprecated() <em>Deprecated</em>}' attribute.
	 * 
	 * @see #isDeprecated()
	 */
	protected static final boolean DEPRECATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeprecated() <em>Deprecated</em>}' attribute.
	 * 
	 * @see #isDeprecated()
	 */
	protected boolean deprecated = DEPRECATED_EDEFAULT;

	/**
	 * The default value of the '{@link #isSideEffect() <em>Side Effect</em>}' attribute.
	 * 
	 * @see #isSideEffect()
	 */
	protected static final boolean SIDE_EFFECT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSideEffect() <em>Side Effect</em>}' attribute.
	 * 
	 * @see #isSideEffect()
	 */
	protected boolean sideEffect = SIDE_EFFECT_EDEFAULT;

	/**
	 * Instances come from the package factory; the constructor is protected so that every field
	 * starts at its EDEFAULT value.
	 */
	protected FunctionDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FuncPackage.Literals.FUNCTION_DEFINITION;
	}

	/**
	 * The list is created lazily, so eIsSet checks the field for null before asking whether it is
	 * empty; feature ID 0 must match the case in eInverseRemove.
	 */
	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 0);
		}
		return metadata;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStatus, status));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription,
					description));
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDisabled, disabled));
	}

	/**
	 * Created lazily with feature ID 6, which must match cases 6 in eGet, eSet, eUnset, eIsSet and
	 * eInverseRemove; the contained parameters belong to this definition.
	 */
	public EList<GoParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, 6);
		}
		return parameters;
	}

	public boolean isVariadic() {
		return variadic;
	}

	public void setVariadic(boolean newVariadic) {
		boolean oldVariadic = variadic;
		variadic = newVariadic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldVariadic, variadic));
	}

	public FuncImplType getImplType() {
		return implType;
	}

	public void setImplType(FuncImplType newImplType) {
		FuncImplType oldImplType = implType;
		// A null argument is stored as EXPRESSION, so implType is never null and unsetting it is
		// the same as setting the default; the notification carries the stored value, not the
		// argument.
		implType = newImplType == null ? IMPL_TYPE_EDEFAULT : newImplType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldImplType, implType));
	}

	public String getJavaClassname() {
		return javaClassname;
	}

	public void setJavaClassname(String newJavaClassname) {
		String oldJavaClassname = javaClassname;
		javaClassname = newJavaClassname;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldJavaClassname,
					javaClassname));
	}

	public boolean isPublic() {
		return public_;
	}

	/**
	 * Public has feature ID 4 even though its setter sits further down; the IDs follow the eGet
	 * order, not the order of the methods.
	 */
	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPublic, public_));
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String newExpression) {
		String oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldExpression, expression));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldType, type));
	}

	public String getTypeParameterNames() {
		return typeParameterNames;
	}

	public void setTypeParameterNames(String newTypeParameterNames) {
		String oldTypeParameterNames = typeParameterNames;
		typeParameterNames = newTypeParameterNames;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldTypeParameterNames, typeParameterNames));
	}

	public boolean isDeprecated() {
		return deprecated;
	}

	public void setDeprecated(boolean newDeprecated) {
		boolean oldDeprecated = deprecated;
		deprecated = newDeprecated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDeprecated, deprecated));
	}

	public boolean isSideEffect() {
		return sideEffect;
	}

	public void setSideEffect(boolean newSideEffect) {
		boolean oldSideEffect = sideEffect;
		sideEffect = newSideEffect;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSideEffect, sideEffect));
	}

	/**
	 * Only the two containment lists need inverse removal; when a child moves to another
	 * container, it is taken out of this list without a second notification.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
		case 6:
			return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getMetadata();
		case 1:
			return getStatus();
		case 2:
			return getName();
		case 3:
			return getDescription();
		case 4:
			return isPublic();
		case 5:
			return isDisabled();
		case 6:
			return getParameters();
		case 7:
			return isVariadic();
		case 8:
			return getImplType();
		case 9:
			return getJavaClassname();
		case 10:
			return getExpression();
		case 11:
			return getType();
		case 12:
			return getTypeParameterNames();
		case 13:
			return isDeprecated();
		case 14:
			return isSideEffect();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For a list feature the whole content is replaced: the list is cleared and then refilled from
	 * the given collection, so passing the list back into itself would empty it first. A null
	 * Boolean fails when it is unboxed.
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getMetadata().clear();
			getMetadata().addAll((Collection<? extends Metadata>) newValue);
			return;
		case 1:
			setStatus((String) newValue);
			return;
		case 2:
			setName((String) newValue);
			return;
		case 3:
			setDescription((String) newValue);
			return;
		case 4:
			setPublic((Boolean) newValue);
			return;
		case 5:
			setDisabled((Boolean) newValue);
			return;
		case 6:
			getParameters().clear();
			getParameters().addAll((Collection<? extends GoParameter>) newValue);
			return;
		case 7:
			setVariadic((Boolean) newValue);
			return;
		case 8:
			setImplType((FuncImplType) newValue);
			return;
		case 9:
			setJavaClassname((String) newValue);
			return;
		case 10:
			setExpression((String) newValue);
			return;
		case 11:
			setType((String) newValue);
			return;
		case 12:
			setTypeParameterNames((String) newValue);
			return;
		case 13:
			setDeprecated((Boolean) newValue);
			return;
		case 14:
			setSideEffect((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset goes through the setters, so listeners get a SET notification with the default value
	 * instead of an UNSET one.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getMetadata().clear();
			return;
		case 1:
			setStatus(STATUS_EDEFAULT);
			return;
		case 2:
			setName(NAME_EDEFAULT);
			return;
		case 3:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 4:
			setPublic(PUBLIC_EDEFAULT);
			return;
		case 5:
			setDisabled(DISABLED_EDEFAULT);
			return;
		case 6:
			getParameters().clear();
			return;
		case 7:
			setVariadic(VARIADIC_EDEFAULT);
			return;
		case 8:
			setImplType(IMPL_TYPE_EDEFAULT);
			return;
		case 9:
			setJavaClassname(JAVA_CLASSNAME_EDEFAULT);
			return;
		case 10:
			setExpression(EXPRESSION_EDEFAULT);
			return;
		case 11:
			setType(TYPE_EDEFAULT);
			return;
		case 12:
			setTypeParameterNames(TYPE_PARAMETER_NAMES_EDEFAULT);
			return;
		case 13:
			setDeprecated(DEPRECATED_EDEFAULT);
			return;
		case 14:
			setSideEffect(SIDE_EFFECT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default, so an empty list or public_
	 * equal to true reports false here.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return metadata != null && !metadata.isEmpty();
		case 1:
			return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
		case 2:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 3:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 4:
			return public_ != PUBLIC_EDEFAULT;
		case 5:
			return disabled != DISABLED_EDEFAULT;
		case 6:
			return parameters != null && !parameters.isEmpty();
		case 7:
			return variadic != VARIADIC_EDEFAULT;
		case 8:
			return implType != IMPL_TYPE_EDEFAULT;
		case 9:
			return JAVA_CLASSNAME_EDEFAULT == null ? javaClassname != null : !JAVA_CLASSNAME_EDEFAULT.equals(javaClassname);
		case 10:
			return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
		case 11:
			return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		case 12:
			return TYPE_PARAMETER_NAMES_EDEFAULT == null ? typeParameterNames != null : !TYPE_PARAMETER_NAMES_EDEFAULT
					.equals(typeParameterNames);
		case 13:
			return deprecated != DEPRECATED_EDEFAULT;
		case 14:
			return sideEffect != SIDE_EFFECT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * This maps this class's feature IDs to the feature IDs of the mixin interfaces, where each
	 * mixin's only feature is 0: status 1 maps to StatusAware 0, public 4 to VisibleElement 0,
	 * disabled 5 to DisablingAware 0. SearchableElement has no features, so every ID returns -1.
	 */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
			case 1:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == VisibleElement.class) {
			switch (derivedFeatureID) {
			case 4:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
			case 5:
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * This is the inverse of eBaseStructuralFeatureID, and both must be changed together when
	 * feature IDs move.
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
			case 0:
				return 1;
			default:
				return -1;
			}
		}
		if (baseClass == VisibleElement.class) {
			switch (baseFeatureID) {
			case 0:
				return 4;
			default:
				return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
			case 0:
				return 5;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * The result is a signature, for example name "f", type parameter names "T", one enabled
	 * parameter and type "Integer" give f<T>(…) : Integer. A null type prints as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(32);
		sb.append(Parser.encodeIdentifier(name));
		sb.append(getTypeParameterList());
		sb.append(getParameterList());
		sb.append(" : ");
		sb.append(type);
		return sb.toString();
	}

	/**
	 * Returns the type parameter names enclosed in angle brackets, or an empty string when there are no type parameter
	 * names.
	 * 
	 * @return the type parameter list of this function definition
	 */
	public String getTypeParameterList() {
		// A value that is only whitespace counts as absent, but any other value is wrapped without
		// being trimmed.
		if (typeParameterNames != null && typeParameterNames.trim().length() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append('<');
			sb.append(typeParameterNames);
			sb.append('>');
			return sb.toString();
		}
		return "";
	}

	/**
	 * Returns the display strings of the enabled parameters, separated by commas and enclosed in parentheses; a variadic
	 * function gets {@code ...} before the closing parenthesis.
	 * 
	 * @return the parameter list of this function definition
	 */
	public String getParameterList() {
		StringBuilder sb = new StringBuilder();
		sb.append('(');
		boolean first = true;
		// Disabled parameters are skipped, and the comma is placed only between the parameters
		// that are printed.
		for (GoParameter param : getParameters()) {
			if (!param.isDisabled()) {
				if (!first) {
					sb.append(", ");
				}
				first = false;
				sb.append(param.getDisplayString());
			}
		}
		// The marker follows the last parameter with no comma, for example "(a, b...)", and an
		// empty list gives "(...)".
		if (isVariadic()) {
			sb.append("...");
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * The names come from the key set of the parsed map, in that map's order. A text that cannot
	 * be parsed gives an empty list instead of an exception, and so does a null text if the parser
	 * rejects it.
	 */
	public List<String> getTypeParameters() {
		String string = getTypeParameterNames();
		try {
			Map<String, Type> map = new SimpleTypeParser().parseFreeTypeList(string);
			return new ArrayList<String>(map.keySet());
		} catch (ValidationException e) {
			return Collections.emptyList();
		}

	}

	public String getDisplayDescription() {
		StringBuilder buider = new StringBuilder();
		for (GoParameter param : getEnabledParameters()) {
			// Each enabled parameter is followed by two SEPARATORs, so the function's own
			// description comes after a blank gap. A null description is left out.
			buider.append(param.getName()).append(": ").append(param.getDisplayDescription()).append(SEPARATOR).append(SEPARATOR);
		}
		if (getDescription() != null) {
			buider.append(getDescription());
		}
		return buider.toString();
	}

	@Override
	public boolean isNameRequired() {
		return true;
	}

	@Override
	public boolean isNameIdentifier() {
		return false;
	}

	@Override
	public String getSearchFor() {
		return "function";
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	@Override
	public List<GoParameter> getEnabledParameters() {
		return ModelUtil.filterDisabled(getParameters());
	}
} // FunctionDefinitionImpl

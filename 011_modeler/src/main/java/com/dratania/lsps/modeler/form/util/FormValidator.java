package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * The cached pattern a component ID has to match.
	 */
	private final static Pattern COMPONENT_ID_PATTERN = Pattern.compile("[\\$_A-Z][\\$_0-9A-Z]*");

	/**
	 * List of types that can be used for comparators.
	 */
	private static final List<Type> COMPARABLE_TYPES;

	public static final FormValidator INSTANCE;

	/**
	 * A constant for the {@link Diagnostic#getSource() source} of diagnostic
	 * {@link Diagnostic#getCode() codes} from this package.
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.form";

	/**
	 * This exists to give each of the generated diagnostic codes different
	 * numbers.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A number higher than all the generated diagnostic codes to start numbering
	 * additional diagnostic codes at.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = 0;

	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	static {
		List<Type> types = new ArrayList<Type>();
		types.add(SimpleType.INTEGER);
		types.add(SimpleType.DECIMAL);
		types.add(SimpleType.DATE);
		types.add(SimpleType.STRING);
		types.add(SimpleType.BOOLEAN);
		types.add(SimpleType.ENUMERATION);
		COMPARABLE_TYPES = Collections.unmodifiableList(types);
		INSTANCE = new FormValidator();
	}

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
	}

	private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature,
			Map<Object, Object> context) {
		return getContextCache(context).getNamespaceContext(object, feature);
	}

	protected EPackage getEPackage() {
		return FormPackage.eINSTANCE;
	}

	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// is component disabled?
		if (ModelUtil.isDisabledObject(eObject) == true) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

}

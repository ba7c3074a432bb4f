package com.dratania.lsps.modeler.gbpmn.util;

import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model of {@link com.dratania.lsps.modeler.gbpmn.GbpmnPackage}: the
 * default EMF constraints and, for named elements, the constraints of the common package.
 */
public class GbpmnValidator extends EObjectValidator {

	public static final GbpmnValidator INSTANCE = new GbpmnValidator();

	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.gbpmn";

	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	@Override
	protected EPackage getEPackage() {
		return GbpmnPackage.eINSTANCE;
	}

	/**
	 * Does not validate objects disabled in the modeler.
	 */
	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (ModelUtil.isDisabledObject(eObject)) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EObject eObject = (EObject) value;
		if (!validate_EveryDefaultConstraint(eObject, diagnostics, context)) {
			return false;
		}
		if (eObject instanceof NamedElement) {
			NamedElement element = (NamedElement) eObject;
			boolean result = commonValidator.validateMetadataAware_UniqueMetadataName(element, diagnostics, context);
			if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(element, diagnostics, context);
			return result;
		}
		return true;
	}

}

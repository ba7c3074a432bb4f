package com.dratania.lsps.modeler.gbpmn.util;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GoalRelationshipType;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model of {@link com.dratania.lsps.modeler.gbpmn.GbpmnPackage}: the
 * default EMF constraints, for named elements the constraints of the common package, and the
 * constraints of the bodies and process models (see the "constraints" annotations of GbpmnPackageImpl).
 */
public class GbpmnValidator extends EObjectValidator {

	/**
	 * Shared instance. Its only state is the commonValidator reference.
	 */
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
		// Disabled objects produce no diagnostics and always count as valid.
		if (ModelUtil.isDisabledObject(eObject)) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Enumeration values of the package (process type, loop type ...) have no constraints.
		if (!(value instanceof EObject)) {
			return true;
		}
		EObject eObject = (EObject) value;
		// If a default constraint fails, none of the specific constraints run, even when
		// diagnostics are being collected.
		if (!validate_EveryDefaultConstraint(eObject, diagnostics, context)) {
			return false;
		}
		// Each later check runs only while the result is still true or a chain is collecting.
		// Without a chain, the first failure settles the answer. With a chain, every check runs so
		// that every problem is reported.
		boolean result = true;
		if (eObject instanceof NamedElement) {
			result = commonValidator.validateNamedElement((NamedElement) eObject, diagnostics, context);
		}
		if (eObject instanceof GobpmnBody && (result || diagnostics != null)) {
			result &= validateGobpmnBody_IntermediateEvents((GobpmnBody) eObject, diagnostics, context);
		}
		if (eObject instanceof ProcessModel) {
			ProcessModel process = (ProcessModel) eObject;
			// The order matters only when diagnostics is null, because then the checks after the
			// first failure are skipped.
			if (result || diagnostics != null) result &= validateProcessModel_Cycles(process, diagnostics, context);
			if (result || diagnostics != null) result &= validateProcessModel_StartEvent(process, diagnostics, context);
			if (result || diagnostics != null) result &= validateProcessModel_UniqueName(process, diagnostics, context);
			if (result || diagnostics != null) result &= validateProcessModel_InstantiateAutomatically_Params(process, diagnostics, context);
			if (result || diagnostics != null) result &= validateProcessModel_InstantiateAutomatically_StartEvents(process, diagnostics, context);
			if (result || diagnostics != null) result &= validateProcessModel_GoalBased_Parameters(process, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the IntermediateEvents constraint of '<em>Gobpmn Body</em>': error and cancel
	 * intermediate events catch only on the border of an activity, so they may not stand in a body
	 * on their own.
	 */
	public boolean validateGobpmnBody_IntermediateEvents(GobpmnBody body, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		// Only enabled elements that are flow objects are examined.
		for (ModelElement element : ModelUtil.getFlowObjects(body.getEnabledElements())) {
			if ((element instanceof ErrorIntermediateEvent || element instanceof CancelIntermediateEvent)
					&& ((IntermediateEvent) element).getParentActivity() == null) {
				if (diagnostics != null) {
					// The doubled single quotes are MessageFormat's escape for one literal quote.
					// A single quote there would suppress the placeholder.
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The intermediate event ''{0}'' must be attached to an activity.", element.getName()),
							new ValidationData(element)));
				}
				result = false;
			}
		}
		return result;
	}

	/**
	 * Validates the Cycles constraint of '<em>Process Model</em>': the decompositions of the goals
	 * of a process form a hierarchy, so no goal decomposes into itself, directly or through others.
	 */
	public boolean validateProcessModel_Cycles(ProcessModel process, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = true;
		for (ModelElement element : process.getEnabledElements()) {
			// Each goal gets a fresh visited set and tests whether it reaches itself. So every
			// goal on a cycle gets its own error, and the cost is one traversal per goal.
			if (element instanceof GoalElement && reaches(element, element, new HashSet<ModelElement>())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The goal ''{0}'' is part of a decomposition cycle.", element.getName()),
							new ValidationData(element)));
				}
				result = false;
			}
		}
		return result;
	}

	/**
	 * Whether a decomposition path leads from <code>from</code> to <code>target</code>.
	 */
	private boolean reaches(ModelElement from, ModelElement target, Set<ModelElement> visited) {
		// Maintain-scope relationships are not followed, so a loop made only through them is
		// allowed.
		for (ModelRelationship relationship : from.getEnabledSourceRelationships()) {
			if (relationship instanceof GoalRelationship
					&& ((GoalRelationship) relationship).getType() != GoalRelationshipType.MAINTAIN_SCOPE_LITERAL) {
				ModelElement next = relationship.getTarget();
				// The target is checked before the visited set, which catches a goal that points
				// directly at itself. The visited set stops other loops from recursing forever,
				// and null targets are skipped.
				if (next == target || next != null && visited.add(next) && reaches(next, target, visited)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Validates the StartEvent constraint of '<em>Process Model</em>': a process has at most one
	 * None Start Event.
	 */
	public boolean validateProcessModel_StartEvent(ProcessModel process, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Zero None Start Events passes this check; only a second one fails it. The process gets
		// one error, not one per event.
		int count = 0;
		for (ModelElement element : ModelUtil.getFlowObjects(process.getEnabledElements())) {
			if (element instanceof NoneStartEvent) {
				count++;
			}
		}
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The process ''{0}'' has more than one None Start Event.", process.getName()),
						new ValidationData(process)));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates that a body starts only at a None Start Event: it has one and no start event of
	 * another kind. The label names the kind of body in the messages.
	 */
	public boolean validateStrictNoneStartEvent(GobpmnBody body, String label, DiagnosticChain diagnostics) {
		// The two conditions are tested separately, so a body can receive both errors. For
		// example, the label "Process" and the name "Main" give "Process 'Main' has no None Start
		// Event."
		boolean result = true;
		if (!body.containsNoneStartEvent()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("{0} ''{1}'' has no None Start Event.", label, body.getName()),
						new ValidationData(body)));
			}
			result = false;
		}
		if (body.containsOtherThanNoneStartEvents()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("{0} ''{1}'' can only have a None Start Event.", label, body.getName()),
						new ValidationData(body)));
			}
			result = false;
		}
		return result;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Process Model</em>': no other process of the
	 * module has the same name.
	 */
	public boolean validateProcessModel_UniqueName(ProcessModel process, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = process.getName();
		// The context must not be null here.
		ValidatorContextProvider provider = (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
		// Blank names are not compared. Without a provider in the context there is nothing to
		// compare against, so the check passes.
		if (name == null || name.trim().length() == 0 || provider == null) {
			return true;
		}
		// The process itself is skipped by identity, and names are compared case-sensitively. Only
		// the first clash is reported, though each of two clashing processes reports it when it is
		// validated itself.
		for (ProcessModel other : provider.getNamespaceContext(process, null).getTop().getLocalProcessModels()) {
			if (other != process && name.equals(other.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate process name ''{0}''.", name),
							new ValidationData(process, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Validates the InstantiateAutomatically_Params constraint of '<em>Process Model</em>': a process
	 * instantiated automatically gets no parameter values, so none of its parameters is required.
	 */
	public boolean validateProcessModel_InstantiateAutomatically_Params(ProcessModel process, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Required parameters matter only for processes that are instantiated automatically.
		if (!process.isInstantiateAutomatically()) {
			return true;
		}
		boolean result = true;
		// Each required parameter gets its own error.
		for (GoParameter parameter : process.getEnabledParameters()) {
			if (parameter.isRequired()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The parameter ''{0}'' cannot be required: the process is instantiated automatically.", parameter.getName()),
							new ValidationData(parameter)));
				}
				result = false;
			}
		}
		return result;
	}

	/**
	 * Validates the InstantiateAutomatically_StartEvents constraint of '<em>Process Model</em>':
	 * timer, signal and conditional start events wait from the instantiation of the module, so a
	 * process that has them is instantiated automatically.
	 */
	public boolean validateProcessModel_InstantiateAutomatically_StartEvents(ProcessModel process, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The rule works in one direction only: a process with only None Start Events may still be
		// instantiated automatically.
		if (!process.isInstantiateAutomatically() && process.containsOtherThanNoneStartEvents()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The process ''{0}'' has a start event other than a None Start Event and must be instantiated automatically.", process.getName()),
						new ValidationData(process, GbpmnPackage.Literals.PROCESS_MODEL__INSTANTIATE_AUTOMATICALLY)));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the GoalBased_Parameters constraint of '<em>Process Model</em>': the goals and plans
	 * of a goal-based process become variables of its module, so no parameter of the process has
	 * the name of one of them.
	 */
	public boolean validateProcessModel_GoalBased_Parameters(ProcessModel process, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!process.isGoalBased()) {
			return true;
		}
		boolean result = true;
		for (GoParameter parameter : process.getEnabledParameters()) {
			for (ModelElement element : process.getEnabledElements()) {
				// Parameters with a null name never match. The break reports each parameter once,
				// even if several goals or plans share its name.
				if (element instanceof GoalElement && parameter.getName() != null && parameter.getName().equals(element.getName())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A parameter ''{0}'' has the same name as a goal or plan ''{0}''.", parameter.getName()),
								new ValidationData(parameter, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
					}
					result = false;
					break;
				}
			}
		}
		return result;
	}

}

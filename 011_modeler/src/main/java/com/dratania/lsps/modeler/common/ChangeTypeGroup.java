/*
 * Groups GBPMN model classes into fixed lists of EClass types; two shared constants, one for goal
 * and plan classes and one for plan element classes, are built once when the class loads.
 */
package com.dratania.lsps.modeler.common;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class ChangeTypeGroup {

	public static final ChangeTypeGroup GOAL_PLANS = new ChangeTypeGroup(new EClass[] {
			GbpmnPackage.Literals.ACHIEVE_GOAL,
			GbpmnPackage.Literals.MAINTAIN_GOAL,
			GbpmnPackage.Literals.PLAN
	});

	/**
	 * Nineteen types: the activity kinds, both gateways, and the start, intermediate and end event
	 * kinds listed below.
	 */
	public static final ChangeTypeGroup PLAN_ELEMENTS = new ChangeTypeGroup(new EClass[] {
			GbpmnPackage.Literals.TASK,
			GbpmnPackage.Literals.SUBPROCESS,
			GbpmnPackage.Literals.REUSABLE_SUBPROCESS,
			GbpmnPackage.Literals.EXCLUSIVE_GATEWAY,
			GbpmnPackage.Literals.PARALLEL_GATEWAY,
			GbpmnPackage.Literals.NONE_START_EVENT,
			GbpmnPackage.Literals.CONDITIONAL_START_EVENT,
			GbpmnPackage.Literals.SIGNAL_START_EVENT,
			GbpmnPackage.Literals.TIMER_START_EVENT,
			GbpmnPackage.Literals.CONDITIONAL_INTERMEDIATE_EVENT,
			GbpmnPackage.Literals.CATCH_SIGNAL_INTERMEDIATE_EVENT,
			GbpmnPackage.Literals.THROW_SIGNAL_INTERMEDIATE_EVENT,
			GbpmnPackage.Literals.TIMER_INTERMEDIATE_EVENT,
			GbpmnPackage.Literals.ERROR_INTERMEDIATE_EVENT,
			GbpmnPackage.Literals.CANCEL_INTERMEDIATE_EVENT,
			GbpmnPackage.Literals.SIMPLE_END_EVENT,
			GbpmnPackage.Literals.TERMINATE_END_EVENT,
			GbpmnPackage.Literals.ERROR_END_EVENT,
			GbpmnPackage.Literals.CANCEL_END_EVENT});

	private final List<EClass> types;

	public ChangeTypeGroup(EClass[] types) {
		// Arrays.asList wraps the given array without copying it, so the list is fixed-size and a
		// null array throws NullPointerException.
		this.types = Arrays.asList(types);
	}

	public List<EClass> getTypes() {
		// Returns that same list, so every caller shares one instance per group.
		return types;
	}
}

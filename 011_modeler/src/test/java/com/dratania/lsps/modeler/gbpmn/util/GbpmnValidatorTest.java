/*
 * Builds small goal-based, BPMN-based and migration process models in memory through the EMF
 * factories and checks the error messages their validation produces. Each test assembles its model
 * with the helpers process, goal and decompose. It then validates through LspsDiagnostician or
 * calls MigrationValidator directly, and gathers the error messages of the whole diagnostic tree
 * through errors. The assertions compare exact message texts, so rewording a validator message
 * breaks them.
 */
package com.dratania.lsps.modeler.gbpmn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.migration.MigrationFactory;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.util.MigrationValidator;
import com.dratania.lsps.modeler.util.LspsDiagnostician;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.junit.Test;

/**
 * The process constraints of the GO-BPMN validator, run as module validation runs them.
 */
public class GbpmnValidatorTest {

	/**
	 * Elements created through this factory belong to no process until they are added to its
	 * elements or relationships.
	 */
	private final GbpmnFactory f = GbpmnFactory.eINSTANCE;

	@Test
	public void goalDecompositionCycleIsReported() {
		ProcessModel process = process(ProcessType.GOAL_BASED);
		AchieveGoal top = goal(process, "top");
		AchieveGoal a = goal(process, "a");
		AchieveGoal b = goal(process, "b");
		// top decomposes into a, and a and b decompose into each other, so only a and b lie on the
		// cycle; top leads into it without being part of it, which is why exactly two errors are
		// expected.
		decompose(process, top, a);
		decompose(process, a, b);
		decompose(process, b, a);

		List<String> messages = errors(new LspsDiagnostician(false).validate(process));

		assertEquals(2, messages.size());
		assertTrue(messages.contains("The goal 'a' is part of a decomposition cycle."));
		assertTrue(messages.contains("The goal 'b' is part of a decomposition cycle."));
	}

	@Test
	public void waitingStartEventNeedsAutomaticInstantiation() {
		ProcessModel process = process(ProcessType.BPMN_BASED);
		process.getElements().add(f.createTimerStartEvent());
		LspsDiagnostician diagnostician = new LspsDiagnostician(false);
		// The fresh BPMN-based process with a timer start event validates with severity OK, so the
		// single error expected after switching off automatic instantiation comes from that flag
		// alone; the same diagnostician is reused for both runs.
		assertEquals(Diagnostic.OK, diagnostician.validate(process).getSeverity());

		process.setInstantiateAutomatically(false);

		assertEquals(1, errors(diagnostician.validate(process)).size());
	}

	@Test
	public void modelUpdateProcessStartsAtOneNoneStartEventOnly() {
		MigrationProcess process = MigrationFactory.eINSTANCE.createMigrationProcess();
		process.setName("update");
		// Two none start events and one timer start event break two separate rules once each,
		// which gives the two messages asserted below.
		process.getElements().add(f.createNoneStartEvent());
		process.getElements().add(f.createNoneStartEvent());
		process.getElements().add(f.createTimerStartEvent());
		BasicDiagnostic diagnostics = new BasicDiagnostic();

		// The method is called without a context map and reports into the given diagnostics; its
		// false result means the start events did not pass.
		assertFalse(MigrationValidator.INSTANCE.validateMigrationProcess_StartEvent(process, diagnostics, null));

		List<String> messages = errors(diagnostics);
		assertEquals(2, messages.size());
		assertTrue(messages.contains("Model update process 'update' can only have a None Start Event."));
		assertTrue(messages.contains("The process 'update' has more than one None Start Event."));
	}

	private ProcessModel process(ProcessType type) {
		ProcessModel process = f.createProcessModel();
		process.setName("main");
		process.setProcessType(type);
		return process;
	}

	private AchieveGoal goal(ProcessModel process, String name) {
		AchieveGoal goal = f.createAchieveGoal();
		goal.setName(name);
		process.getElements().add(goal);
		return goal;
	}

	private void decompose(ProcessModel process, AchieveGoal source, AchieveGoal target) {
		GoalRelationship relationship = f.createGoalRelationship();
		relationship.setSource(source);
		relationship.setTarget(target);
		process.getRelationships().add(relationship);
	}

	/**
	 * Walks the tree depth first, adding a child's message before those of its descendants; the
	 * root's own message is never added, and a child that is not an error still has its children
	 * searched.
	 */
	private static List<String> errors(Diagnostic diagnostic) {
		List<String> result = new ArrayList<String>();
		for (Diagnostic child : diagnostic.getChildren()) {
			if (child.getSeverity() == Diagnostic.ERROR) {
				result.add(child.getMessage());
			}
			result.addAll(errors(child));
		}
		return result;
	}
}

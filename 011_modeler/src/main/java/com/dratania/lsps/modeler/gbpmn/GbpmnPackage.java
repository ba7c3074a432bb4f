/*
 * Declares the gbpmn metamodel as an EMF EPackage: its name, namespace URI and prefix, a numeric
 * ID for every classifier, a numeric ID and a count for the features of each class, and accessors
 * that return the EClass, EAttribute, EReference and EEnum metaobjects. The singleton in eINSTANCE
 * comes from GbpmnPackageImpl.init(). The nested Literals interface caches metaobjects read from
 * that singleton. Callers can name a class or feature either by an int constant, which is
 * meaningful only together with its class, or by a Literals object. The numbers must match the
 * classifier and feature order that the implementation builds.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.gbpmn.impl.GbpmnPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the singleton answers EMF's generic reflective queries, such as
 * getEClassifiers and getEFactoryInstance, alongside the typed accessors declared here.
 */
public interface GbpmnPackage extends EPackage {
	
	/**
	 * The package name. It is used with the URI and prefix below to identify this metamodel.
	 */
	String eNAME = "gbpmn";

	/**
	 * Namespace URI that EMF uses to look the package up in its package registry and that
	 * serialized models record as their namespace. If it changes, models saved under the old URI
	 * no longer resolve to this package.
	 */
	String eNS_URI = "http:///com/dratania/lsps/modeler/gbpmn.ecore";

	/**
	 * Namespace prefix written for this package's elements when a model is serialized to XML.
	 */
	String eNS_PREFIX = "com.dratania.lsps.modeler.gbpmn";

	/**
	 * Singleton metamodel instance. Java runs GbpmnPackageImpl.init() during this interface's
	 * static initialization, so the first read of eINSTANCE or of any Literals field triggers it.
	 * Reading the int constants does not, because they are compile-time constants that are inlined
	 * where used.
	 */
	GbpmnPackage eINSTANCE = GbpmnPackageImpl.init();

	/**
	 * Classifier IDs. Each class and enum gets a distinct number from 0 to 55, and the constants
	 * are not declared in numeric order: MODEL_ELEMENT is 5 while EVENT is 0. A classifier ID is
	 * the classifier's position in the package, so the value matters, not where the constant sits.
	 * A new classifier needs an unused number.
	 */
	int MODEL_ELEMENT = 5;

	/**
	 * Feature IDs for MODEL_ELEMENT, numbered from 0 with no gaps. Every class below that has
	 * METADATA, STATUS, NAME, DESCRIPTION and DISABLED uses 0–4 for them, so code that handles
	 * only these five can use the same number across those classes.
	 */
	int MODEL_ELEMENT__METADATA = 0;

	int MODEL_ELEMENT__STATUS = 1;

	int MODEL_ELEMENT__NAME = 2;

	int MODEL_ELEMENT__DESCRIPTION = 3;

	int MODEL_ELEMENT__DISABLED = 4;

	int PLAN_ELEMENT = 8;

	int EVENT = 0;

	int GATEWAY = 1;

	int GOAL_ELEMENT = 3;

	int GOAL = 2;

	int MODEL_RELATIONSHIP = 6;

	int GOAL_RELATIONSHIP = 4;

	int PLAN = 7;

	int PLAN_RELATIONSHIP = 9;

	int PROCESS_MODEL = 10;

	/**
	 * ACTIVITY is 21, while TASK is 11 and SUBPROCESS is 20. A classifier's ID says nothing about
	 * how it relates to other classes.
	 */
	int ACTIVITY = 21;

	int TASK = 11;

	int ACHIEVE_GOAL = 12;

	int MAINTAIN_GOAL = 13;

	int END_EVENT = 14;

	int EXCLUSIVE_GATEWAY = 15;

	int PARALLEL_GATEWAY = 16;

	int START_EVENT = 17;

	int TASK_PARAMETER = 18;

	int MODEL_CONTAINER = 19;

	int SUBPROCESS = 20;

	/**
	 * MODEL_ELEMENT's last three features follow DISABLED: SOURCE_RELATIONSHIPS at 5,
	 * TARGET_RELATIONSHIPS at 6 and PARENT at 7. Their accessors further down return EReference
	 * objects, not EAttributes.
	 */
	int MODEL_ELEMENT__SOURCE_RELATIONSHIPS = 5;

	int MODEL_ELEMENT__TARGET_RELATIONSHIPS = 6;

	int MODEL_ELEMENT__PARENT = 7;

	/**
	 * A feature count is one more than the highest feature ID, so IDs 0–7 give 8. A class that
	 * adds features numbers them from this count upward, as EVENT__INTERRUPTING = 8 shows.
	 */
	int MODEL_ELEMENT_FEATURE_COUNT = 8;

	/**
	 * PLAN_ELEMENT repeats MODEL_ELEMENT's eight IDs and its count of 8 unchanged, with no feature
	 * of its own.
	 */
	int PLAN_ELEMENT__METADATA = 0;

	int PLAN_ELEMENT__STATUS = 1;

	int PLAN_ELEMENT__NAME = 2;

	int PLAN_ELEMENT__DESCRIPTION = 3;

	int PLAN_ELEMENT__DISABLED = 4;

	int PLAN_ELEMENT__SOURCE_RELATIONSHIPS = 5;

	int PLAN_ELEMENT__TARGET_RELATIONSHIPS = 6;

	int PLAN_ELEMENT__PARENT = 7;

	int PLAN_ELEMENT_FEATURE_COUNT = 8;

	int EVENT__METADATA = 0;

	int EVENT__STATUS = 1;

	int EVENT__NAME = 2;

	int EVENT__DESCRIPTION = 3;

	int EVENT__DISABLED = 4;

	int EVENT__SOURCE_RELATIONSHIPS = 5;

	int EVENT__TARGET_RELATIONSHIPS = 6;

	int EVENT__PARENT = 7;

	/**
	 * INTERRUPTING takes the first free number after the eight shared IDs, so EVENT_FEATURE_COUNT
	 * is 9. Every start, end and intermediate event class below also has INTERRUPTING at 8.
	 */
	int EVENT__INTERRUPTING = 8;

	int EVENT_FEATURE_COUNT = 9;

	int GATEWAY__METADATA = 0;

	int GATEWAY__STATUS = 1;

	int GATEWAY__NAME = 2;

	int GATEWAY__DESCRIPTION = 3;

	int GATEWAY__DISABLED = 4;

	int GATEWAY__SOURCE_RELATIONSHIPS = 5;

	int GATEWAY__TARGET_RELATIONSHIPS = 6;

	int GATEWAY__PARENT = 7;

	/**
	 * GATEWAY puts ASSIGNMENTS at 8 and MEASUREMENTS at 9. START_EVENT already uses 8 for
	 * INTERRUPTING and moves them to 9 and 10. The same feature name can therefore carry different
	 * IDs in different classes, so a feature ID must always be read together with the class it was
	 * declared for.
	 */
	int GATEWAY__ASSIGNMENTS = 8;

	int GATEWAY__MEASUREMENTS = 9;

	int GATEWAY_FEATURE_COUNT = 10;

	/**
	 * GOAL_ELEMENT has exactly GATEWAY's ten-slot layout, ending with ASSIGNMENTS at 8 and
	 * MEASUREMENTS at 9.
	 */
	int GOAL_ELEMENT__METADATA = 0;

	int GOAL_ELEMENT__STATUS = 1;

	int GOAL_ELEMENT__NAME = 2;

	int GOAL_ELEMENT__DESCRIPTION = 3;

	int GOAL_ELEMENT__DISABLED = 4;

	int GOAL_ELEMENT__SOURCE_RELATIONSHIPS = 5;

	int GOAL_ELEMENT__TARGET_RELATIONSHIPS = 6;

	int GOAL_ELEMENT__PARENT = 7;

	int GOAL_ELEMENT__ASSIGNMENTS = 8;

	int GOAL_ELEMENT__MEASUREMENTS = 9;

	int GOAL_ELEMENT_FEATURE_COUNT = 10;

	int GOAL__METADATA = 0;

	int GOAL__STATUS = 1;

	int GOAL__NAME = 2;

	int GOAL__DESCRIPTION = 3;

	int GOAL__DISABLED = 4;

	int GOAL__SOURCE_RELATIONSHIPS = 5;

	int GOAL__TARGET_RELATIONSHIPS = 6;

	int GOAL__PARENT = 7;

	int GOAL__ASSIGNMENTS = 8;

	int GOAL__MEASUREMENTS = 9;

	/**
	 * GOAL keeps GOAL_ELEMENT's IDs 0–9 and adds PUBLIC at 10, for a count of 11. ACHIEVE_GOAL and
	 * MAINTAIN_GOAL begin with the same eleven IDs.
	 */
	int GOAL__PUBLIC = 10;

	int GOAL_FEATURE_COUNT = 11;

	/**
	 * MODEL_RELATIONSHIP shares only IDs 0–4 with MODEL_ELEMENT. SOURCE and TARGET take 5 and 6,
	 * the numbers that MODEL_ELEMENT uses for SOURCE_RELATIONSHIPS and TARGET_RELATIONSHIPS. A
	 * feature ID of 5 therefore names a different feature depending on the object's class.
	 */
	int MODEL_RELATIONSHIP__METADATA = 0;

	int MODEL_RELATIONSHIP__STATUS = 1;

	int MODEL_RELATIONSHIP__NAME = 2;

	int MODEL_RELATIONSHIP__DESCRIPTION = 3;

	int MODEL_RELATIONSHIP__DISABLED = 4;

	int MODEL_RELATIONSHIP__SOURCE = 5;

	int MODEL_RELATIONSHIP__TARGET = 6;

	int MODEL_RELATIONSHIP_FEATURE_COUNT = 7;

	int GOAL_RELATIONSHIP__METADATA = 0;

	int GOAL_RELATIONSHIP__STATUS = 1;

	int GOAL_RELATIONSHIP__NAME = 2;

	int GOAL_RELATIONSHIP__DESCRIPTION = 3;

	int GOAL_RELATIONSHIP__DISABLED = 4;

	int GOAL_RELATIONSHIP__SOURCE = 5;

	int GOAL_RELATIONSHIP__TARGET = 6;

	/**
	 * TYPE is the one feature GOAL_RELATIONSHIP adds after the seven relationship IDs, giving a
	 * count of 8.
	 */
	int GOAL_RELATIONSHIP__TYPE = 7;

	int GOAL_RELATIONSHIP_FEATURE_COUNT = 8;

	/**
	 * Classifier constants such as ABSTRACT_TASK and TERMINATE_END_EVENT are interleaved with the
	 * feature blocks, but their values still belong to the single 0–55 classifier sequence.
	 */
	int ABSTRACT_TASK = 36;

	/**
	 * MODEL_CONTAINER has METADATA to DISABLED at 0–4 and ELEMENTS at 5, for a count of 6. It has
	 * no SOURCE_RELATIONSHIPS, TARGET_RELATIONSHIPS or PARENT IDs.
	 */
	int MODEL_CONTAINER__METADATA = 0;

	int MODEL_CONTAINER__STATUS = 1;

	int MODEL_CONTAINER__NAME = 2;

	int MODEL_CONTAINER__DESCRIPTION = 3;

	int MODEL_CONTAINER__DISABLED = 4;

	int MODEL_CONTAINER__ELEMENTS = 5;

	int MODEL_CONTAINER_FEATURE_COUNT = 6;

	int TERMINATE_END_EVENT = 22;

	int INTERMEDIATE_EVENT = 25;

	int CANCEL_INTERMEDIATE_EVENT = 23;

	int ERROR_INTERMEDIATE_EVENT = 24;

	int SIGNAL_INTERMEDIATE_EVENT = 28;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT = 26;

	int CONDITIONAL_INTERMEDIATE_EVENT = 27;

	int THROW_SIGNAL_INTERMEDIATE_EVENT = 29;

	int TIMER_INTERMEDIATE_EVENT = 30;

	int CANCEL_END_EVENT = 31;

	int ERROR_END_EVENT = 32;

	int SIMPLE_END_EVENT = 33;

	int LOOPING_GROUP = 34;

	int REUSABLE_SUBPROCESS = 35;

	int CONDITIONAL_START_EVENT = 37;

	int NONE_START_EVENT = 38;

	int SIGNAL_START_EVENT = 39;

	int TIMER_START_EVENT = 40;

	int SWIMLANE = 43;

	int LANE = 41;

	int POOL = 42;

	int GOBPMN_BODY = 44;

	/**
	 * GOBPMN_BODY keeps MODEL_CONTAINER's IDs 0–5 and adds DIAGRAMS, VARIABLES and RELATIONSHIPS
	 * at 6–8, for a count of 9.
	 */
	int GOBPMN_BODY__METADATA = 0;

	int GOBPMN_BODY__STATUS = 1;

	int GOBPMN_BODY__NAME = 2;

	int GOBPMN_BODY__DESCRIPTION = 3;

	int GOBPMN_BODY__DISABLED = 4;

	int GOBPMN_BODY__ELEMENTS = 5;

	int GOBPMN_BODY__DIAGRAMS = 6;

	int GOBPMN_BODY__VARIABLES = 7;

	int GOBPMN_BODY__RELATIONSHIPS = 8;

	int GOBPMN_BODY_FEATURE_COUNT = 9;

	/**
	 * PLAN lays out GOBPMN_BODY's nine features first (0–8), then SOURCE_RELATIONSHIPS,
	 * TARGET_RELATIONSHIPS and PARENT at 9–11, not at PLAN_ELEMENT's 5–7. For example, source
	 * relationships are feature 5 on a PLAN_ELEMENT but 9 on a PLAN. On a PLAN, ID 5 is ELEMENTS,
	 * so the MODEL_ELEMENT constants cannot be used for PLAN objects.
	 */
	int PLAN__METADATA = 0;

	int PLAN__STATUS = 1;

	int PLAN__NAME = 2;

	int PLAN__DESCRIPTION = 3;

	int PLAN__DISABLED = 4;

	int PLAN__ELEMENTS = 5;

	int PLAN__DIAGRAMS = 6;

	int PLAN__VARIABLES = 7;

	int PLAN__RELATIONSHIPS = 8;

	int PLAN__SOURCE_RELATIONSHIPS = 9;

	int PLAN__TARGET_RELATIONSHIPS = 10;

	int PLAN__PARENT = 11;

	int PLAN__ASSIGNMENTS = 12;

	int PLAN__MEASUREMENTS = 13;

	/**
	 * After PLAN's inherited-looking twelve IDs and ASSIGNMENTS/MEASUREMENTS at 12–13, its own
	 * CONTEXT_CONDITION and FAILING_ERROR_CODES take 14 and 15, for a count of 16.
	 */
	int PLAN__CONTEXT_CONDITION = 14;

	int PLAN__FAILING_ERROR_CODES = 15;

	int PLAN_FEATURE_COUNT = 16;

	/**
	 * PLAN_RELATIONSHIP keeps MODEL_RELATIONSHIP's 0–6. It adds ASSIGNMENTS at 7 and MEASUREMENTS
	 * at 8, then GUARD at 9 and DEFAULT_FLOW at 10, for a count of 11.
	 */
	int PLAN_RELATIONSHIP__METADATA = 0;

	int PLAN_RELATIONSHIP__STATUS = 1;

	int PLAN_RELATIONSHIP__NAME = 2;

	int PLAN_RELATIONSHIP__DESCRIPTION = 3;

	int PLAN_RELATIONSHIP__DISABLED = 4;

	int PLAN_RELATIONSHIP__SOURCE = 5;

	int PLAN_RELATIONSHIP__TARGET = 6;

	int PLAN_RELATIONSHIP__ASSIGNMENTS = 7;

	int PLAN_RELATIONSHIP__MEASUREMENTS = 8;

	int PLAN_RELATIONSHIP__GUARD = 9;

	int PLAN_RELATIONSHIP__DEFAULT_FLOW = 10;

	int PLAN_RELATIONSHIP_FEATURE_COUNT = 11;

	/**
	 * PROCESS_MODEL uses GOBPMN_BODY's layout for 0–8. It then has PUBLIC at 9, ASSIGNMENTS at 10
	 * and MEASUREMENTS at 11, followed by its own five features at 12–16, for a count of 17. Like
	 * the body, it has no SOURCE_RELATIONSHIPS, TARGET_RELATIONSHIPS or PARENT IDs.
	 */
	int PROCESS_MODEL__METADATA = 0;

	int PROCESS_MODEL__STATUS = 1;

	int PROCESS_MODEL__NAME = 2;

	int PROCESS_MODEL__DESCRIPTION = 3;

	int PROCESS_MODEL__DISABLED = 4;

	int PROCESS_MODEL__ELEMENTS = 5;

	int PROCESS_MODEL__DIAGRAMS = 6;

	int PROCESS_MODEL__VARIABLES = 7;

	int PROCESS_MODEL__RELATIONSHIPS = 8;

	int PROCESS_MODEL__PUBLIC = 9;

	int PROCESS_MODEL__ASSIGNMENTS = 10;

	int PROCESS_MODEL__MEASUREMENTS = 11;

	int PROCESS_MODEL__FORMAT_VERSION = 12;

	int PROCESS_MODEL__PROCESS_TYPE = 13;

	int PROCESS_MODEL__PARAMETERS = 14;

	int PROCESS_MODEL__EXECUTABLE = 15;

	int PROCESS_MODEL__INSTANTIATE_AUTOMATICALLY = 16;

	int PROCESS_MODEL_FEATURE_COUNT = 17;

	/**
	 * ACTIVITY follows GATEWAY's ten-slot layout for 0–9 and adds eight features at 10–17, from
	 * LOOP_TYPE to MI_ORDERING_TYPE, for a count of 18.
	 */
	int ACTIVITY__METADATA = 0;

	int ACTIVITY__STATUS = 1;

	int ACTIVITY__NAME = 2;

	int ACTIVITY__DESCRIPTION = 3;

	int ACTIVITY__DISABLED = 4;

	int ACTIVITY__SOURCE_RELATIONSHIPS = 5;

	int ACTIVITY__TARGET_RELATIONSHIPS = 6;

	int ACTIVITY__PARENT = 7;

	int ACTIVITY__ASSIGNMENTS = 8;

	int ACTIVITY__MEASUREMENTS = 9;

	int ACTIVITY__LOOP_TYPE = 10;

	int ACTIVITY__FOR_EACH = 11;

	int ACTIVITY__ITERATOR = 12;

	int ACTIVITY__INTERMEDIATE_EVENTS = 13;

	int ACTIVITY__LOOP_CONDITION = 14;

	int ACTIVITY__LOOP_MAXIMUM = 15;

	int ACTIVITY__TEST_TIME = 16;

	int ACTIVITY__MI_ORDERING_TYPE = 17;

	int ACTIVITY_FEATURE_COUNT = 18;

	/**
	 * ABSTRACT_TASK keeps ACTIVITY's 0–17 and adds TYPE at 18 and PARAMETERS at 19. TASK and
	 * REUSABLE_SUBPROCESS repeat this layout exactly, each with a count of 20.
	 */
	int ABSTRACT_TASK__METADATA = 0;

	int ABSTRACT_TASK__STATUS = 1;

	int ABSTRACT_TASK__NAME = 2;

	int ABSTRACT_TASK__DESCRIPTION = 3;

	int ABSTRACT_TASK__DISABLED = 4;

	int ABSTRACT_TASK__SOURCE_RELATIONSHIPS = 5;

	int ABSTRACT_TASK__TARGET_RELATIONSHIPS = 6;

	int ABSTRACT_TASK__PARENT = 7;

	int ABSTRACT_TASK__ASSIGNMENTS = 8;

	int ABSTRACT_TASK__MEASUREMENTS = 9;

	int ABSTRACT_TASK__LOOP_TYPE = 10;

	int ABSTRACT_TASK__FOR_EACH = 11;

	int ABSTRACT_TASK__ITERATOR = 12;

	int ABSTRACT_TASK__INTERMEDIATE_EVENTS = 13;

	int ABSTRACT_TASK__LOOP_CONDITION = 14;

	int ABSTRACT_TASK__LOOP_MAXIMUM = 15;

	int ABSTRACT_TASK__TEST_TIME = 16;

	int ABSTRACT_TASK__MI_ORDERING_TYPE = 17;

	int ABSTRACT_TASK__TYPE = 18;

	int ABSTRACT_TASK__PARAMETERS = 19;

	int ABSTRACT_TASK_FEATURE_COUNT = 20;

	int TASK__METADATA = 0;

	int TASK__STATUS = 1;

	int TASK__NAME = 2;

	int TASK__DESCRIPTION = 3;

	int TASK__DISABLED = 4;

	int TASK__SOURCE_RELATIONSHIPS = 5;

	int TASK__TARGET_RELATIONSHIPS = 6;

	int TASK__PARENT = 7;

	int TASK__ASSIGNMENTS = 8;

	int TASK__MEASUREMENTS = 9;

	int TASK__LOOP_TYPE = 10;

	int TASK__FOR_EACH = 11;

	int TASK__ITERATOR = 12;

	int TASK__INTERMEDIATE_EVENTS = 13;

	int TASK__LOOP_CONDITION = 14;

	int TASK__LOOP_MAXIMUM = 15;

	int TASK__TEST_TIME = 16;

	int TASK__MI_ORDERING_TYPE = 17;

	int TASK__TYPE = 18;

	int TASK__PARAMETERS = 19;

	int TASK_FEATURE_COUNT = 20;

	/**
	 * ACHIEVE_GOAL adds PRE_CONDITION at 11 and DEACTIVATE_CONDITION at 12 after GOAL's 0–10.
	 * MAINTAIN_GOAL puts MAINTAIN_CONDITION at the same number 11, so IDs above a shared prefix
	 * are reused by different classes for unrelated features.
	 */
	int ACHIEVE_GOAL__METADATA = 0;

	int ACHIEVE_GOAL__STATUS = 1;

	int ACHIEVE_GOAL__NAME = 2;

	int ACHIEVE_GOAL__DESCRIPTION = 3;

	int ACHIEVE_GOAL__DISABLED = 4;

	int ACHIEVE_GOAL__SOURCE_RELATIONSHIPS = 5;

	int ACHIEVE_GOAL__TARGET_RELATIONSHIPS = 6;

	int ACHIEVE_GOAL__PARENT = 7;

	int ACHIEVE_GOAL__ASSIGNMENTS = 8;

	int ACHIEVE_GOAL__MEASUREMENTS = 9;

	int ACHIEVE_GOAL__PUBLIC = 10;

	int ACHIEVE_GOAL__PRE_CONDITION = 11;

	int ACHIEVE_GOAL__DEACTIVATE_CONDITION = 12;

	int ACHIEVE_GOAL_FEATURE_COUNT = 13;

	int MAINTAIN_GOAL__METADATA = 0;

	int MAINTAIN_GOAL__STATUS = 1;

	int MAINTAIN_GOAL__NAME = 2;

	int MAINTAIN_GOAL__DESCRIPTION = 3;

	int MAINTAIN_GOAL__DISABLED = 4;

	int MAINTAIN_GOAL__SOURCE_RELATIONSHIPS = 5;

	int MAINTAIN_GOAL__TARGET_RELATIONSHIPS = 6;

	int MAINTAIN_GOAL__PARENT = 7;

	int MAINTAIN_GOAL__ASSIGNMENTS = 8;

	int MAINTAIN_GOAL__MEASUREMENTS = 9;

	int MAINTAIN_GOAL__PUBLIC = 10;

	int MAINTAIN_GOAL__MAINTAIN_CONDITION = 11;

	int MAINTAIN_GOAL_FEATURE_COUNT = 12;

	/**
	 * END_EVENT keeps EVENT's 0–8 and adds ASSIGNMENTS at 9 and MEASUREMENTS at 10, for a count of
	 * 11. START_EVENT, the end events and the start events below all share these eleven IDs, and
	 * intermediate events add PARENT_ACTIVITY at 11.
	 */
	int END_EVENT__METADATA = 0;

	int END_EVENT__STATUS = 1;

	int END_EVENT__NAME = 2;

	int END_EVENT__DESCRIPTION = 3;

	int END_EVENT__DISABLED = 4;

	int END_EVENT__SOURCE_RELATIONSHIPS = 5;

	int END_EVENT__TARGET_RELATIONSHIPS = 6;

	int END_EVENT__PARENT = 7;

	int END_EVENT__INTERRUPTING = 8;

	int END_EVENT__ASSIGNMENTS = 9;

	int END_EVENT__MEASUREMENTS = 10;

	int END_EVENT_FEATURE_COUNT = 11;

	/**
	 * Neither EXCLUSIVE_GATEWAY nor PARALLEL_GATEWAY adds anything to GATEWAY's ten IDs.
	 */
	int EXCLUSIVE_GATEWAY__METADATA = 0;

	int EXCLUSIVE_GATEWAY__STATUS = 1;

	int EXCLUSIVE_GATEWAY__NAME = 2;

	int EXCLUSIVE_GATEWAY__DESCRIPTION = 3;

	int EXCLUSIVE_GATEWAY__DISABLED = 4;

	int EXCLUSIVE_GATEWAY__SOURCE_RELATIONSHIPS = 5;

	int EXCLUSIVE_GATEWAY__TARGET_RELATIONSHIPS = 6;

	int EXCLUSIVE_GATEWAY__PARENT = 7;

	int EXCLUSIVE_GATEWAY__ASSIGNMENTS = 8;

	int EXCLUSIVE_GATEWAY__MEASUREMENTS = 9;

	int EXCLUSIVE_GATEWAY_FEATURE_COUNT = 10;

	int PARALLEL_GATEWAY__METADATA = 0;

	int PARALLEL_GATEWAY__STATUS = 1;

	int PARALLEL_GATEWAY__NAME = 2;

	int PARALLEL_GATEWAY__DESCRIPTION = 3;

	int PARALLEL_GATEWAY__DISABLED = 4;

	int PARALLEL_GATEWAY__SOURCE_RELATIONSHIPS = 5;

	int PARALLEL_GATEWAY__TARGET_RELATIONSHIPS = 6;

	int PARALLEL_GATEWAY__PARENT = 7;

	int PARALLEL_GATEWAY__ASSIGNMENTS = 8;

	int PARALLEL_GATEWAY__MEASUREMENTS = 9;

	int PARALLEL_GATEWAY_FEATURE_COUNT = 10;

	int START_EVENT__METADATA = 0;

	int START_EVENT__STATUS = 1;

	int START_EVENT__NAME = 2;

	int START_EVENT__DESCRIPTION = 3;

	int START_EVENT__DISABLED = 4;

	int START_EVENT__SOURCE_RELATIONSHIPS = 5;

	int START_EVENT__TARGET_RELATIONSHIPS = 6;

	int START_EVENT__PARENT = 7;

	int START_EVENT__INTERRUPTING = 8;

	int START_EVENT__ASSIGNMENTS = 9;

	int START_EVENT__MEASUREMENTS = 10;

	int START_EVENT_FEATURE_COUNT = 11;

	/**
	 * TASK_PARAMETER has none of the shared model-element features. NAME is 0 here rather than 2
	 * as on the model-element classes, and VALUE_EXPRESSION is 1.
	 */
	int TASK_PARAMETER__NAME = 0;

	int TASK_PARAMETER__VALUE_EXPRESSION = 1;

	int TASK_PARAMETER_FEATURE_COUNT = 2;

	/**
	 * SUBPROCESS lists the body features 0–8 first, then the activity features shifted up by four.
	 * For example, ACTIVITY__LOOP_TYPE is 10 but SUBPROCESS__LOOP_TYPE is 14, and MI_ORDERING_TYPE
	 * moves from 17 to 21. TRANSACTION follows at 22, for a count of 23.
	 */
	int SUBPROCESS__METADATA = 0;

	int SUBPROCESS__STATUS = 1;

	int SUBPROCESS__NAME = 2;

	int SUBPROCESS__DESCRIPTION = 3;

	int SUBPROCESS__DISABLED = 4;

	int SUBPROCESS__ELEMENTS = 5;

	int SUBPROCESS__DIAGRAMS = 6;

	int SUBPROCESS__VARIABLES = 7;

	int SUBPROCESS__RELATIONSHIPS = 8;

	int SUBPROCESS__SOURCE_RELATIONSHIPS = 9;

	int SUBPROCESS__TARGET_RELATIONSHIPS = 10;

	int SUBPROCESS__PARENT = 11;

	int SUBPROCESS__ASSIGNMENTS = 12;

	int SUBPROCESS__MEASUREMENTS = 13;

	int SUBPROCESS__LOOP_TYPE = 14;

	int SUBPROCESS__FOR_EACH = 15;

	int SUBPROCESS__ITERATOR = 16;

	int SUBPROCESS__INTERMEDIATE_EVENTS = 17;

	int SUBPROCESS__LOOP_CONDITION = 18;

	int SUBPROCESS__LOOP_MAXIMUM = 19;

	int SUBPROCESS__TEST_TIME = 20;

	int SUBPROCESS__MI_ORDERING_TYPE = 21;

	int SUBPROCESS__TRANSACTION = 22;

	int SUBPROCESS_FEATURE_COUNT = 23;

	int TERMINATE_END_EVENT__METADATA = 0;

	int TERMINATE_END_EVENT__STATUS = 1;

	int TERMINATE_END_EVENT__NAME = 2;

	int TERMINATE_END_EVENT__DESCRIPTION = 3;

	int TERMINATE_END_EVENT__DISABLED = 4;

	int TERMINATE_END_EVENT__SOURCE_RELATIONSHIPS = 5;

	int TERMINATE_END_EVENT__TARGET_RELATIONSHIPS = 6;

	int TERMINATE_END_EVENT__PARENT = 7;

	int TERMINATE_END_EVENT__INTERRUPTING = 8;

	int TERMINATE_END_EVENT__ASSIGNMENTS = 9;

	int TERMINATE_END_EVENT__MEASUREMENTS = 10;

	int TERMINATE_END_EVENT_FEATURE_COUNT = 11;

	/**
	 * INTERMEDIATE_EVENT takes END_EVENT's eleven IDs and adds PARENT_ACTIVITY at 11, for a count
	 * of 12. CANCEL_INTERMEDIATE_EVENT and SIGNAL_INTERMEDIATE_EVENT repeat this layout unchanged.
	 * The other intermediate events append their own features from 12.
	 */
	int INTERMEDIATE_EVENT__METADATA = 0;

	int INTERMEDIATE_EVENT__STATUS = 1;

	int INTERMEDIATE_EVENT__NAME = 2;

	int INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int INTERMEDIATE_EVENT__DISABLED = 4;

	int INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int INTERMEDIATE_EVENT__PARENT = 7;

	int INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	int INTERMEDIATE_EVENT_FEATURE_COUNT = 12;

	int CANCEL_INTERMEDIATE_EVENT__METADATA = 0;

	int CANCEL_INTERMEDIATE_EVENT__STATUS = 1;

	int CANCEL_INTERMEDIATE_EVENT__NAME = 2;

	int CANCEL_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int CANCEL_INTERMEDIATE_EVENT__DISABLED = 4;

	int CANCEL_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int CANCEL_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int CANCEL_INTERMEDIATE_EVENT__PARENT = 7;

	int CANCEL_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int CANCEL_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int CANCEL_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int CANCEL_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	int CANCEL_INTERMEDIATE_EVENT_FEATURE_COUNT = 12;

	int ERROR_INTERMEDIATE_EVENT__METADATA = 0;

	int ERROR_INTERMEDIATE_EVENT__STATUS = 1;

	int ERROR_INTERMEDIATE_EVENT__NAME = 2;

	int ERROR_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int ERROR_INTERMEDIATE_EVENT__DISABLED = 4;

	int ERROR_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int ERROR_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int ERROR_INTERMEDIATE_EVENT__PARENT = 7;

	int ERROR_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int ERROR_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int ERROR_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int ERROR_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	/**
	 * ERROR_CODE is 12 here but 11 on ERROR_END_EVENT, because the intermediate layout already
	 * uses 11 for PARENT_ACTIVITY. ERROR_CODE_REF follows at 13.
	 */
	int ERROR_INTERMEDIATE_EVENT__ERROR_CODE = 12;

	int ERROR_INTERMEDIATE_EVENT__ERROR_CODE_REF = 13;

	int ERROR_INTERMEDIATE_EVENT_FEATURE_COUNT = 14;

	int SIGNAL_INTERMEDIATE_EVENT__METADATA = 0;

	int SIGNAL_INTERMEDIATE_EVENT__STATUS = 1;

	int SIGNAL_INTERMEDIATE_EVENT__NAME = 2;

	int SIGNAL_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int SIGNAL_INTERMEDIATE_EVENT__DISABLED = 4;

	int SIGNAL_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int SIGNAL_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int SIGNAL_INTERMEDIATE_EVENT__PARENT = 7;

	int SIGNAL_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int SIGNAL_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int SIGNAL_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int SIGNAL_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	int SIGNAL_INTERMEDIATE_EVENT_FEATURE_COUNT = 12;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__METADATA = 0;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__STATUS = 1;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__NAME = 2;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__DISABLED = 4;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__PARENT = 7;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	/**
	 * FILTER and SIGNAL are 12 and 13 on the catching intermediate event, 11 and 12 on
	 * SIGNAL_START_EVENT, and 9 and 10 on SIGNAL_EVENT. In each case they sit directly after that
	 * class's last shared ID.
	 */
	int CATCH_SIGNAL_INTERMEDIATE_EVENT__FILTER = 12;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT__SIGNAL = 13;

	int CATCH_SIGNAL_INTERMEDIATE_EVENT_FEATURE_COUNT = 14;

	int CONDITIONAL_INTERMEDIATE_EVENT__METADATA = 0;

	int CONDITIONAL_INTERMEDIATE_EVENT__STATUS = 1;

	int CONDITIONAL_INTERMEDIATE_EVENT__NAME = 2;

	int CONDITIONAL_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int CONDITIONAL_INTERMEDIATE_EVENT__DISABLED = 4;

	int CONDITIONAL_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int CONDITIONAL_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int CONDITIONAL_INTERMEDIATE_EVENT__PARENT = 7;

	int CONDITIONAL_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int CONDITIONAL_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int CONDITIONAL_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int CONDITIONAL_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	int CONDITIONAL_INTERMEDIATE_EVENT__CONDITION = 12;

	int CONDITIONAL_INTERMEDIATE_EVENT_FEATURE_COUNT = 13;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__METADATA = 0;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__STATUS = 1;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__NAME = 2;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__DISABLED = 4;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__PARENT = 7;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	/**
	 * PROCESSES and SIGNAL_VALUE take 12 and 13 after the intermediate-event layout, for a count
	 * of 14.
	 */
	int THROW_SIGNAL_INTERMEDIATE_EVENT__PROCESSES = 12;

	int THROW_SIGNAL_INTERMEDIATE_EVENT__SIGNAL_VALUE = 13;

	int THROW_SIGNAL_INTERMEDIATE_EVENT_FEATURE_COUNT = 14;

	int TIMER_INTERMEDIATE_EVENT__METADATA = 0;

	int TIMER_INTERMEDIATE_EVENT__STATUS = 1;

	int TIMER_INTERMEDIATE_EVENT__NAME = 2;

	int TIMER_INTERMEDIATE_EVENT__DESCRIPTION = 3;

	int TIMER_INTERMEDIATE_EVENT__DISABLED = 4;

	int TIMER_INTERMEDIATE_EVENT__SOURCE_RELATIONSHIPS = 5;

	int TIMER_INTERMEDIATE_EVENT__TARGET_RELATIONSHIPS = 6;

	int TIMER_INTERMEDIATE_EVENT__PARENT = 7;

	int TIMER_INTERMEDIATE_EVENT__INTERRUPTING = 8;

	int TIMER_INTERMEDIATE_EVENT__ASSIGNMENTS = 9;

	int TIMER_INTERMEDIATE_EVENT__MEASUREMENTS = 10;

	int TIMER_INTERMEDIATE_EVENT__PARENT_ACTIVITY = 11;

	/**
	 * DATE and DURATION are 12 and 13 here, 11 and 12 on TIMER_START_EVENT, and 0 and 1 on
	 * TIMER_EVENT, which has no other features.
	 */
	int TIMER_INTERMEDIATE_EVENT__DATE = 12;

	int TIMER_INTERMEDIATE_EVENT__DURATION = 13;

	int TIMER_INTERMEDIATE_EVENT_FEATURE_COUNT = 14;

	int CANCEL_END_EVENT__METADATA = 0;

	int CANCEL_END_EVENT__STATUS = 1;

	int CANCEL_END_EVENT__NAME = 2;

	int CANCEL_END_EVENT__DESCRIPTION = 3;

	int CANCEL_END_EVENT__DISABLED = 4;

	int CANCEL_END_EVENT__SOURCE_RELATIONSHIPS = 5;

	int CANCEL_END_EVENT__TARGET_RELATIONSHIPS = 6;

	int CANCEL_END_EVENT__PARENT = 7;

	int CANCEL_END_EVENT__INTERRUPTING = 8;

	int CANCEL_END_EVENT__ASSIGNMENTS = 9;

	int CANCEL_END_EVENT__MEASUREMENTS = 10;

	int CANCEL_END_EVENT_FEATURE_COUNT = 11;

	int ERROR_END_EVENT__METADATA = 0;

	int ERROR_END_EVENT__STATUS = 1;

	int ERROR_END_EVENT__NAME = 2;

	int ERROR_END_EVENT__DESCRIPTION = 3;

	int ERROR_END_EVENT__DISABLED = 4;

	int ERROR_END_EVENT__SOURCE_RELATIONSHIPS = 5;

	int ERROR_END_EVENT__TARGET_RELATIONSHIPS = 6;

	int ERROR_END_EVENT__PARENT = 7;

	int ERROR_END_EVENT__INTERRUPTING = 8;

	int ERROR_END_EVENT__ASSIGNMENTS = 9;

	int ERROR_END_EVENT__MEASUREMENTS = 10;

	int ERROR_END_EVENT__ERROR_CODE = 11;

	int ERROR_END_EVENT_FEATURE_COUNT = 12;

	int SIMPLE_END_EVENT__METADATA = 0;

	int SIMPLE_END_EVENT__STATUS = 1;

	int SIMPLE_END_EVENT__NAME = 2;

	int SIMPLE_END_EVENT__DESCRIPTION = 3;

	int SIMPLE_END_EVENT__DISABLED = 4;

	int SIMPLE_END_EVENT__SOURCE_RELATIONSHIPS = 5;

	int SIMPLE_END_EVENT__TARGET_RELATIONSHIPS = 6;

	int SIMPLE_END_EVENT__PARENT = 7;

	int SIMPLE_END_EVENT__INTERRUPTING = 8;

	int SIMPLE_END_EVENT__ASSIGNMENTS = 9;

	int SIMPLE_END_EVENT__MEASUREMENTS = 10;

	int SIMPLE_END_EVENT_FEATURE_COUNT = 11;

	/**
	 * LOOPING_GROUP has a single feature, PARAMETERS, at 0. On ABSTRACT_TASK, TASK and
	 * REUSABLE_SUBPROCESS, the parameters feature is 19.
	 */
	int LOOPING_GROUP__PARAMETERS = 0;

	int LOOPING_GROUP_FEATURE_COUNT = 1;

	int REUSABLE_SUBPROCESS__METADATA = 0;

	int REUSABLE_SUBPROCESS__STATUS = 1;

	int REUSABLE_SUBPROCESS__NAME = 2;

	int REUSABLE_SUBPROCESS__DESCRIPTION = 3;

	int REUSABLE_SUBPROCESS__DISABLED = 4;

	int REUSABLE_SUBPROCESS__SOURCE_RELATIONSHIPS = 5;

	int REUSABLE_SUBPROCESS__TARGET_RELATIONSHIPS = 6;

	int REUSABLE_SUBPROCESS__PARENT = 7;

	int REUSABLE_SUBPROCESS__ASSIGNMENTS = 8;

	int REUSABLE_SUBPROCESS__MEASUREMENTS = 9;

	int REUSABLE_SUBPROCESS__LOOP_TYPE = 10;

	int REUSABLE_SUBPROCESS__FOR_EACH = 11;

	int REUSABLE_SUBPROCESS__ITERATOR = 12;

	int REUSABLE_SUBPROCESS__INTERMEDIATE_EVENTS = 13;

	int REUSABLE_SUBPROCESS__LOOP_CONDITION = 14;

	int REUSABLE_SUBPROCESS__LOOP_MAXIMUM = 15;

	int REUSABLE_SUBPROCESS__TEST_TIME = 16;

	int REUSABLE_SUBPROCESS__MI_ORDERING_TYPE = 17;

	int REUSABLE_SUBPROCESS__TYPE = 18;

	int REUSABLE_SUBPROCESS__PARAMETERS = 19;

	int REUSABLE_SUBPROCESS_FEATURE_COUNT = 20;

	int CONDITIONAL_START_EVENT__METADATA = 0;

	int CONDITIONAL_START_EVENT__STATUS = 1;

	int CONDITIONAL_START_EVENT__NAME = 2;

	int CONDITIONAL_START_EVENT__DESCRIPTION = 3;

	int CONDITIONAL_START_EVENT__DISABLED = 4;

	int CONDITIONAL_START_EVENT__SOURCE_RELATIONSHIPS = 5;

	int CONDITIONAL_START_EVENT__TARGET_RELATIONSHIPS = 6;

	int CONDITIONAL_START_EVENT__PARENT = 7;

	int CONDITIONAL_START_EVENT__INTERRUPTING = 8;

	int CONDITIONAL_START_EVENT__ASSIGNMENTS = 9;

	int CONDITIONAL_START_EVENT__MEASUREMENTS = 10;

	/**
	 * CONDITION is 11 on the start event, 12 on CONDITIONAL_INTERMEDIATE_EVENT and 0 on
	 * CONDITIONAL_EVENT.
	 */
	int CONDITIONAL_START_EVENT__CONDITION = 11;

	int CONDITIONAL_START_EVENT_FEATURE_COUNT = 12;

	int NONE_START_EVENT__METADATA = 0;

	int NONE_START_EVENT__STATUS = 1;

	int NONE_START_EVENT__NAME = 2;

	int NONE_START_EVENT__DESCRIPTION = 3;

	int NONE_START_EVENT__DISABLED = 4;

	int NONE_START_EVENT__SOURCE_RELATIONSHIPS = 5;

	int NONE_START_EVENT__TARGET_RELATIONSHIPS = 6;

	int NONE_START_EVENT__PARENT = 7;

	int NONE_START_EVENT__INTERRUPTING = 8;

	int NONE_START_EVENT__ASSIGNMENTS = 9;

	int NONE_START_EVENT__MEASUREMENTS = 10;

	int NONE_START_EVENT_FEATURE_COUNT = 11;

	int SIGNAL_START_EVENT__METADATA = 0;

	int SIGNAL_START_EVENT__STATUS = 1;

	int SIGNAL_START_EVENT__NAME = 2;

	int SIGNAL_START_EVENT__DESCRIPTION = 3;

	int SIGNAL_START_EVENT__DISABLED = 4;

	int SIGNAL_START_EVENT__SOURCE_RELATIONSHIPS = 5;

	int SIGNAL_START_EVENT__TARGET_RELATIONSHIPS = 6;

	int SIGNAL_START_EVENT__PARENT = 7;

	int SIGNAL_START_EVENT__INTERRUPTING = 8;

	int SIGNAL_START_EVENT__ASSIGNMENTS = 9;

	int SIGNAL_START_EVENT__MEASUREMENTS = 10;

	int SIGNAL_START_EVENT__FILTER = 11;

	int SIGNAL_START_EVENT__SIGNAL = 12;

	int SIGNAL_START_EVENT_FEATURE_COUNT = 13;

	int TIMER_START_EVENT__METADATA = 0;

	int TIMER_START_EVENT__STATUS = 1;

	int TIMER_START_EVENT__NAME = 2;

	int TIMER_START_EVENT__DESCRIPTION = 3;

	int TIMER_START_EVENT__DISABLED = 4;

	int TIMER_START_EVENT__SOURCE_RELATIONSHIPS = 5;

	int TIMER_START_EVENT__TARGET_RELATIONSHIPS = 6;

	int TIMER_START_EVENT__PARENT = 7;

	int TIMER_START_EVENT__INTERRUPTING = 8;

	int TIMER_START_EVENT__ASSIGNMENTS = 9;

	int TIMER_START_EVENT__MEASUREMENTS = 10;

	int TIMER_START_EVENT__DATE = 11;

	int TIMER_START_EVENT__DURATION = 12;

	int TIMER_START_EVENT_FEATURE_COUNT = 13;

	/**
	 * SWIMLANE keeps MODEL_CONTAINER's ELEMENTS at 5, so SOURCE_RELATIONSHIPS,
	 * TARGET_RELATIONSHIPS and PARENT move to 6–8, one above MODEL_ELEMENT's 5–7. PERFORMERS
	 * follows at 9.
	 */
	int SWIMLANE__METADATA = 0;

	int SWIMLANE__STATUS = 1;

	int SWIMLANE__NAME = 2;

	int SWIMLANE__DESCRIPTION = 3;

	int SWIMLANE__DISABLED = 4;

	int SWIMLANE__ELEMENTS = 5;

	int SWIMLANE__SOURCE_RELATIONSHIPS = 6;

	int SWIMLANE__TARGET_RELATIONSHIPS = 7;

	int SWIMLANE__PARENT = 8;

	int SWIMLANE__PERFORMERS = 9;

	int SWIMLANE_FEATURE_COUNT = 10;

	/**
	 * LANE has exactly SWIMLANE's ten IDs and the same count of 10.
	 */
	int LANE__METADATA = 0;

	int LANE__STATUS = 1;

	int LANE__NAME = 2;

	int LANE__DESCRIPTION = 3;

	int LANE__DISABLED = 4;

	int LANE__ELEMENTS = 5;

	int LANE__SOURCE_RELATIONSHIPS = 6;

	int LANE__TARGET_RELATIONSHIPS = 7;

	int LANE__PARENT = 8;

	int LANE__PERFORMERS = 9;

	int LANE_FEATURE_COUNT = 10;

	int POOL__METADATA = 0;

	int POOL__STATUS = 1;

	int POOL__NAME = 2;

	int POOL__DESCRIPTION = 3;

	int POOL__DISABLED = 4;

	int POOL__ELEMENTS = 5;

	int POOL__SOURCE_RELATIONSHIPS = 6;

	int POOL__TARGET_RELATIONSHIPS = 7;

	int POOL__PARENT = 8;

	int POOL__PERFORMERS = 9;

	/**
	 * POOL adds MAIN, REF_PROCESS and REF_DIAGRAM_URI_FRAGMENT at 10–12 after the swimlane layout,
	 * for a count of 13.
	 */
	int POOL__MAIN = 10;

	int POOL__REF_PROCESS = 11;

	int POOL__REF_DIAGRAM_URI_FRAGMENT = 12;

	int POOL_FEATURE_COUNT = 13;

	/**
	 * Among classes 45–49, CONDITIONAL_EVENT, TIMER_EVENT, ASSIGNMENT_AWARE and
	 * QUALIFIED_ASSIGNMENTS number only their own features from 0. SIGNAL_EVENT instead carries
	 * the eight shared IDs and INTERRUPTING before its own two.
	 */
	int CONDITIONAL_EVENT = 45;

	int CONDITIONAL_EVENT__CONDITION = 0;

	int CONDITIONAL_EVENT_FEATURE_COUNT = 1;

	int SIGNAL_EVENT = 46;

	int SIGNAL_EVENT__METADATA = 0;

	int SIGNAL_EVENT__STATUS = 1;

	int SIGNAL_EVENT__NAME = 2;

	int SIGNAL_EVENT__DESCRIPTION = 3;

	int SIGNAL_EVENT__DISABLED = 4;

	int SIGNAL_EVENT__SOURCE_RELATIONSHIPS = 5;

	int SIGNAL_EVENT__TARGET_RELATIONSHIPS = 6;

	int SIGNAL_EVENT__PARENT = 7;

	int SIGNAL_EVENT__INTERRUPTING = 8;

	int SIGNAL_EVENT__FILTER = 9;

	int SIGNAL_EVENT__SIGNAL = 10;

	int SIGNAL_EVENT_FEATURE_COUNT = 11;

	int TIMER_EVENT = 47;

	int TIMER_EVENT__DATE = 0;

	int TIMER_EVENT__DURATION = 1;

	int TIMER_EVENT_FEATURE_COUNT = 2;

	int ASSIGNMENT_AWARE = 48;

	/**
	 * ASSIGNMENTS is 0 here. Classes that share the gateway layout have it at 8, and the event
	 * classes from END_EVENT onward have it at 9.
	 */
	int ASSIGNMENT_AWARE__ASSIGNMENTS = 0;

	int ASSIGNMENT_AWARE_FEATURE_COUNT = 1;

	int QUALIFIED_ASSIGNMENTS = 49;

	/**
	 * QUALIFIER and EXPRESSION are the only two features of QUALIFIED_ASSIGNMENTS, at 0 and 1.
	 */
	int QUALIFIED_ASSIGNMENTS__QUALIFIER = 0;

	int QUALIFIED_ASSIGNMENTS__EXPRESSION = 1;

	int QUALIFIED_ASSIGNMENTS_FEATURE_COUNT = 2;

	/**
	 * Enum classifiers follow the classes at 50–55. They have no feature IDs, because an EEnum
	 * holds literals rather than structural features.
	 */
	int GOAL_RELATIONSHIP_TYPE = 50;

	int LOOP_TYPE = 51;

	int LOOP_TEST_TIME_TYPE = 52;

	int MI_ORDERING_TYPE = 53;

	int PROCESS_TYPE = 54;

	int ASSIGNMENT_QUALIFIER = 55;

	/**
	 * Each classifier accessor returns the EClass for one class ID above. Each accessor named
	 * class_feature returns the metaobject for a feature: an EAttribute for a plain value, or an
	 * EReference for a link to other objects. Call them on eINSTANCE, or read the matching
	 * Literals field.
	 */
	EClass getEvent();

	EAttribute getEvent_Interrupting();

	EClass getGateway();

	EClass getGoal();

	EClass getGoalElement();

	EClass getGoalRelationship();

	EAttribute getGoalRelationship_Type();

	EClass getModelElement();

	/**
	 * The model element's relationship ends and PARENT are returned as EReference objects. Code
	 * that walks between elements and relationships uses these metaobjects in reflective calls.
	 */
	EReference getModelElement_SourceRelationships();

	EReference getModelElement_TargetRelationships();

	EReference getModelElement_Parent();

	EClass getModelRelationship();

	/**
	 * SOURCE and TARGET of a relationship are EReferences, as they are on the element side.
	 */
	EReference getModelRelationship_Source();

	EReference getModelRelationship_Target();

	EClass getPlan();

	EAttribute getPlan_ContextCondition();

	EAttribute getPlan_FailingErrorCodes();

	EClass getPlanElement();

	EClass getPlanRelationship();

	EAttribute getPlanRelationship_Guard();

	EAttribute getPlanRelationship_DefaultFlow();

	EClass getProcessModel();

	EAttribute getProcessModel_FormatVersion();

	EAttribute getProcessModel_ProcessType();

	/**
	 * PROCESS_MODEL's PARAMETERS is an EReference, as are the parameters features of LOOPING_GROUP
	 * and ABSTRACT_TASK further down.
	 */
	EReference getProcessModel_Parameters();

	EAttribute getProcessModel_Executable();

	EAttribute getProcessModel_InstantiateAutomatically();

	EClass getTask();

	EClass getAchieveGoal();

	EAttribute getAchieveGoal_PreCondition();

	EAttribute getAchieveGoal_DeactivateCondition();

	EClass getMaintainGoal();

	EAttribute getMaintainGoal_MaintainCondition();

	EClass getEndEvent();

	EClass getExclusiveGateway();

	EClass getParallelGateway();

	EClass getStartEvent();

	EClass getTaskParameter();

	EAttribute getTaskParameter_Name();

	EAttribute getTaskParameter_ValueExpression();

	EClass getModelContainer();

	EReference getModelContainer_Elements();

	EClass getSubprocess();

	EAttribute getSubprocess_Transaction();

	EClass getActivity();

	EAttribute getActivity_LoopType();

	EAttribute getActivity_ForEach();

	EAttribute getActivity_Iterator();

	/**
	 * INTERMEDIATE_EVENTS is the only EReference among ACTIVITY's own features; the other seven
	 * are EAttributes.
	 */
	EReference getActivity_IntermediateEvents();

	EAttribute getActivity_LoopCondition();

	EAttribute getActivity_LoopMaximum();

	EAttribute getActivity_TestTime();

	EAttribute getActivity_MIOrderingType();

	EClass getTerminateEndEvent();

	EClass getCancelIntermediateEvent();

	EClass getErrorIntermediateEvent();

	EAttribute getErrorIntermediateEvent_ErrorCode();

	EAttribute getErrorIntermediateEvent_ErrorCodeRef();

	EClass getIntermediateEvent();

	/**
	 * PARENT_ACTIVITY is an EReference; it is the one feature INTERMEDIATE_EVENT adds.
	 */
	EReference getIntermediateEvent_ParentActivity();

	EClass getCatchSignalIntermediateEvent();

	EClass getConditionalIntermediateEvent();

	EClass getSignalIntermediateEvent();

	EClass getThrowSignalIntermediateEvent();

	EAttribute getThrowSignalIntermediateEvent_Processes();

	EAttribute getThrowSignalIntermediateEvent_SignalValue();

	EClass getTimerIntermediateEvent();

	EClass getCancelEndEvent();

	EClass getErrorEndEvent();

	EAttribute getErrorEndEvent_ErrorCode();

	EClass getSimpleEndEvent();

	EClass getLoopingGroup();

	EReference getLoopingGroup_Parameters();

	EClass getReusableSubprocess();

	EClass getAbstractTask();

	EAttribute getAbstractTask_Type();

	EReference getAbstractTask_Parameters();

	EClass getConditionalStartEvent();

	EClass getNoneStartEvent();

	EClass getSignalStartEvent();

	EClass getTimerStartEvent();

	EClass getLane();

	EClass getPool();

	EAttribute getPool_Main();

	EAttribute getPool_RefProcess();

	EAttribute getPool_RefDiagramUriFragment();

	EClass getSwimlane();

	/**
	 * PERFORMERS is an EAttribute, so it holds values rather than references to model objects.
	 */
	EAttribute getSwimlane_Performers();

	EClass getGobpmnBody();

	EReference getGobpmnBody_Variables();

	EReference getGobpmnBody_Relationships();

	EClass getConditionalEvent();

	EAttribute getConditionalEvent_Condition();

	EClass getSignalEvent();

	EAttribute getSignalEvent_Filter();

	EAttribute getSignalEvent_Signal();

	EClass getTimerEvent();

	EAttribute getTimerEvent_Date();

	EAttribute getTimerEvent_Duration();

	EClass getAssignmentAware();

	EReference getAssignmentAware_Assignments();

	EClass getQualifiedAssignments();

	EAttribute getQualifiedAssignments_Qualifier();

	EAttribute getQualifiedAssignments_Expression();

	/**
	 * The enum accessors return the EEnum metaobjects for classifier IDs 50–55, in the same order.
	 */
	EEnum getGoalRelationshipType();

	EEnum getLoopType();

	EEnum getLoopTestTimeType();

	EEnum getMIOrderingType();

	EEnum getProcessType();

	EEnum getAssignmentQualifier();

	/**
	 * Returns a GbpmnFactory. It is the one accessor here that returns no metaobject.
	 */
	GbpmnFactory getGbpmnFactory();

	/**
	 * Holds the same metaobjects the accessors return, read once from eINSTANCE when Literals is
	 * first initialized. Reading any field therefore also initializes GbpmnPackage and runs
	 * GbpmnPackageImpl.init() if that has not yet happened. Field names match the int constants
	 * above, but here they hold objects.
	 */
	interface Literals {
		/**
		 * This field holds the EClass, whereas the outer EVENT is the int classifier ID 0. Inside
		 * Literals, the simple name EVENT refers to this field.
		 */
		EClass EVENT = eINSTANCE.getEvent();

		/**
		 * The int EVENT__INTERRUPTING (8) names the feature only within EVENT's layout. This
		 * EAttribute identifies the feature object itself.
		 */
		EAttribute EVENT__INTERRUPTING = eINSTANCE.getEvent_Interrupting();

		EClass GATEWAY = eINSTANCE.getGateway();

		EClass GOAL = eINSTANCE.getGoal();

		EClass GOAL_ELEMENT = eINSTANCE.getGoalElement();

		EClass GOAL_RELATIONSHIP = eINSTANCE.getGoalRelationship();

		EAttribute GOAL_RELATIONSHIP__TYPE = eINSTANCE.getGoalRelationship_Type();

		EClass MODEL_ELEMENT = eINSTANCE.getModelElement();

		/**
		 * These three EReference fields correspond to the int IDs 5–7 of MODEL_ELEMENT, not to the
		 * shifted IDs that PLAN, SUBPROCESS or SWIMLANE use.
		 */
		EReference MODEL_ELEMENT__SOURCE_RELATIONSHIPS = eINSTANCE.getModelElement_SourceRelationships();

		EReference MODEL_ELEMENT__TARGET_RELATIONSHIPS = eINSTANCE.getModelElement_TargetRelationships();

		EReference MODEL_ELEMENT__PARENT = eINSTANCE.getModelElement_Parent();

		EClass MODEL_RELATIONSHIP = eINSTANCE.getModelRelationship();

		EReference MODEL_RELATIONSHIP__SOURCE = eINSTANCE.getModelRelationship_Source();

		EReference MODEL_RELATIONSHIP__TARGET = eINSTANCE.getModelRelationship_Target();

		EClass PLAN = eINSTANCE.getPlan();

		EAttribute PLAN__CONTEXT_CONDITION = eINSTANCE.getPlan_ContextCondition();

		EAttribute PLAN__FAILING_ERROR_CODES = eINSTANCE.getPlan_FailingErrorCodes();

		EClass PLAN_ELEMENT = eINSTANCE.getPlanElement();

		EClass PLAN_RELATIONSHIP = eINSTANCE.getPlanRelationship();

		EAttribute PLAN_RELATIONSHIP__GUARD = eINSTANCE.getPlanRelationship_Guard();

		EAttribute PLAN_RELATIONSHIP__DEFAULT_FLOW = eINSTANCE.getPlanRelationship_DefaultFlow();

		EClass PROCESS_MODEL = eINSTANCE.getProcessModel();

		EAttribute PROCESS_MODEL__FORMAT_VERSION = eINSTANCE.getProcessModel_FormatVersion();

		EAttribute PROCESS_MODEL__PROCESS_TYPE = eINSTANCE.getProcessModel_ProcessType();

		/**
		 * PARAMETERS is typed EReference here, matching the accessor's return type; the other
		 * PROCESS_MODEL fields are EAttributes.
		 */
		EReference PROCESS_MODEL__PARAMETERS = eINSTANCE.getProcessModel_Parameters();

		EAttribute PROCESS_MODEL__EXECUTABLE = eINSTANCE.getProcessModel_Executable();

		EAttribute PROCESS_MODEL__INSTANTIATE_AUTOMATICALLY = eINSTANCE.getProcessModel_InstantiateAutomatically();

		EClass TASK = eINSTANCE.getTask();

		EClass ACHIEVE_GOAL = eINSTANCE.getAchieveGoal();

		EAttribute ACHIEVE_GOAL__PRE_CONDITION = eINSTANCE.getAchieveGoal_PreCondition();

		EAttribute ACHIEVE_GOAL__DEACTIVATE_CONDITION = eINSTANCE.getAchieveGoal_DeactivateCondition();

		EClass MAINTAIN_GOAL = eINSTANCE.getMaintainGoal();

		EAttribute MAINTAIN_GOAL__MAINTAIN_CONDITION = eINSTANCE.getMaintainGoal_MaintainCondition();

		EClass END_EVENT = eINSTANCE.getEndEvent();

		EClass EXCLUSIVE_GATEWAY = eINSTANCE.getExclusiveGateway();

		EClass PARALLEL_GATEWAY = eINSTANCE.getParallelGateway();

		EClass START_EVENT = eINSTANCE.getStartEvent();

		EClass TASK_PARAMETER = eINSTANCE.getTaskParameter();

		EAttribute TASK_PARAMETER__NAME = eINSTANCE.getTaskParameter_Name();

		EAttribute TASK_PARAMETER__VALUE_EXPRESSION = eINSTANCE.getTaskParameter_ValueExpression();

		EClass MODEL_CONTAINER = eINSTANCE.getModelContainer();

		EReference MODEL_CONTAINER__ELEMENTS = eINSTANCE.getModelContainer_Elements();

		EClass SUBPROCESS = eINSTANCE.getSubprocess();

		EAttribute SUBPROCESS__TRANSACTION = eINSTANCE.getSubprocess_Transaction();

		EClass ACTIVITY = eINSTANCE.getActivity();

		EAttribute ACTIVITY__LOOP_TYPE = eINSTANCE.getActivity_LoopType();

		EAttribute ACTIVITY__FOR_EACH = eINSTANCE.getActivity_ForEach();

		EAttribute ACTIVITY__ITERATOR = eINSTANCE.getActivity_Iterator();

		/**
		 * Only INTERMEDIATE_EVENTS among ACTIVITY's fields is an EReference, matching
		 * getActivity_IntermediateEvents.
		 */
		EReference ACTIVITY__INTERMEDIATE_EVENTS = eINSTANCE.getActivity_IntermediateEvents();

		EAttribute ACTIVITY__LOOP_CONDITION = eINSTANCE.getActivity_LoopCondition();

		EAttribute ACTIVITY__LOOP_MAXIMUM = eINSTANCE.getActivity_LoopMaximum();

		EAttribute ACTIVITY__TEST_TIME = eINSTANCE.getActivity_TestTime();

		EAttribute ACTIVITY__MI_ORDERING_TYPE = eINSTANCE.getActivity_MIOrderingType();

		EClass TERMINATE_END_EVENT = eINSTANCE.getTerminateEndEvent();

		EClass CANCEL_INTERMEDIATE_EVENT = eINSTANCE.getCancelIntermediateEvent();

		EClass ERROR_INTERMEDIATE_EVENT = eINSTANCE.getErrorIntermediateEvent();

		EAttribute ERROR_INTERMEDIATE_EVENT__ERROR_CODE = eINSTANCE.getErrorIntermediateEvent_ErrorCode();

		EAttribute ERROR_INTERMEDIATE_EVENT__ERROR_CODE_REF = eINSTANCE.getErrorIntermediateEvent_ErrorCodeRef();

		EClass INTERMEDIATE_EVENT = eINSTANCE.getIntermediateEvent();

		EReference INTERMEDIATE_EVENT__PARENT_ACTIVITY = eINSTANCE.getIntermediateEvent_ParentActivity();

		EClass CATCH_SIGNAL_INTERMEDIATE_EVENT = eINSTANCE.getCatchSignalIntermediateEvent();

		EClass CONDITIONAL_INTERMEDIATE_EVENT = eINSTANCE.getConditionalIntermediateEvent();

		EClass SIGNAL_INTERMEDIATE_EVENT = eINSTANCE.getSignalIntermediateEvent();

		EClass THROW_SIGNAL_INTERMEDIATE_EVENT = eINSTANCE.getThrowSignalIntermediateEvent();

		EAttribute THROW_SIGNAL_INTERMEDIATE_EVENT__PROCESSES = eINSTANCE.getThrowSignalIntermediateEvent_Processes();

		EAttribute THROW_SIGNAL_INTERMEDIATE_EVENT__SIGNAL_VALUE = eINSTANCE.getThrowSignalIntermediateEvent_SignalValue();

		EClass TIMER_INTERMEDIATE_EVENT = eINSTANCE.getTimerIntermediateEvent();

		EClass CANCEL_END_EVENT = eINSTANCE.getCancelEndEvent();

		EClass ERROR_END_EVENT = eINSTANCE.getErrorEndEvent();

		EAttribute ERROR_END_EVENT__ERROR_CODE = eINSTANCE.getErrorEndEvent_ErrorCode();

		EClass SIMPLE_END_EVENT = eINSTANCE.getSimpleEndEvent();

		EClass LOOPING_GROUP = eINSTANCE.getLoopingGroup();

		EReference LOOPING_GROUP__PARAMETERS = eINSTANCE.getLoopingGroup_Parameters();

		EClass REUSABLE_SUBPROCESS = eINSTANCE.getReusableSubprocess();

		EClass ABSTRACT_TASK = eINSTANCE.getAbstractTask();

		EAttribute ABSTRACT_TASK__TYPE = eINSTANCE.getAbstractTask_Type();

		EReference ABSTRACT_TASK__PARAMETERS = eINSTANCE.getAbstractTask_Parameters();

		EClass CONDITIONAL_START_EVENT = eINSTANCE.getConditionalStartEvent();

		EClass NONE_START_EVENT = eINSTANCE.getNoneStartEvent();

		EClass SIGNAL_START_EVENT = eINSTANCE.getSignalStartEvent();

		EClass TIMER_START_EVENT = eINSTANCE.getTimerStartEvent();

		EClass LANE = eINSTANCE.getLane();

		EClass POOL = eINSTANCE.getPool();

		/**
		 * POOL's three own features are all EAttributes, so they are read and set as plain values.
		 */
		EAttribute POOL__MAIN = eINSTANCE.getPool_Main();

		EAttribute POOL__REF_PROCESS = eINSTANCE.getPool_RefProcess();

		EAttribute POOL__REF_DIAGRAM_URI_FRAGMENT = eINSTANCE.getPool_RefDiagramUriFragment();

		EClass SWIMLANE = eINSTANCE.getSwimlane();

		EAttribute SWIMLANE__PERFORMERS = eINSTANCE.getSwimlane_Performers();

		EClass GOBPMN_BODY = eINSTANCE.getGobpmnBody();

		EReference GOBPMN_BODY__VARIABLES = eINSTANCE.getGobpmnBody_Variables();

		EReference GOBPMN_BODY__RELATIONSHIPS = eINSTANCE.getGobpmnBody_Relationships();

		EClass CONDITIONAL_EVENT = eINSTANCE.getConditionalEvent();

		EAttribute CONDITIONAL_EVENT__CONDITION = eINSTANCE.getConditionalEvent_Condition();

		EClass SIGNAL_EVENT = eINSTANCE.getSignalEvent();

		EAttribute SIGNAL_EVENT__FILTER = eINSTANCE.getSignalEvent_Filter();

		EAttribute SIGNAL_EVENT__SIGNAL = eINSTANCE.getSignalEvent_Signal();

		EClass TIMER_EVENT = eINSTANCE.getTimerEvent();

		EAttribute TIMER_EVENT__DATE = eINSTANCE.getTimerEvent_Date();

		EAttribute TIMER_EVENT__DURATION = eINSTANCE.getTimerEvent_Duration();

		EClass ASSIGNMENT_AWARE = eINSTANCE.getAssignmentAware();

		EReference ASSIGNMENT_AWARE__ASSIGNMENTS = eINSTANCE.getAssignmentAware_Assignments();

		EClass QUALIFIED_ASSIGNMENTS = eINSTANCE.getQualifiedAssignments();

		EAttribute QUALIFIED_ASSIGNMENTS__QUALIFIER = eINSTANCE.getQualifiedAssignments_Qualifier();

		EAttribute QUALIFIED_ASSIGNMENTS__EXPRESSION = eINSTANCE.getQualifiedAssignments_Expression();

		/**
		 * The EEnum fields come last and follow classifier IDs 50–55 in the same order, from
		 * GOAL_RELATIONSHIP_TYPE to ASSIGNMENT_QUALIFIER.
		 */
		EEnum GOAL_RELATIONSHIP_TYPE = eINSTANCE.getGoalRelationshipType();

		EEnum LOOP_TYPE = eINSTANCE.getLoopType();

		EEnum LOOP_TEST_TIME_TYPE = eINSTANCE.getLoopTestTimeType();

		EEnum MI_ORDERING_TYPE = eINSTANCE.getMIOrderingType();

		EEnum PROCESS_TYPE = eINSTANCE.getProcessType();

		EEnum ASSIGNMENT_QUALIFIER = eINSTANCE.getAssignmentQualifier();

	}

}

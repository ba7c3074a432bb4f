/*
 * Builds in-memory EMF design-time models and sends them through the generator. The models cover
 * types, functions, constants, variables, processes, task libraries, migration configurations,
 * shared records, localization bundles, org models, measurements and reports. Each test first
 * calls add for every file, which stores the model in the sources list under a module name,
 * version and file name. The private generate then adds a .module description and builds a
 * ModelGenerator over those sources. It initializes an LSPSGenerator, validates if asked, produces
 * the ProcessModel and registers it in ModelCache. Because generate clears sources, each generate
 * call consumes only the files added since the previous one. Where one module refers to another,
 * such as migrations or imports, the referenced module must be generated first.
 */
package com.dratania.lsps.generation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.ProcessInterpreterContext;
import com.dratania.lsps.engine.ProcessingType;
import com.dratania.lsps.engine.SignalStartInterpreter;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Signal;
import com.dratania.lsps.engine.state.xml.StringValue;
import com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest;
import com.dratania.lsps.generation.lang.LanguageGenerationFactoryImpl;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.LocalizationOperation;
import com.dratania.lsps.model.LoopSubprocess;
import com.dratania.lsps.model.MultipleSubprocess;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.migration.MigrationStrategy;
import com.dratania.lsps.model.migration.ProcessElementMigrationConfig;
import com.dratania.lsps.model.migration.VariableMigrationConfig;
import com.dratania.lsps.modeler.gbpmn.LoopTestTimeType;
import com.dratania.lsps.modeler.gbpmn.MIOrderingType;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationFactory;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.migration.MigrationUtils;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.SimpleEndEvent;
import com.dratania.lsps.model.SignalStartEvent;
import com.dratania.lsps.model.SimpleStartEvent;
import com.dratania.lsps.model.Task;
import com.dratania.lsps.model.localization.LocalizationModule;
import com.dratania.lsps.model.sharedrecord.JoinType;
import com.dratania.lsps.model.sharedrecord.NativeQueryOperation;
import com.dratania.lsps.model.sharedrecord.QueryOperation;
import com.dratania.lsps.model.sharedrecord.QuerySpecification;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncFactory;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.func.ModuleFunctions;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.LoopType;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocFactory;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocTranslation;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibFactory;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsFactory;
import com.dratania.lsps.modulemanager.BasicGeneratorOperations;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;
import com.dratania.lsps.modeler.monitoring.reports.Report;
import com.dratania.lsps.modeler.monitoring.reports.Reports;
import com.dratania.lsps.modeler.monitoring.reports.ReportsFactory;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.OrgFactory;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.Role;
import com.dratania.lsps.monitoring.generation.MonitoringGenerationOperations;
import com.dratania.lsps.monitoring.model.Measurements;
import com.dratania.lsps.orgstructure.generation.OrgGenerationOperations;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.orgstructure.model.RoleUnits;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * Modules made of design-time models go through the generator as the module upload runs it, and
 * the executable model is registered in the engine's model cache.
 */
public class ModelGeneratorTest {

	/**
	 * Static, so the ids keep rising across every test in the run and no two generated models
	 * share an id or a "hash" + id string.
	 */
	private static long nextId = 1000;

	/**
	 * Filled by add and emptied by generate, so a test can generate several modules one after
	 * another from separate groups of files.
	 */
	private final List<Source> sources = new ArrayList<Source>();

	@Test
	public void typesFunctionsConstantsAndVariables() throws Exception {
		GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
		GoRecordType person = DatatypesFactory.eINSTANCE.createGoRecordType();
		person.setName("Person");
		GoField name = DatatypesFactory.eINSTANCE.createGoField();
		name.setName("name");
		name.setParameterType("String");
		person.getFields().add(name);
		types.getTypes().add(person);
		// The record Person has a single String field; the test only checks that the type can be
		// found by name.
		add("types.datatypes", types);

		ModuleFunctions functions = FuncFactory.eINSTANCE.createModuleFunctions();
		FunctionDefinition twice = FuncFactory.eINSTANCE.createFunctionDefinition();
		twice.setName("twice");
		twice.setType("Integer");
		twice.getParameters().add(parameter("x", "Integer"));
		twice.setExpression("x * 2");
		functions.getFunctions().add(twice);
		// twice doubles its Integer argument; later assertions call it from an expression and from
		// a variable's initial value.
		add("functions.funcs", functions);

		ModuleConstants constants = FuncFactory.eINSTANCE.createModuleConstants();
		ConstantDefinition answer = FuncFactory.eINSTANCE.createConstantDefinition();
		answer.setName("ANSWER");
		answer.setType("Integer");
		answer.setExpression("6 * 7");
		constants.getConstants().add(answer);
		ConstantDefinition more = FuncFactory.eINSTANCE.createConstantDefinition();
		more.setName("MORE");
		more.setType("Integer");
		// MORE refers to ANSWER, so the generated module must evaluate ANSWER first: 6 * 7 = 42,
		// then 42 + 1 = 43.
		more.setExpression("ANSWER + 1");
		constants.getConstants().add(more);
		add("constants.consts", constants);

		ModuleVariables variables = VarsFactory.eINSTANCE.createModuleVariables();
		ContextVariable counter = VarsFactory.eINSTANCE.createContextVariable();
		counter.setName("counter");
		counter.setVariableType("Integer");
		// This initial value combines a function and a constant: twice(42) = 84.
		counter.setInitialValueExpression("twice(ANSWER)");
		variables.getVariables().add(counter);
		// Built through the helper with no initial value; the expression is set afterwards, giving
		// twice(21) = 42.
		ContextVariable doubled = variable("doubled", "Integer", null);
		doubled.setInitialValueExpression("twice(21)");
		variables.getVariables().add(doubled);
		add("variables.vars", variables);

		// Generated as module "types", version 1.0, with no imports and with validation on.
		ProcessModel model = generate("types");

		assertEquals("1.0", model.getVersion());
		assertNotNull(model.getLangModule().getTypeForName("Person"));
		assertEquals(42, ((Number) model.getLangModule().getConstantValue("ANSWER")).intValue());
		assertEquals(43, ((Number) model.getLangModule().getConstantValue("MORE")).intValue());
		assertEquals(SimpleType.INTEGER, model.getVariables().get("counter").getType());
		// The parser and the interpreter both work against the generated language module, so twice
		// and ANSWER resolve to what was generated.
		Object value = new Interpreter(new MockNamespace(model.getLangModule()))
				.interpret(new Parser(model.getLangModule()).parse("twice(ANSWER)", SimpleType.INTEGER));
		assertEquals(84, ((Number) value).intValue());
		assertEquals(84, ((Number) new Interpreter(new MockNamespace(model.getLangModule()))
				.interpret(model.getVariables().get("counter").getInitialValue())).intValue());
		// the initial value calls the function as compiled at generation
		assertEquals(42, ((Number) new Interpreter(new MockNamespace(model.getLangModule()))
				.interpret(model.getVariables().get("doubled").getInitialValue())).intValue());
	}

	/** A process that a signal starts holds the signal in the variable of its start event, not the initial value. */
	@Test
	public void signalStartedProcessHoldsTheSignal() throws Exception {
		// The process variable sig starts as "none"; the assertion at the end expects the signal's
		// value in its place.
		com.dratania.lsps.modeler.gbpmn.ProcessModel process = process("main");
		process.getVariables().add(variable("sig", "String", "\"none\""));
		com.dratania.lsps.modeler.gbpmn.SignalStartEvent start = GbpmnFactory.eINSTANCE.createSignalStartEvent();
		start.setName("start");
		// "&sig" names the variable sig as the place where the start event stores the signal that
		// starts the process.
		start.setSignal("&sig");
		com.dratania.lsps.modeler.gbpmn.SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
		end.setName("end");
		process.getElements().add(start);
		process.getElements().add(end);
		connect(process, start, end);
		add("main.gobpmn", process);
		ProcessModel model = generate("signals");
		BPMNProcessDescription description = (BPMNProcessDescription) model.getProcessDescriptions().get(0);

		ModelInstance instance = new ModelInstance(1, -1, "signals", "1.0", "hash", null, ModelInstanceType.PROCESS,
				false, null, null, new SimpleIdAllocator());
		instance.addNewModuleInstance(model);
		// The signal carries the value "go", which the assertion below expects to find in sig.
		new Signal(instance.nextId(), instance, new StringValue("go"), "test");
		ModelProviderService models = (ModelProviderService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ModelProviderService.class}, (proxy, method, args) -> method.getName().equals("loadProcessModel") ? model : null);
		// This context stub answers only modelProviderService, returning the model stub above;
		// every other method returns null.
		ProcessInterpreterContext pic = (ProcessInterpreterContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ProcessInterpreterContext.class}, (proxy, method, args) -> method.getName().equals("modelProviderService") ? models : null);
		// Runs the signal start event on the main module instance; the process it starts is then
		// the first process instance of that module.
		new SignalStartInterpreter(instance.getMainModuleInstance(), pic, description,
				(SignalStartEvent) description.getStartElements().get(0)).proceed(ProcessingType.ALL);
		assertEquals(new StringValue("go"), instance.getMainModuleInstance().getProcessInstances().get(0).getContext()
				.getVariableValue("sig"));
	}

	@Test
	public void processWithTaskAndVariables() throws Exception {
		// The task library must be in the same module so the task type "Log" resolves to its class
		// name and its message parameter.
		add("tasks.tasks", logTaskLibrary());
		com.dratania.lsps.modeler.gbpmn.ProcessModel process = process("main");
		ContextVariable text = VarsFactory.eINSTANCE.createContextVariable();
		text.setName("text");
		text.setVariableType("String");
		text.setInitialValueExpression("\"hi\"");
		process.getVariables().add(text);
		NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
		start.setName("start");
		// The message expression uses the process variable text, so after generation it is typed
		// against the task's String parameter.
		com.dratania.lsps.modeler.gbpmn.Task task = logTask("log it", "text + \"!\"");
		com.dratania.lsps.modeler.gbpmn.SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
		end.setName("end");
		process.getElements().add(start);
		process.getElements().add(task);
		process.getElements().add(end);
		connect(process, start, task);
		connect(process, task, end);
		add("main.gobpmn", process);

		ProcessModel model = generate("processes");

		BPMNProcessDescription description = (BPMNProcessDescription) model.getProcessDescriptions().get(0);
		assertEquals("main", description.getName());
		assertEquals(SimpleType.STRING, description.getVariables().get("text").getType());
		SimpleStartEvent startElement = (SimpleStartEvent) description.getStartElements().get(0);
		// The start event's flow leads straight to the task, because the task is the second
		// element connected in the model.
		Task taskElement = (Task) startElement.getFlow().getTarget();
		assertEquals("com.example.LogTask", taskElement.getClassName());
		// The parameters context takes the type of message from the library signature, not from
		// the expression.
		assertEquals(SimpleType.STRING, taskElement.getParametersContext().getVariables().get("message").getType());
		assertTrue(taskElement.getDefaultOutgoingFlow().getTarget() instanceof SimpleEndEvent);
		// the loaded model finds the task by its id, as the engine does when it resumes a token
		assertSame(taskElement, model.getElementWithId(taskElement.getElementId(), taskElement.getElementType()));
	}

	@Test
	public void loopingActivitiesRunTheirBodyInAnIteratorContext() throws Exception {
		add("tasks.tasks", logTaskLibrary());
		com.dratania.lsps.modeler.gbpmn.ProcessModel process = process("main");
		NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
		start.setName("start");
		com.dratania.lsps.modeler.gbpmn.Task repeat = logTask("repeat", "\"run \" + i");
		// A standard loop with iterator i, the condition i < 3 and the test made before each run;
		// the generator turns it into a LoopSubprocess.
		repeat.setLoopType(LoopType.STANDARD_LITERAL);
		repeat.setIterator("i");
		repeat.setLoopCondition("i < 3");
		repeat.setTestTime(LoopTestTimeType.BEFORE);
		com.dratania.lsps.modeler.gbpmn.Task each = logTask("each", "item");
		// A multi-instance task over the list ["a", "b"] run in parallel; the generator turns it
		// into a MultipleSubprocess whose iterator item is typed String.
		each.setLoopType(LoopType.MULTI_INSTANCE_LITERAL);
		each.setIterator("item");
		each.setForEach("[\"a\", \"b\"]");
		each.setMIOrderingType(MIOrderingType.PARALLEL);
		process.getElements().add(start);
		process.getElements().add(repeat);
		process.getElements().add(each);
		connect(process, start, repeat);
		connect(process, repeat, each);
		add("main.gobpmn", process);

		ProcessModel model = generate("looping");

		BPMNProcessDescription description = (BPMNProcessDescription) model.getProcessDescriptions().get(0);
		// The loop takes the task's place in the flow, so the start event's flow targets the
		// LoopSubprocess.
		LoopSubprocess loop = (LoopSubprocess) ((SimpleStartEvent) description.getStartElements().get(0)).getFlow()
				.getTarget();
		assertTrue(loop.isTestBefore());
		// No initial value was set for i, yet the generated iterator variable has one and is typed
		// Integer.
		assertEquals(SimpleType.INTEGER, loop.getIteratorContext().getVariables().get("i").getType());
		assertNotNull(loop.getIteratorContext().getVariables().get("i").getInitialValue());
		// the task runs as the body of the loop; the flow leaves from the loop
		Task body = (Task) ((BPMNProcessDescription) loop.getProcessDescription()).getStartElements().get(0);
		// Inside the loop body the task has no outgoing flow, because the flow to the next element
		// leaves from the loop.
		assertEquals(null, body.getDefaultOutgoingFlow());
		assertSame(body, model.getElementWithId(body.getElementId(), body.getElementType()));
		// The flow repeat -> each now runs from the loop to the multi-instance subprocess.
		MultipleSubprocess multiple = (MultipleSubprocess) loop.getDefaultOutgoingFlow().getTarget();
		assertEquals(MultipleSubprocess.Type.PARALLEL, multiple.getExecutionType());
		assertEquals(SimpleType.STRING, multiple.getIteratorContext().getVariables().get("item").getType());
	}

	/**
	 * A migration between two versions of a module: its configuration (system.muc) pairs their
	 * variables and processes, and its pre-processing module (system._pre) runs a process for the
	 * source model's process.
	 */
	@Test
	public void migration() throws Exception {
		// This generator is kept so the pre-processing module below can be generated with the same
		// instance as the source model.
		LSPSGenerator sourceGenerator = newGenerator();
		ContextVariable oldCounter = variable("counter", "Integer", null);
		add("orders", "1.0", "variables.vars", variables(oldCounter));
		com.dratania.lsps.modeler.gbpmn.ProcessModel oldProcess = startToEnd(process("main"));
		add("orders", "1.0", "main.gobpmn", oldProcess);
		// Source and destination are generated before the configuration is built, because the
		// configuration needs their ids and hashes.
		ProcessModel source = generate(sourceGenerator, "orders", "1.0", Collections.<ProcessModel>emptyList(), true);
		ContextVariable newCounter = variable("counter", "Integer", null);
		add("orders", "2.0", "variables.vars", variables(newCounter));
		com.dratania.lsps.modeler.gbpmn.ProcessModel newProcess = startToEnd(process("main"));
		add("orders", "2.0", "main.gobpmn", newProcess);
		ProcessModel destination = generate(newGenerator(), "orders", "2.0", Collections.<ProcessModel>emptyList(), true);

		MigrationConfig config = MigrationFactory.eINSTANCE.createMigrationConfig();
		config.setSourceModelName("orders");
		// Uses the same "hash" + id form under which generate registered each model in ModelCache.
		config.setSourceModelHashCode("hash" + source.getElementId());
		config.setDestModelName("orders");
		config.setDestModelHashCode("hash" + destination.getElementId());
		// The old and new counter variables are paired, and the value is transformed on the way:
		// an old counter of 5 becomes 6.
		MigrationItem counterItem = item(oldCounter, newCounter);
		counterItem.setTransformation("counter + 1");
		// The path holds the module and file of the variables, and the same path is used for
		// source and destination.
		config.setVariableMigrationSet(set("orders//variables.vars", counterItem));
		MigrationItem processItem = item(oldProcess, newProcess);
		// The process item keeps running instances going rather than restarting them; this is
		// checked as MigrationStrategy.CONTINUE below.
		processItem.setStrategy(MigrationItem.STRATEGY_CONTINUE);
		MigrationProcess prepare = MigrationFactory.eINSTANCE.createMigrationProcess();
		prepare.setName("prepare");
		prepare.setProcessType(ProcessType.BPMN_BASED);
		prepare.setExecutable(true);
		// The pre-process is a start-to-end process; it is generated into the pre-processing
		// module later, not into the migration configuration.
		processItem.setPreProcess(startToEnd(prepare));
		config.setProcessMigrationSet(set("orders//main.gobpmn", processItem));
		MigrationProcessContext preProcessing = MigrationFactory.eINSTANCE.createMigrationProcessContext();
		// The variable note is declared in the pre-processing context and later appears as a
		// module variable of the pre-processing module.
		preProcessing.getVariables().add(variable("note", "String", null));
		config.setPreProcessingContext(preProcessing);

		// The configuration is generated as module "update" without validation, as generate's
		// comment says for migration modules.
		add("update", "1.0", "system.muc", config);
		com.dratania.lsps.model.migration.MigrationConfig migration = generate(newGenerator(), "update", "1.0",
				Collections.<ProcessModel>emptyList(), false).getMigrationConfig();

		// The ids in the generated configuration are the numeric form of the models' element ids.
		assertEquals(Long.parseLong(source.getElementId()), migration.getSourceModelId());
		assertEquals(Long.parseLong(destination.getElementId()), migration.getDestinationModelId());
		// The new variable's element id is the key for its configuration, which leads back to the
		// old variable of the source model.
		VariableMigrationConfig counter = migration.getNewVariableMigrationConfig(
				destination.getVariables().get("counter").getElementId());
		assertSame(source.getVariables().get("counter"), counter.getOldVariable());
		assertEquals("counter + 1", counter.getTransformation());
		ProcessDescription oldDescription = source.getProcessDescriptions().get(0);
		// The old process description's id is the key for its configuration, which points to the
		// new description.
		ProcessElementMigrationConfig main = migration.getOldProcessElementMigrationConfig(oldDescription.getElementId());
		assertSame(destination.getProcessDescriptions().get(0), main.getNewElement());
		assertEquals(MigrationStrategy.CONTINUE, main.getStrategy());

		// The same configuration is added again under system._pre in a new module that imports the
		// source model.
		add("orders_pre", "1.0", "system._pre", config);
		ProcessModel preModule = generate(sourceGenerator, "orders_pre", "1.0", Collections.singletonList(source), false);

		BPMNProcessDescription preProcess =
				(BPMNProcessDescription) preModule.getMigrationProcessDescription(oldDescription.getElementId());
		assertEquals("prepare", preProcess.getName());
		assertTrue(preProcess.getStartElements().get(0) instanceof SimpleStartEvent);
		assertEquals(SimpleType.STRING, preModule.getVariables().get("note").getType());
	}

	/**
	 * Pairs the two elements by the fragments of their EMF URIs, read at the time of the call.
	 */
	public static MigrationItem item(EObject oldElement, EObject newElement) {
		MigrationItem item = MigrationFactory.eINSTANCE.createMigrationItem();
		item.setSourceItemGuid(EcoreUtil.getURI(oldElement).fragment());
		item.setDestItemGuid(EcoreUtil.getURI(newElement).fragment());
		return item;
	}

	/**
	 * Wraps a single item in a resource with equal source and destination paths, inside a module
	 * named from that path by MigrationUtils, inside a new set.
	 */
	public static MigrationSet set(String path, MigrationItem item) {
		MigrationResource resource = MigrationFactory.eINSTANCE.createMigrationResource();
		resource.setSourcePath(path);
		resource.setDestPath(path);
		resource.setItem(item);
		MigrationModule module = MigrationFactory.eINSTANCE.createMigrationModule();
		module.setModuleName(MigrationUtils.getModuleFromPath(path));
		module.getResources().add(resource);
		MigrationSet set = MigrationFactory.eINSTANCE.createMigrationSet();
		set.getModules().add(module);
		return set;
	}

	/**
	 * A null initial value is stored as is; the migration and measurement tests use variables with
	 * no initial expression.
	 */
	public static ContextVariable variable(String name, String type, String initialValue) {
		ContextVariable variable = VarsFactory.eINSTANCE.createContextVariable();
		variable.setName(name);
		variable.setVariableType(type);
		variable.setInitialValueExpression(initialValue);
		return variable;
	}

	public static ModuleVariables variables(ContextVariable variable) {
		ModuleVariables variables = VarsFactory.eINSTANCE.createModuleVariables();
		variables.getVariables().add(variable);
		return variables;
	}

	/**
	 * Generic so the same helper serves plain process models and MigrationProcess; it adds a none
	 * start event and then an end event, joined by one flow.
	 */
	private static <T extends com.dratania.lsps.modeler.gbpmn.ProcessModel> T startToEnd(T process) {
		NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
		start.setName("start");
		com.dratania.lsps.modeler.gbpmn.SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
		end.setName("end");
		process.getElements().add(start);
		process.getElements().add(end);
		connect(process, start, end);
		return process;
	}

	@Test
	public void sharedRecordsMappedPerDataSource() throws Exception {
		GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
		// The JNDI name on the types file becomes the JNDI name of the generated shared-record
		// configuration.
		types.setDbJndiName("jdbc/orders");
		GoRecordType order = DatatypesFactory.eINSTANCE.createGoRecordType();
		order.setName("Order");
		order.setShared(true);
		// The assertion below checks only that the generated table name contains ORDERS.
		order.setTableName("ORDERS");
		GoField id = DatatypesFactory.eINSTANCE.createGoField();
		id.setName("id");
		id.setParameterType("Integer");
		id.setPrimaryKey(true);
		order.getFields().add(id);
		GoField total = DatatypesFactory.eINSTANCE.createGoField();
		total.setName("total");
		total.setParameterType("Decimal");
		// The column name TOTAL_SUM differs from the field name; the native query below uses this
		// column name.
		total.setColumnName("TOTAL_SUM");
		order.getFields().add(total);
		types.getTypes().add(order);
		GoRecordType line = DatatypesFactory.eINSTANCE.createGoRecordType();
		line.setName("OrderLine");
		line.setShared(true);
		GoField lineId = DatatypesFactory.eINSTANCE.createGoField();
		lineId.setName("id");
		lineId.setParameterType("Integer");
		lineId.setPrimaryKey(true);
		line.getFields().add(lineId);
		types.getTypes().add(line);
		// an order has lines; each line refers to its order
		RecAssociation lines = DatatypesFactory.eINSTANCE.createRecAssociation();
		lines.setSource(order);
		lines.setTarget(line);
		// The source end "order" is single and the target end "lines" is a set; the foreign key
		// ORDER_ID sits on the lines end.
		lines.getSourceEndProperties().setName("order");
		lines.getSourceEndProperties().setMultiplicity(AssocEndMultiplicity.SINGLE);
		lines.getTargetEndProperties().setName("lines");
		lines.getTargetEndProperties().setMultiplicity(AssocEndMultiplicity.SET);
		ForeignKey orderKey = DatatypesFactory.eINSTANCE.createForeignKey();
		orderKey.setPkName("ID");
		orderKey.setColumnName("ORDER_ID");
		lines.getTargetEndProperties().getForeignKeys().add(orderKey);
		types.getRelationships().add(lines);
		add("orders.datatypes", types);
		Queries queries = DatatypesFactory.eINSTANCE.createQueries();
		QueryDefinition bigOrders = DatatypesFactory.eINSTANCE.createQueryDefinition();
		bigOrders.setName("bigOrders");
		bigOrders.setReturnType("Order");
		bigOrders.setIterator("o");
		// The condition refers to the query parameter min, typed Decimal like total.
		bigOrders.setCondition("o.total > min");
		bigOrders.getParameters().add(parameter("min", "Decimal"));
		queries.getQueries().add(bigOrders);
		QueryDefinition withLines = DatatypesFactory.eINSTANCE.createQueryDefinition();
		withLines.setName("ordersWithLines");
		withLines.setReturnType("Order");
		withLines.setIterator("o");
		// The condition uses the join iterator l, which runs over the path o.lines.
		withLines.setCondition("l.id > 0");
		QueryJoinIterator lineIterator = DatatypesFactory.eINSTANCE.createQueryJoinIterator();
		lineIterator.setName("l");
		lineIterator.setType("OrderLine");
		lineIterator.setPath("o.lines");
		withLines.getJoinIterators().add(lineIterator);
		com.dratania.lsps.modeler.datatypes.QueryOrderingItem byTotal =
				DatatypesFactory.eINSTANCE.createQueryOrderingItem();
		byTotal.setPath("o.total");
		// Orders are sorted by total, highest first.
		byTotal.setDesc(true);
		withLines.getOrderingItems().add(byTotal);
		queries.getQueries().add(withLines);
		NativeQueryDefinition sum = DatatypesFactory.eINSTANCE.createNativeQueryDefinition();
		sum.setName("sum");
		sum.setReturnType("Decimal");
		sum.setSingleValue(true);
		sum.setDbJndiName("jdbc/orders");
		// The native query text is itself a string expression, which is why it is quoted inside
		// the Java string.
		sum.setQuery("\"select sum(TOTAL_SUM) from ORDERS\"");
		queries.getQueries().add(sum);
		add("orders.queries", queries);

		ProcessModel model = generate("shared");

		SharedRecordConfiguration configuration =
				model.getModule(SharedRecordModule.class).getConfigurations().iterator().next();
		assertEquals("jdbc/orders", configuration.getJndiName());
		SharedRecordType type = configuration.getTypes().getType(
				(RecordType) model.getLangModule().getTypeForName("Order"));
		assertTrue(type.getTableName(), type.getTableName().contains("ORDERS"));
		assertEquals(Collections.singletonList("id"), names(type.getPrimaryKeyFields()));
		FunctionSignature query = model.getLangModule().getLocalSignaturesForName("bigOrders").iterator().next();
		assertTrue(query.getOperation() instanceof QueryOperation);
		QuerySpecification joined = ((QueryOperation) model.getLangModule().getLocalSignaturesForName("ordersWithLines")
				.iterator().next().getOperation()).getQuerySpecification();
		// The dotted paths o.lines and o.total come back split into their names.
		assertEquals(Arrays.asList("o", "lines"), joined.getQueryJoins().get(1).getPath());
		assertEquals(JoinType.INNER_JOIN, joined.getQueryJoins().get(1).getJoinType());
		assertEquals(Arrays.asList("o", "total"), joined.getOrderingItems().get(0).getPath());
		assertTrue(model.getLangModule().getLocalSignaturesForName("sum").iterator().next().getOperation()
				instanceof NativeQueryOperation);
		// the line's table holds the foreign key to the order; the order's set of lines is its inverse
		SharedRecordAssociation orderLines = type.getAssociation("lines");
		SharedRecordAssociation lineOrder = configuration.getTypes().getType(
				(RecordType) model.getLangModule().getTypeForName("OrderLine")).getAssociation("order");
		assertTrue(orderLines.isInverse());
		assertEquals("ORDER_ID", orderLines.getRefColumns().iterator().next().getColumnName());
		// The order side holds the foreign key column as its reference columns and has no target
		// reference columns.
		assertTrue(orderLines.getTargetRefColumns().isEmpty());
		assertTrue(!lineOrder.isInverse());
		assertEquals(1, lineOrder.getTargetRefColumns().size());
		// The two ends are each other's reverse, so both lookups lead to the same pair of
		// associations.
		assertSame(lineOrder.getAssociation(), orderLines.getAssociation().getReverseAssociation());
	}

	/**
	 * Keeps the order of the fields, so the result can be compared with a list.
	 */
	private static List<String> names(List<RecordField> fields) {
		List<String> names = new ArrayList<String>();
		for (RecordField field : fields) {
			names.add(field.getName());
		}
		return names;
	}

	@Test
	public void localization() throws Exception {
		LocBundle bundle = LocFactory.eINSTANCE.createLocBundle();
		// English is the default language, so the default bundle gives "Hello" and the German
		// bundle gives "Hallo".
		bundle.setDefaultLanguage("en");
		LocIdentifier hello = LocFactory.eINSTANCE.createLocIdentifier();
		hello.setName("hello");
		hello.getTranslations().add(translation("en", "Hello"));
		hello.getTranslations().add(translation("de", "Hallo"));
		bundle.getIdentifiers().add(hello);
		add("texts.loc", bundle);

		ProcessModel model = generate("localized");

		LocalizationModule localization = model.getModule(LocalizationModule.class);
		assertEquals("Hallo", localization.getBundle(Locale.GERMAN).getString("hello"));
		assertEquals("Hello", localization.getDefaultBundle().getString("hello"));
		// The identifier hello is generated as a function named $hello.
		FunctionSignature signature = model.getLangModule().getLocalSignaturesForName("$hello").iterator().next();
		assertTrue(signature.getOperation() instanceof LocalizationOperation);
	}

	@Test
	public void operationsRunByPriorityThenInOrderOfAddition() {
		final List<String> order = new ArrayList<String>();
		GenerationOperations operations = new GenerationOperations();
		// Priorities 5, 1, 5, 2 produce first (1), second (2), late (5), later (5). The lower
		// priority runs first, and equal priorities keep the order in which they were added.
		operations.addOperation(5, new Recording("late", order));
		operations.addOperation(1, new Recording("first", order));
		operations.addOperation(5, new Recording("later", order));
		operations.addOperation(2, new Recording("second", order));
		for (AbstractGenerationOperation operation : operations.getOperations()) {
			((Recording) operation).execute();
		}
		assertEquals(Arrays.asList("first", "second", "late", "later"), order);
	}

	/**
	 * Each operation appends its name to the shared list when executed, which records the order in
	 * which they ran.
	 */
	private static final class Recording extends AbstractGenerationOperation {
		private final String name;
		private final List<String> order;

		private Recording(String name, List<String> order) {
			this.name = name;
			this.order = order;
		}

		@Override
		public void execute() {
			order.add(name);
		}
	}

	/**
	 * An organization model reaches its generation: its units become the role units of the module,
	 * named with the module name, the target of a decomposition with its source as parent.
	 */
	@Test
	public void organizationModel() throws Exception {
		// an org model asks its module to import human
		ProcessModel human = generate("human");
		// The module human was generated first, so it can be passed as an import when the org
		// module is generated.
		add("org.orgmodel", organization());
		LSPSGenerator generator = newGenerator();
		// The org operations are added on top of the basic ones that every generator here starts
		// with.
		generator.addOperations(new OrgGenerationOperations().getOperations());

		RoleUnits units = generate(generator, "orgs", "1.0", Collections.singletonList(human), true)
				.getModule(RoleUnits.class);

		// Role units are looked up by the module name, "::" and the unit name.
		RoleUnit clerkUnit = units.getRoleUnit("orgs::Clerk");
		assertTrue(clerkUnit instanceof com.dratania.lsps.orgstructure.model.Role);
		assertEquals(Arrays.asList("city", "desk"), clerkUnit.getParameters());
		assertEquals(Collections.singleton(units.getRoleUnit("orgs::Branch")), clerkUnit.getParents());
	}

	/** The org model of the unit Branch(city), decomposed into the role Clerk(city, desk). */
	public static OrgModel organization() {
		OrgModel org = OrgFactory.eINSTANCE.createOrgModel();
		OrganizationUnit branch = OrgFactory.eINSTANCE.createOrganizationUnit();
		branch.setName("Branch");
		branch.getParameters().add("city");
		Role clerk = OrgFactory.eINSTANCE.createRole();
		clerk.setName("Clerk");
		clerk.getParameters().addAll(Arrays.asList("city", "desk"));
		org.getRoleUnits().add(branch);
		org.getRoleUnits().add(clerk);
		// The decomposition goes from Branch to Clerk, so Branch becomes the parent of Clerk.
		Decomposition decomposition = OrgFactory.eINSTANCE.createDecomposition();
		decomposition.setSource(branch);
		decomposition.setTarget(clerk);
		org.getDecompositions().add(decomposition);
		return org;
	}

	/**
	 * Measurements on the process itself are generated under the process's id, beside those of its
	 * elements.
	 */
	@Test
	public void measurementsOnTheProcess() throws Exception {
		add("variables.vars", variables(variable("started", "Integer", null)));
		com.dratania.lsps.modeler.gbpmn.ProcessModel process = startToEnd(process("main"));
		// The START measurement belongs to the process itself; the second one goes on element 1,
		// the end event, because startToEnd adds the start event first.
		process.getMeasurements().add(measurement(AssignmentQualifier.START, "started := started + 1"));
		((MonitoringAware) process.getElements().get(1)).getMeasurements()
				.add(measurement(AssignmentQualifier.NONE, "started := 0"));
		add("main.gobpmn", process);

		// Only the monitoring generator produces the Measurements module.
		ProcessModel model = generate(monitoringGenerator(), "measured", "1.0", Collections.<ProcessModel>emptyList(),
				true);

		Measurements measurements = model.getModule(Measurements.class);
		List<AssignmentGroup> onProcess =
				measurements.getMeasurements(model.getProcessDescriptions().get(0).getElementId());
		assertEquals(1, onProcess.size());
		assertEquals(com.dratania.lsps.model.AssignmentQualifier.START, onProcess.get(0).getQualifier());
		// Both measurements are counted: the one on the process and the one on the end event.
		assertEquals(2, measurements.getMeasurements().size());
	}

	/**
	 * A report of a module that does not import human is not generated, and the module is.
	 */
	@Test
	public void reportWithoutHumanIsLeftOut() throws Exception {
		Reports reports = ReportsFactory.eINSTANCE.createReports();
		Report report = ReportsFactory.eINSTANCE.createReport();
		report.setName("r");
		report.setTitle("\"R\"");
		report.setDesignFileName("r.jrxml");
		// The report is otherwise complete, so it is left out only because the module does not
		// import human.
		report.setPerformers("{}");
		reports.getReports().add(report);
		add("reports.reports", reports);

		// Validation is off, so generation goes ahead despite the missing human import.
		ProcessModel model = generate(monitoringGenerator(), "bad", "1.0", Collections.<ProcessModel>emptyList(), false);

		assertTrue(model.getModule(com.dratania.lsps.monitoring.model.Reports.class).getReports().isEmpty());
	}

	/**
	 * Two record types that name each other as supertype are reported as a cycle by the validation.
	 */
	@Test
	public void supertypeCycleIsReported() throws Exception {
		GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
		GoRecordType a = DatatypesFactory.eINSTANCE.createGoRecordType();
		a.setName("A");
		// A names B as supertype and B names A, which closes a cycle of two types.
		a.setSupertype("B");
		types.getTypes().add(a);
		GoRecordType b = DatatypesFactory.eINSTANCE.createGoRecordType();
		b.setName("B");
		b.setSupertype("A");
		types.getTypes().add(b);
		add("types.datatypes", types);
		ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
		description.setVersion("1.0");
		// The module description is added by hand because this test only validates and does not go
		// through generate.
		add("m", "1.0", ".module", description);
		Sources moduleSources = new Sources(sources);
		// The ModelGenerator is built here in the same way generate builds it, but the sources are
		// not cleared and nothing is registered in ModelCache.
		ModelGenerator mg = new ModelGenerator("m", "hash", 0L, LanguageGenerationFactoryImpl.instance(),
				Collections.<ProcessModel>emptyList(), moduleSources);
		LSPSGenerator generator = newGenerator();
		generator.init(mg, mg, mg, mg, new ModelProviderImpl(null), moduleSources);

		// Only validation runs; the expected message is searched for in the text of the child
		// diagnostics.
		Diagnostic diagnostic = generator.getValidator().validate("m");

		assertTrue(diagnostic.getChildren().toString(),
				diagnostic.getChildren().toString().contains("A cycle in the inheritance hierarchy detected."));
	}

	/**
	 * Basic operations plus the monitoring operations, which produce Measurements and Reports.
	 */
	private static LSPSGenerator monitoringGenerator() {
		LSPSGenerator generator = newGenerator();
		generator.addOperations(new MonitoringGenerationOperations().getOperations());
		return generator;
	}

	public static QualifiedAssignments measurement(AssignmentQualifier qualifier, String expression) {
		QualifiedAssignments measurement = GbpmnFactory.eINSTANCE.createQualifiedAssignments();
		measurement.setQualifier(qualifier);
		measurement.setExpression(expression);
		return measurement;
	}

	/**
	 * Module version 1.0, no imports and validation on; this is the form most tests use.
	 */
	private ProcessModel generate(String moduleName) throws Exception {
		return generate(newGenerator(), moduleName, "1.0", Collections.<ProcessModel>emptyList(), true);
	}

	/**
	 * Every generator in these tests starts with the basic operations; tests that need more add
	 * them to it afterwards.
	 */
	private static LSPSGenerator newGenerator() {
		LSPSGenerator generator = new LSPSGenerator();
		generator.addOperations(new BasicGeneratorOperations().getOperations());
		return generator;
	}

	/**
	 * Generates the collected sources as one module, as the module upload does (migration modules
	 * are not validated), and registers the model in the model cache under "hash" + its id.
	 */
	private ProcessModel generate(LSPSGenerator generator, String moduleName, String version,
			List<ProcessModel> imports, boolean validate) throws Exception {
		ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
		description.setVersion(version);
		// Each imported model is declared in the description by its name only, while the
		// ProcessModel objects go to the ModelGenerator below.
		description.setMain(true);
		for (ProcessModel imported : imports) {
			ModuleImport moduleImport = ModuleFactory.eINSTANCE.createModuleImport();
			moduleImport.setModuleName(imported.getName());
			description.getModuleImports().add(moduleImport);
		}
		add(moduleName, version, ".module", description);
		Sources moduleSources = new Sources(sources);
		// Clearing here lets a later generate call in the same test start from an empty list.
		sources.clear();
		// A fresh id gives the model id and the hash "hash" + id, which later calls use for the
		// registration and the cache lookup.
		long id = nextId++;
		ModelGenerator mg = new ModelGenerator(moduleName, "hash" + id, id, LanguageGenerationFactoryImpl.instance(),
				imports, moduleSources);
		// The ModelGenerator fills the first four roles of init, next to a ModelProviderImpl built
		// with null.
		generator.init(mg, mg, mg, mg, new ModelProviderImpl(null), moduleSources);
		if (validate) {
			Diagnostic diagnostic = generator.getValidator().validate(moduleName);
			// Warnings are allowed and only an error fails the test; the child diagnostics are
			// shown as the failure message.
			assertTrue(diagnostic.getChildren().toString(), diagnostic.getSeverity() < Diagnostic.ERROR);
		}
		ProcessModel model = generator.generateProcessModel(false);
		ModelCache.INSTANCE.registerModule(id, "hash" + id, model);
		// Checks that the model can be found in the cache by the same id under which it was
		// registered.
		assertSame(model, ModelCache.INSTANCE.getProcessModelIfCached(id));
		return model;
	}

	private void add(String fileName, EObject model) throws Exception {
		// Files added this way belong to module "m", version 1.0.
		add("m", "1.0", fileName, model);
	}

	private void add(String moduleName, String version, String fileName, EObject model) throws Exception {
		// Storing the file in sources is left to the helper shared with the shared-record tests.
		SharedRecordTypeFactoryImplTest.add(sources, moduleName, version, fileName, model);
	}

	private static TaskLibrary logTaskLibrary() {
		TaskLibrary library = TasklibFactory.eINSTANCE.createTaskLibrary();
		TaskType log = TasklibFactory.eINSTANCE.createTaskType();
		log.setName("Log");
		// The task type Log runs the class com.example.LogTask and takes a single String
		// parameter, message.
		log.setClassname("com.example.LogTask");
		log.getSignature().add(parameter("message", "String"));
		library.getTaskTypes().add(log);
		return library;
	}

	/**
	 * Builds a Log task whose message parameter is set to the given expression.
	 */
	private static com.dratania.lsps.modeler.gbpmn.Task logTask(String name, String message) {
		com.dratania.lsps.modeler.gbpmn.Task task = GbpmnFactory.eINSTANCE.createTask();
		task.setName(name);
		task.setType("Log");
		TaskParameter parameter = GbpmnFactory.eINSTANCE.createTaskParameter();
		parameter.setName("message");
		parameter.setValueExpression(message);
		task.getParameters().add(parameter);
		return task;
	}

	public static GoParameter parameter(String name, String type) {
		GoParameter parameter = DatatypesFactory.eINSTANCE.createGoParameter();
		parameter.setName(name);
		parameter.setParameterType(type);
		return parameter;
	}

	private static LocTranslation translation(String language, String text) {
		LocTranslation translation = LocFactory.eINSTANCE.createLocTranslation();
		translation.setLanguage(language);
		translation.setText(text);
		return translation;
	}

	private static com.dratania.lsps.modeler.gbpmn.ProcessModel process(String name) {
		com.dratania.lsps.modeler.gbpmn.ProcessModel process = GbpmnFactory.eINSTANCE.createProcessModel();
		process.setName(name);
		// Processes are BPMN-based and executable.
		process.setProcessType(ProcessType.BPMN_BASED);
		process.setExecutable(true);
		return process;
	}

	public static void connect(com.dratania.lsps.modeler.gbpmn.ProcessModel process, ModelElement source,
			ModelElement target) {
		// The flow is added to the process's relationships, not to either of the two elements.
		PlanRelationship flow = GbpmnFactory.eINSTANCE.createPlanRelationship();
		flow.setSource(source);
		flow.setTarget(target);
		process.getRelationships().add(flow);
	}
}

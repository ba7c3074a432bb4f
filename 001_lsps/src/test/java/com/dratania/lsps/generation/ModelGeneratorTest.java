package com.dratania.lsps.generation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderImpl;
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
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.SimpleEndEvent;
import com.dratania.lsps.model.SimpleStartEvent;
import com.dratania.lsps.model.Task;
import com.dratania.lsps.model.localization.LocalizationModule;
import com.dratania.lsps.model.sharedrecord.QueryOperation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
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
import com.dratania.lsps.modeler.util.ArchiveModule;
import com.dratania.lsps.modeler.util.ModelerXMIResourceImpl;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsFactory;
import com.dratania.lsps.modulemanager.BasicGeneratorOperations;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.Test;

/**
 * Modules made of design-time models go through the generator as the module upload runs it, and
 * the executable model is registered in the engine's model cache.
 */
public class ModelGeneratorTest {

	private static long nextId = 1000;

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
		add("types.datatypes", types);

		ModuleFunctions functions = FuncFactory.eINSTANCE.createModuleFunctions();
		FunctionDefinition twice = FuncFactory.eINSTANCE.createFunctionDefinition();
		twice.setName("twice");
		twice.setType("Integer");
		twice.getParameters().add(parameter("x", "Integer"));
		twice.setExpression("x * 2");
		functions.getFunctions().add(twice);
		add("functions.funcs", functions);

		ModuleConstants constants = FuncFactory.eINSTANCE.createModuleConstants();
		ConstantDefinition answer = FuncFactory.eINSTANCE.createConstantDefinition();
		answer.setName("ANSWER");
		answer.setType("Integer");
		answer.setExpression("6 * 7");
		constants.getConstants().add(answer);
		add("constants.consts", constants);

		ModuleVariables variables = VarsFactory.eINSTANCE.createModuleVariables();
		ContextVariable counter = VarsFactory.eINSTANCE.createContextVariable();
		counter.setName("counter");
		counter.setVariableType("Integer");
		counter.setInitialValueExpression("twice(ANSWER)");
		variables.getVariables().add(counter);
		add("variables.vars", variables);

		ProcessModel model = generate("types");

		assertEquals("1.0", model.getVersion());
		assertNotNull(model.getLangModule().getTypeForName("Person"));
		assertEquals(42, ((Number) model.getLangModule().getConstantValue("ANSWER")).intValue());
		assertEquals(SimpleType.INTEGER, model.getVariables().get("counter").getType());
		Object value = new Interpreter(new MockNamespace(model.getLangModule()))
				.interpret(new Parser(model.getLangModule()).parse("twice(ANSWER)", SimpleType.INTEGER));
		assertEquals(84, ((Number) value).intValue());
	}

	@Test
	public void processWithTaskAndVariables() throws Exception {
		TaskLibrary library = TasklibFactory.eINSTANCE.createTaskLibrary();
		TaskType log = TasklibFactory.eINSTANCE.createTaskType();
		log.setName("Log");
		log.setClassname("com.example.LogTask");
		log.getSignature().add(parameter("message", "String"));
		library.getTaskTypes().add(log);
		add("tasks.tasks", library);

		com.dratania.lsps.modeler.gbpmn.ProcessModel process = process("main");
		ContextVariable text = VarsFactory.eINSTANCE.createContextVariable();
		text.setName("text");
		text.setVariableType("String");
		text.setInitialValueExpression("\"hi\"");
		process.getVariables().add(text);
		NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
		start.setName("start");
		com.dratania.lsps.modeler.gbpmn.Task task = GbpmnFactory.eINSTANCE.createTask();
		task.setName("log it");
		task.setType("Log");
		TaskParameter message = GbpmnFactory.eINSTANCE.createTaskParameter();
		message.setName("message");
		message.setValueExpression("text + \"!\"");
		task.getParameters().add(message);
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
		Task taskElement = (Task) startElement.getFlow().getTarget();
		assertEquals("com.example.LogTask", taskElement.getClassName());
		assertEquals(SimpleType.STRING, taskElement.getParametersContext().getVariables().get("message").getType());
		assertTrue(taskElement.getDefaultOutgoingFlow().getTarget() instanceof SimpleEndEvent);
		// the loaded model finds the task by its id, as the engine does when it resumes a token
		assertSame(taskElement, model.getElementWithId(taskElement.getElementId(), taskElement.getElementType()));
	}

	@Test
	public void loopingTaskRefusesTheModule() throws Exception {
		com.dratania.lsps.modeler.gbpmn.ProcessModel process = process("main");
		NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
		start.setName("start");
		com.dratania.lsps.modeler.gbpmn.Task task = GbpmnFactory.eINSTANCE.createTask();
		task.setName("repeat");
		task.setLoopType(LoopType.STANDARD_LITERAL);
		task.setLoopCondition("false");
		process.getElements().add(start);
		process.getElements().add(task);
		connect(process, start, task);
		add("main.gobpmn", process);
		try {
			generate("looping");
			fail("looping activities cannot be generated yet");
		} catch (GenerationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("repeat"));
		}
	}

	@Test
	public void sharedRecordsMappedPerDataSource() throws Exception {
		GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
		types.setDbJndiName("jdbc/orders");
		GoRecordType order = DatatypesFactory.eINSTANCE.createGoRecordType();
		order.setName("Order");
		order.setShared(true);
		order.setTableName("ORDERS");
		GoField id = DatatypesFactory.eINSTANCE.createGoField();
		id.setName("id");
		id.setParameterType("Integer");
		id.setPrimaryKey(true);
		order.getFields().add(id);
		GoField total = DatatypesFactory.eINSTANCE.createGoField();
		total.setName("total");
		total.setParameterType("Decimal");
		total.setColumnName("TOTAL_SUM");
		order.getFields().add(total);
		types.getTypes().add(order);
		add("orders.datatypes", types);
		Queries queries = DatatypesFactory.eINSTANCE.createQueries();
		QueryDefinition bigOrders = DatatypesFactory.eINSTANCE.createQueryDefinition();
		bigOrders.setName("bigOrders");
		bigOrders.setReturnType("Order");
		bigOrders.setIterator("o");
		bigOrders.setCondition("o.total > min");
		bigOrders.getParameters().add(parameter("min", "Decimal"));
		queries.getQueries().add(bigOrders);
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
	}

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
		FunctionSignature signature = model.getLangModule().getLocalSignaturesForName("$hello").iterator().next();
		assertTrue(signature.getOperation() instanceof LocalizationOperation);
	}

	@Test
	public void operationsRunByPriorityThenInOrderOfAddition() {
		final List<String> order = new ArrayList<String>();
		GenerationOperations operations = new GenerationOperations();
		operations.addOperation(5, new Recording("late", order));
		operations.addOperation(1, new Recording("first", order));
		operations.addOperation(5, new Recording("later", order));
		operations.addOperation(2, new Recording("second", order));
		for (AbstractGenerationOperation operation : operations.getOperations()) {
			((Recording) operation).execute();
		}
		assertEquals(java.util.Arrays.asList("first", "second", "late", "later"), order);
	}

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

	private ProcessModel generate(String moduleName) throws Exception {
		ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
		description.setVersion("1.0");
		description.setMain(true);
		add(".module", description);
		Sources moduleSources = new Sources(sources);
		LSPSGenerator generator = new LSPSGenerator();
		generator.addOperations(new BasicGeneratorOperations().getOperations());
		long id = nextId++;
		ModelGenerator mg = new ModelGenerator(moduleName, "hash" + id, id, LanguageGenerationFactoryImpl.instance(),
				Collections.<ProcessModel>emptyList(), moduleSources);
		generator.init(mg, mg, mg, mg, new ModelProviderImpl(null), moduleSources);
		Diagnostic diagnostic = generator.getValidator().validate(moduleName);
		assertTrue(diagnostic.getChildren().toString(), diagnostic.getSeverity() < Diagnostic.ERROR);
		ProcessModel model = generator.generateProcessModel(false);
		ModelCache.INSTANCE.registerModule(id, "hash" + id, model);
		assertSame(model, ModelCache.INSTANCE.getProcessModelIfCached(id));
		return model;
	}

	private void add(String fileName, EObject model) throws Exception {
		add("m", fileName, model);
	}

	private void add(String moduleName, String fileName, EObject model) throws Exception {
		String uri = ArchiveModule.createUri(moduleName, "1.0", fileName);
		Resource resource = new ModelerXMIResourceImpl(URI.createURI(uri));
		resource.getContents().add(model);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		sources.add(new Source(fileName.substring(fileName.lastIndexOf('.') + 1), uri, out.toByteArray()));
	}

	private static GoParameter parameter(String name, String type) {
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
		process.setProcessType(ProcessType.BPMN_BASED);
		process.setExecutable(true);
		return process;
	}

	private static void connect(com.dratania.lsps.modeler.gbpmn.ProcessModel process, ModelElement source,
			ModelElement target) {
		PlanRelationship flow = GbpmnFactory.eINSTANCE.createPlanRelationship();
		flow.setSource(source);
		flow.setTarget(target);
		process.getRelationships().add(flow);
	}
}

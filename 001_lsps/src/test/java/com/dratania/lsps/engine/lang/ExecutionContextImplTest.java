/*
 * Sets up a module with a Person record type and the variables x and p, a model instance whose
 * main module context holds x = 2 and p declared from the type text alone, and a dynamic-proxy
 * model provider. Each test parses expression text against the module and interprets it in the
 * namespace of an ExecutionContextImpl. The tests check that writes reach the state's Context as
 * state values, that a record made inside an expression is one record of the state, and that
 * levels made with EvaluationLevelConverter keep their changes apart until EvaluationLevelMerger
 * merges them.
 */
package com.dratania.lsps.engine.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.DecimalValue;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessModel;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

/**
 * Expressions evaluated in the execution context of a model instance read and write the variables
 * of its state.
 */
public class ExecutionContextImplTest {

    private BasicModule module;

    private ModelInstance modelInstance;

    private Context context;

    private ModelProviderClientService modelProviderService;

    @Before
    public void setUp() {
        module = new BasicModule("main", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        final RecordType person = new RecordType("main", "Person");
        person.setFields(Arrays.asList(new RecordField("age", SimpleType.INTEGER, null, null, null, false, false)));
        module.registerRecordType(person);
        module.addVariable("x", SimpleType.INTEGER);
        module.addVariable("p", person);
        final ProcessModel model = new ProcessModel("main", "1.0", Collections.<ProcessDescription>emptyList(),
                Collections.emptyList(), Collections.<com.dratania.lsps.model.Variable>emptyList(), null,
                Collections.<ProcessModel>emptyList(), module, null, null, "main-id", null, null, null);
        // the model provider of the test knows the one model and resolves types in its module
        modelProviderService = (ModelProviderClientService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ModelProviderClientService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadProcessModel")) {
                        return model;
                    }
                    // resolveType parses the type text in its second argument with this module's
                    // parser, so type strings stored in the state, such as the Person string given
                    // for p, turn back into the registered RecordType.
                    if (method.getName().equals("resolveType")) {
                        return new Parser(module).parseType((String) args[1]);
                    }
                    return null;
                });
        modelInstance = new ModelInstance(1, 3, "main", "1.0", "hash", null, ModelInstanceType.PROCESS, false, null,
                null, new SimpleIdAllocator());
        modelInstance.addNewModuleInstance(model);
        context = modelInstance.getMainModuleInstance().getContext();
        // x starts at 2, the value the level test expects the base to show again after a level is
        // dropped without a merge.
        context.addNewVariable("x", "Integer", new DecimalValue(Decimal.valueOf(2)), false);
        context.addNewVariable("p", person.toString());
    }

    /**
     * Parses the source with Object as the expected type and interprets it in the given context's
     * namespace, so the same text can run against the base state or a level context; the result is
     * the block's last value, e.g. 5 for "x := x + 3; x".
     */
    private Object eval(final ExecutionContext executionContext, final String source) throws Exception {
        final Expression expression = new Parser(module).parse(source, SimpleType.OBJECT);
        return new Interpreter(executionContext.getNamespace(), new ExpressionOrigin("test", null)).interpret(expression);
    }

    @Test
    public void expressionReadsAndWritesVariableOfState() throws Exception {
        final ExecutionContext executionContext = new ExecutionContextImpl(context, modelProviderService);

        // From x = 2 the block assigns 2 + 3 = 5 and then yields x, giving the language Decimal 5.
        assertEquals(Decimal.valueOf(5), eval(executionContext, "x := x + 3; x"));

        // The state holds a DecimalValue, and a new ExecutionContextImpl on the same context reads
        // it back as Decimal 5, so the write was not kept in the first execution context alone.
        assertEquals(new DecimalValue(Decimal.valueOf(5)), context.getVariableValue("x"));
        assertEquals(Decimal.valueOf(5), new ExecutionContextImpl(context, modelProviderService).getVariableValue("x"));
    }

    @Test
    public void recordCreatedInBlockIsOneRecordOfState() throws Exception {
        final ExecutionContext executionContext = new ExecutionContextImpl(context, modelProviderService);

        // The record made for the local q is assigned to p and then changed through q, so p shows
        // age 31 only if both names refer to one record of the state rather than to a copy.
        eval(executionContext, "def Person q := new Person(age -> 30); p := q; q.age := 31");

        final RecordValue record = (RecordValue) context.getVariableValue("p");
        assertEquals(new DecimalValue(Decimal.valueOf(31)), record.getProperty("age"));
        assertSame(executionContext.getVariableValue("p"), executionContext.getVariableValue("p"));
        assertEquals(Decimal.valueOf(31), eval(executionContext, "p.age"));
    }

    @Test
    public void changesOfLevelAreDroppedUnlessMerged() throws Exception {
        // nextSublevel gives a new level name above the base level, and the converter builds on it
        // an execution context whose writes stay in that level.
        final String level = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(), modelInstance);
        final ExecutionContext base = new ExecutionContextImpl(context, modelProviderService);
        final EvaluationLevelConverter converter = new EvaluationLevelConverter(modelInstance, modelProviderService);

        eval(converter.executionContextInLevel(level, base), "x := 10");
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);
        // The level's x := 10 was cleaned without a merge, so the base still reads 2.
        assertEquals(Decimal.valueOf(2), base.getVariableValue("x"));

        eval(converter.executionContextInLevel(level, base), "x := 20; p := new Person(age -> 1)");
        // This time the level is merged before it is cleaned, so both x = 20 and the new record
        // assigned to p reach the base context.
        new EvaluationLevelMerger(modelInstance, modelProviderService).mergeLevel(level);
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);
        assertEquals(Decimal.valueOf(20), base.getVariableValue("x"));
        assertTrue(context.getVariableValue("p") instanceof RecordValue);
    }

    @Test
    public void sublevelMergedToBaseStaysWhenTheLevelBelowItIsDropped() throws Exception {
        final String level = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(), modelInstance);
        final String sublevel = EvaluationLevelUtils.nextSublevel(level, modelInstance);
        final ExecutionContext base = new ExecutionContextImpl(context, modelProviderService);
        final EvaluationLevelConverter converter = new EvaluationLevelConverter(modelInstance, modelProviderService);

        final ExecutionContext inLevel = converter.executionContextInLevel(level, base);
        eval(converter.executionContextInLevel(sublevel, inLevel), "x := 30");
        // The sublevel is built on the level's context, and mergeSubsetToBaseLevel carries its x =
        // 30 past that level into the base, so cleaning both levels afterwards still leaves 30.
        new EvaluationLevelMerger(modelInstance, modelProviderService).mergeSubsetToBaseLevel(sublevel);
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, sublevel);
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);
        assertEquals(Decimal.valueOf(30), base.getVariableValue("x"));
    }
}

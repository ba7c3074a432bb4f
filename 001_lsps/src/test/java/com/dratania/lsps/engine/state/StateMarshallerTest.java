/*
 * Builds model instances in memory, writes them with StateMarshaller.marshall and reads them back
 * with unmarshall, checking what survives. One test fills a process with a token, a task and
 * variables of each value kind, including a record that refers to itself and values shared by
 * several variables, and runs it through every StateType; ids, parent links and shared object
 * identities must come back intact. Another checks that with collection on, unreferenced records
 * and contexts are dropped. A third traces how ids move into a new block.
 */
package com.dratania.lsps.engine.state;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.state.xml.BinaryValue;
import com.dratania.lsps.engine.state.xml.BooleanValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.DateValue;
import com.dratania.lsps.engine.state.xml.DecimalValue;
import com.dratania.lsps.engine.state.xml.EnumerationValue;
import com.dratania.lsps.engine.state.xml.ExpressionValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ListValue;
import com.dratania.lsps.engine.state.xml.MapValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.NullValue;
import com.dratania.lsps.engine.state.xml.ObjectValue;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.PropertyValue;
import com.dratania.lsps.engine.state.xml.ReadOnlyRecordValue;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.SetValue;
import com.dratania.lsps.engine.state.xml.Signal;
import com.dratania.lsps.engine.state.xml.StringValue;
import com.dratania.lsps.engine.state.xml.Task;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.engine.state.xml.TypeValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class StateMarshallerTest {

    /**
     * The id 7 and the one property are both checked after reading; the empty process model only
     * gives the instance a main module instance whose context can hold variables.
     */
    private static ModelInstance newModelInstance() {
        final ModelInstance mi = new ModelInstance(7, 3, "main", "1.0", "hash", null, ModelInstanceType.PROCESS,
                true, null, Collections.singletonMap("key", "value"), new SimpleIdAllocator());
        final ProcessModel model = new ProcessModel("main", "1.0", Collections.<ProcessDescription>emptyList(),
                Collections.emptyList(), Collections.<com.dratania.lsps.model.Variable>emptyList(), null,
                Collections.<ProcessModel>emptyList(), new BasicModule("main"), null, null, "main-id", null, null,
                null);
        mi.addNewModuleInstance(model);
        return mi;
    }

    /**
     * The flag passed to MarshallerConfig turns collection on or off, and the same marshaller
     * reads back what it wrote, so a test sees only what survives both steps.
     */
    private static ModelInstance roundTrip(final ModelInstance mi, final StateType type, final boolean collect)
            throws Exception {
        final StateMarshaller marshaller = new StateMarshaller(type);
        return marshaller.unmarshall(marshaller.marshall(mi, new MarshallerConfig(collect)));
    }

    @Test
    public void modelInstanceWithValuesOfEachKindIsReadBack() throws Exception {
        final ModelInstance mi = newModelInstance();
        final ModuleInstance module = mi.getMainModuleInstance();
        final Context moduleContext = module.getContext();
        // processContext is a child of the module context and taskContext a child of
        // processContext; the read instance must rebuild this chain, which is why a module
        // variable is later read through the process context.
        final Context processContext = moduleContext.addNewChildContext("process");
        final ProcessInstance pi = module.addNewProcessInstance(processContext);
        pi.setState(ProcessInstanceState.RUNNING);
        final Token token = pi.addNewToken("start");
        token.move("task1", "flow1");
        token.start();
        final Context taskContext = processContext.addNewChildContext("task");
        token.setTask(new Task(token, new Date(5000), taskContext));

        final Map<String, Value> fields = new HashMap<>();
        fields.put("name", new StringValue("Anna"));
        // Only name is set; self is pointed at the record itself to make a cycle, and unset is
        // never set, so reading it back must give a NullValue.
        final RecordValue record = new RecordValue(mi, "main::Person", fields);
        record.setProperty("self", record);
        // The list holds one record twice and the map's only item is this list, so identities
        // inside and across values must come back as the same objects, not copies.
        final ListValue list = new ListValue(mi, "List<main::Person>", Arrays.<Value>asList(record, record));
        // Two equal Decimal 1 values go in, and the read set has a single member.
        final SetValue set = new SetValue(mi, "Set<Integer>",
                Arrays.<Value>asList(new DecimalValue(Decimal.valueOf(1)), new DecimalValue(Decimal.valueOf(1))));
        final MapValue map = new MapValue(mi, "Map<String, List<main::Person>>",
                Arrays.<Value>asList(new StringValue("k")), Arrays.<Value>asList(list));
        // The closure stores the id of processContext, and the read closure must point at the
        // rebuilt process context.
        final ExpressionValue closure = new ExpressionValue(mi.nextId(), mi, "{:Integer}", processContext.getId(),
                "{ x -> x + 1 }", null, ExpressionValue.Type.CLOSURE);
        final ExternalValue external = mi.findCreateExternalValue("main::Shared", "42", pi.getId());

        moduleContext.addNewVariable("s", "String", new StringValue("text"), false);
        moduleContext.addNewVariable("d", "Decimal", new DecimalValue(new Decimal("2.50")), false);
        moduleContext.addNewVariable("b", "Boolean", BooleanValue.value(true), false);
        moduleContext.addNewVariable("date", "Date", new DateValue(new Date(1234)), false);
        moduleContext.addNewVariable("n", "Object", NullValue.NULL, false);
        processContext.addNewVariable("list", "List<main::Person>", list, false);
        processContext.addNewVariable("set", "Set<Integer>", set, false);
        // map is the one variable added with true as the last argument, and its read variable
        // instance reports isInternal.
        processContext.addNewVariable("map", "Map<String, List<main::Person>>", map, true);
        processContext.addNewVariable("closure", "{:Integer}", closure, false);
        processContext.addNewVariable("ext", "main::Shared", external, false);
        processContext.addNewVariable("type", "Type", new TypeValue(mi, "main::Person"), false);
        processContext.addNewVariable("enum", "main::Color", new EnumerationValue(mi, "main", "Color", "RED"), false);
        processContext.addNewVariable("bin", "Binary", new BinaryValue(mi, "0", new byte[] {1, 2, 3}), false);
        processContext.addNewVariable("prop", "Property", new PropertyValue("main::Person", "name"), false);
        processContext.addNewVariable("obj", "Object", new ObjectValue(mi, record), false);
        processContext.addNewVariable("java", "Object", new ObjectValue(mi, Integer.valueOf(9)), false);
        processContext.addNewVariable("ro", "main::Person", new ReadOnlyRecordValue(record), false);
        taskContext.addNewVariable("t", "String", new StringValue("in task"), false);
        mi.addSignal(new StringValue("signal"), "test");

        // Each StateType is checked with collection on, against the same expected state.
        for (final StateType type : StateType.values()) {
            final ModelInstance read = roundTrip(mi, type, true);

            assertEquals(7L, (long) read.getId());
            assertEquals("value", read.getProperties().get("key"));
            // The current id must match, so ids handed out after reading go on from where the
            // written instance stopped.
            assertEquals(mi.getCurrentId(), read.getCurrentId());
            final ModuleInstance readModule = read.getMainModuleInstance();
            final Context readModuleContext = readModule.getContext();
            assertEquals("text", ((StringValue) readModuleContext.getVariableValue("s")).getValue());
            assertEquals(new Decimal("2.50"), ((DecimalValue) readModuleContext.getVariableValue("d")).getValue());
            assertTrue(((BooleanValue) readModuleContext.getVariableValue("b")).getValue());
            assertEquals(new Date(1234), ((DateValue) readModuleContext.getVariableValue("date")).getValue());
            assertTrue(readModuleContext.getVariableValue("n") instanceof NullValue);

            final ProcessInstance readPi = readModule.getProcessInstances().get(0);
            assertEquals(ProcessInstanceState.RUNNING, readPi.getState());
            assertSame(readModule, readPi.getModuleInstance());
            final Context readProcessContext = readPi.getContext();
            assertSame(readModuleContext, readProcessContext.getParentContext());
            // a variable of the module is seen from the process context
            assertEquals("text", ((StringValue) readProcessContext.getVariableValue("s")).getValue());

            final Token readToken = readPi.getTokens().get(0);
            assertEquals("task1", readToken.getElementId());
            assertEquals("flow1", readToken.getFlowId());
            assertTrue(readToken.isStarted());
            assertSame(readPi, readToken.getProcessInstance());
            assertEquals("in task",
                    ((StringValue) readToken.getTask().getContext().getVariableValue("t")).getValue());
            assertEquals(new Date(5000), readToken.getTask().getEscalationTimeout());
            assertTrue(read.getTasks().contains(readToken.getTask()));

            final ListValue readList = (ListValue) readProcessContext.getVariableValue("list");
            final RecordValue readRecord = (RecordValue) readList.values().get(0);
            assertSame(readRecord, readList.values().get(1));
            assertSame(readRecord, readRecord.getProperty("self"));
            assertEquals("Anna", ((StringValue) readRecord.getProperty("name")).getValue());
            assertTrue(readRecord.getProperty("unset") instanceof NullValue);
            assertEquals(record.getId(), readRecord.getId());
            assertEquals(1, ((SetValue) readProcessContext.getVariableValue("set")).values().size());
            final MapValue readMap = (MapValue) readProcessContext.getVariableValue("map");
            assertEquals("k", ((StringValue) readMap.getIndexList().get(0)).getValue());
            assertSame(readList, readMap.getItemList().get(0));
            assertTrue(readProcessContext.getVariableInstance("map").isInternal());
            final ExpressionValue readClosure = (ExpressionValue) readProcessContext.getVariableValue("closure");
            assertEquals("{ x -> x + 1 }", readClosure.getExpression());
            assertEquals(ExpressionValue.Type.CLOSURE, readClosure.getExpressionType());
            assertSame(readProcessContext, readClosure.getContext());
            final ExternalValue readExternal = (ExternalValue) readProcessContext.getVariableValue("ext");
            assertEquals("42", readExternal.getObjectIdentification());
            assertSame(readPi, readExternal.getProcessInstance());
            // Asking the read instance again with the same type, key and process instance id must
            // return the value already read, not a new one.
            assertSame(readExternal, read.findCreateExternalValue("main::Shared", "42", readPi.getId()));
            assertEquals("main::Person", ((TypeValue) readProcessContext.getVariableValue("type")).getValue());
            assertEquals("RED", ((EnumerationValue) readProcessContext.getVariableValue("enum")).getConstant());
            assertArrayEquals(new byte[] {1, 2, 3}, ((BinaryValue) readProcessContext.getVariableValue("bin")).getValue());
            assertEquals("name", ((PropertyValue) readProcessContext.getVariableValue("prop")).getProperty());
            assertSame(readRecord, ((ObjectValue) readProcessContext.getVariableValue("obj")).getValue());
            assertEquals(9, ((ObjectValue) readProcessContext.getVariableValue("java")).getValue());
            assertSame(readRecord, ((ReadOnlyRecordValue) readProcessContext.getVariableValue("ro")).getRecord());

            final Signal readSignal = read.getSignals().get(0);
            assertEquals("signal", ((StringValue) readSignal.getValue()).getValue());
            assertEquals("test", readSignal.getSourceDescription());
        }
    }

    @Test
    public void garbageCollectionDropsOnlyUnreferencedData() throws Exception {
        final ModelInstance mi = newModelInstance();
        final Context moduleContext = mi.getMainModuleInstance().getContext();
        // kept is held by the variable p, while no variable holds dropped and no variable is put
        // in the orphan context.
        final RecordValue kept = new RecordValue(mi, "main::Person", Collections.<String, Value>emptyMap());
        final RecordValue dropped = new RecordValue(mi, "main::Person", Collections.<String, Value>emptyMap());
        moduleContext.addNewVariable("p", "main::Person", kept, false);
        final Context orphan = moduleContext.addNewChildContext("orphan");

        final ModelInstance withoutCollection = roundTrip(mi, StateType.PLAIN, false);
        // Without collection both records and the orphan context survive, so there are 2 values.
        assertEquals(2, withoutCollection.getValues().size());
        assertNotNull(withoutCollection.getContext(orphan.getId()));

        final ModelInstance collected = roundTrip(mi, StateType.PLAIN, true);
        assertEquals(1, collected.getValues().size());
        assertEquals(kept.getId(), collected.getValues().get(0).getId());
        assertNull(collected.getContext(orphan.getId()));
        // Marshalling with collection on also took dropped out of the original mi, not only out of
        // the read copy.
        assertFalse(mi.getValues().contains(dropped));
    }

    @Test
    public void idsContinueInANewBlockAfterTheFirstIsUsed() {
        final ModelInstance mi = newModelInstance();
        final long size = mi.getIdAllocator().getAllocationSize();
        long last = 0;
        // The loop takes ids until the current id reaches the allocation size; e.g. with a size of
        // 100 it ends with last = 100, the next id is 101, and the highest allocated id becomes
        // 200 as a second block of 100 is reserved.
        while (mi.getCurrentId() < size) {
            last = mi.nextId();
        }
        assertEquals(size, last);
        assertEquals(size + 1, mi.nextId());
        assertEquals(2 * size, mi.getMaxAllocatedId());
    }
}

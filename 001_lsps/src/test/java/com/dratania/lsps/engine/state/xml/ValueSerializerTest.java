package com.dratania.lsps.engine.state.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.lang.Decimal;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * A value kept outside the state, as a shared record keeps a field of a non-shared type, is read
 * back into another model instance with the values it refers to.
 */
public class ValueSerializerTest {

    /**
     * Each instance gets its own SimpleIdAllocator, so the ids of the two instances are allocated
     * independently of each other.
     */
    private static ModelInstance newModelInstance(final long id) {
        return new ModelInstance(id, 3, "main", "1.0", "hash", null, ModelInstanceType.PROCESS, false, null, null,
                new SimpleIdAllocator());
    }

    @Test
    public void valueIsReadIntoAnotherModelInstanceWithNewIds() {
        final ModelInstance source = newModelInstance(1);
        final RecordValue record = new RecordValue(source, "main::Person",
                Collections.<String, Value>singletonMap("name", new StringValue("Anna")));
        // The record refers to itself, so the read has to rebuild the cycle rather than copy the
        // record again.
        record.setProperty("self", record);
        // The same record appears twice, so both entries must come back as one object.
        final ListValue list = new ListValue(source, "List<main::Person>", Arrays.<Value>asList(record, record));

        final byte[] bytes = ValueSerializer.serializeValue(list);

        final ModelInstance target = newModelInstance(2);
        // The target already holds a value before the read, so the read values must take ids apart
        // from it.
        new RecordValue(target, "main::Person", Collections.<String, Value>emptyMap());
        final ListValue read = (ListValue) new ValueSerializer(target).deserializeValue(bytes, true);
        final RecordValue readRecord = (RecordValue) read.values().get(0);
        assertSame(readRecord, read.values().get(1));
        assertSame(readRecord, readRecord.getProperty("self"));
        assertEquals("Anna", ((StringValue) readRecord.getProperty("name")).getValue());
        // the values belong to the target and do not take the ids of its own values
        assertSame(target, readRecord.getModelInstance());
        assertSame(readRecord, target.getComplexValue(EvaluationLevelUtils.baseLevel(), readRecord.getId()));
        assertSame(read, target.getComplexValue(EvaluationLevelUtils.baseLevel(), read.getId()));
        // Three values: the record made before the read, the read record and the read list.
        assertEquals(3, target.getValues().size());
        assertNotEquals(read.getId(), readRecord.getId());
    }

    @Test
    public void objectIsReadBackOnlyAsObject() {
        final byte[] object = ValueSerializer.serializeValue(Decimal.valueOf(7));
        final ValueSerializer serializer = new ValueSerializer(newModelInstance(1));
        assertEquals(Decimal.valueOf(7), serializer.deserializeValue(object, false));

        // a stored value of the state is no serialized object: the converter then reads it as a value
        final byte[] value = ValueSerializer.serializeValue(new StringValue("text"));
        // With false, a serialized state value is refused; the same bytes then read with true.
        try {
            serializer.deserializeValue(value, false);
            fail();
        } catch (final LspsRuntimeException e) {
            assertTrue(serializer.deserializeValue(value, true) instanceof StringValue);
        }
    }
}

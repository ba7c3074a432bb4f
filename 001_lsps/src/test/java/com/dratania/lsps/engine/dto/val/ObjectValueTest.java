/*
 * Builds small record graphs with MockRecordHolder over two record types, Person built with the
 * shared flag set and Task without it, and checks what ObjectValue.toObject returns. A record that
 * points to itself is copied as a copy that points to itself. A Person nested in the graph becomes
 * an unresolved ExternalRecordValue with no field values. A Person that is itself the value comes
 * out resolved with its fields. The text form of two records that refer to each other must also
 * end instead of recursing.
 */
package com.dratania.lsps.engine.dto.val;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.exec.MockRecordHolder;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Arrays;

import org.junit.Test;

/**
 * An object value copies a value graph so that it can leave the engine.
 */
public class ObjectValueTest {

    private final RecordType person = recordType("Person", true);

    private final RecordType task = recordType("Task", false);

    {
        person.setFields(Arrays.asList(field("name", SimpleType.STRING)));
        // Task's next field has Task as its type, so its fields can only be set once the type
        // object exists, which is why they are set here and not in the constructor call.
        task.setFields(Arrays.asList(field("next", task), field("owner", person)));
    }

    @Test
    public void recordGraphIsCopiedWithCyclesAndUnresolvedSharedRecords() {
        final MockRecordHolder owner = new MockRecordHolder(person, "name", "Ann");
        final MockRecordHolder record = new MockRecordHolder(task, "owner", owner);
        record.setProperty("next", record);

        final RecordValue copy = (RecordValue) new ObjectValue(record).toObject();

        assertSame(copy, copy.getProperty("next"));
        final ExternalRecordValue ownerCopy = (ExternalRecordValue) copy.getProperty("owner");
        assertFalse(ownerCopy.isResolved());
        assertNull(ownerCopy.getProperty("name"));
    }

    @Test
    public void copyOfRecordsReferringToEachOtherConvertsToText() {
        final MockRecordHolder record = new MockRecordHolder(task, "next", null);
        record.setProperty("next", new MockRecordHolder(task, "next", record));

        final RecordValue copy = (RecordValue) new ObjectValue(record).toObject();

        // The inner record's next points back to the outer record, which is already being printed,
        // so it is written as the type and the copy's id in square brackets instead of being
        // expanded again; owner is never set on either record and prints as null.
        assertEquals(task + "{next=" + task + "{next=" + task + "[" + copy.getId() + "], owner=null}, owner=null}",
                copy.toString());
    }

    @Test
    public void sharedRecordIsResolvedWhenItIsTheValue() {
        final ExternalRecordValue copy =
                (ExternalRecordValue) new ObjectValue(new MockRecordHolder(person, "name", "Ann")).toObject();

        assertTrue(copy.isResolved());
        assertEquals("Ann", copy.getProperty("name"));
    }

    private static RecordType recordType(final String name, final boolean shared) {
        return new RecordType("test", name, null, null, null, null, null, null, shared, false, false, false, false, false);
    }

    private static RecordField field(final String name, final com.dratania.lsps.lang.type.Type type) {
        return new RecordField(name, type, null, null, null, false, false);
    }
}

/*
 * Checks that a handle turned into its id string by getId comes back through fromString as an
 * equal handle with the same fields, for a value-holder handle and for an external-value handle,
 * and that plain text such as "42" is rejected with IllegalArgumentException.
 */
package com.dratania.lsps.engine.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * A handle leaves the engine as its id and must read back to the same value reference.
 */
public class HandleTest {

    @Test
    public void valueHandleReadsBackFromItsId() {
        // The type text holds angle brackets, a comma and a pipe, and the key in the next test
        // holds a pipe and a percent sign, so these round trips pass only if the id encoding keeps
        // such characters intact.
        final Handle handle = Handle.forValueHolder("Map<String, app::Record|x>", 42, "level 1", 7);

        final Handle read = Handle.fromString(handle.getId());

        assertEquals(handle, read);
        assertEquals("Map<String, app::Record|x>", read.getType());
        assertEquals(Long.valueOf(42), read.getModelInstanceId());
        assertEquals("level 1", read.getEvaluationLevel());
        assertEquals(7, read.getBaseLevelValueid());
        assertNull(read.getPrimaryKeyString());
    }

    @Test
    public void sharedRecordHandleReadsBackFromItsId() {
        final Handle handle = Handle.forExternalValue("app::Person", "a|b%c", null);

        final Handle read = Handle.fromString(handle.getId());

        assertEquals(handle, read);
        assertEquals("a|b%c", read.getPrimaryKeyString());
        assertNull(read.getModelInstanceId());
        assertNull(read.getProcessInstanceId());
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherTextIsNoHandle() {
        Handle.fromString("42");
    }
}

/*
 * Checks that values survive a round trip through Serialization and that deserialize refuses a
 * class the program does not write, along with checks of Base64, StringProperties and
 * ErrorException contexts.
 */
package com.dratania.lsps.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import com.dratania.lsps.common.util.SerializableByteArrayOutputStream;

public class SerializationTest {

    @Test
    public void valueSurvivesRoundTrip() {
        HashMap<String, Object> value = new HashMap<>();
        value.put("list", new java.util.ArrayList<>(Arrays.asList(1L, "two")));
        // The array holds a primitive class next to an ordinary one, so the round trip covers
        // resolving int as well as String.
        value.put("classes", new Class<?>[] { int.class, String.class });
        @SuppressWarnings("unchecked")
        HashMap<String, Object> copy = (HashMap<String, Object>) Serialization.deserialize(Serialization.serialize(value));
        assertEquals(value.get("list"), copy.get("list"));
        assertArrayEquals((Object[]) value.get("classes"), (Object[]) copy.get("classes"));
    }

    @Test(expected = LspsRuntimeException.class)
    public void valueOfAClassTheProgramDoesNotWriteIsRefused() {
        // The test expects deserialize to throw LspsRuntimeException for a serialized
        // java.io.File.
        Serialization.deserialize(Serialization.serialize(new java.io.File("notes.txt")));
    }

    @Test
    public void writtenBytesSurviveRoundTrip() throws Exception {
        SerializableByteArrayOutputStream stream = new SerializableByteArrayOutputStream();
        stream.write(new byte[] { 1, 2, 3 });
        assertArrayEquals(new byte[] { 1, 2, 3 },
                ((SerializableByteArrayOutputStream) Serialization.deserialize(Serialization.serialize(stream))).toByteArray());
    }

    @Test
    public void base64RoundTrip() {
        byte[] data = { 0, -1, 42, 7 };
        assertArrayEquals(data, Base64.decode(Base64.encodeBytes(data)));
    }

    @Test
    public void stringPropertiesPutReplacesTheValueOfAnExistingKey() {
        StringProperties properties = new StringProperties();
        properties.put("a", "1");
        properties.put("b", "2");
        assertEquals("1", properties.put("a", "3"));
        assertEquals(2, properties.size());
        assertEquals("3", properties.get("a"));
        properties.remove("b");
        assertEquals(new StringProperties(java.util.Collections.singletonMap("a", "3")), properties);
    }

    @Test
    public void errorContextsAreNotRepeated() {
        ErrorException e = new ErrorException("E1", "failed");
        // Context 5 is added twice, yet only two contexts are expected and 5 shows up once in the
        // message.
        e.addModelInstanceContext(5);
        e.addModelInstanceContext(5);
        e.addModelInstanceContext(6);
        assertEquals(2, e.getContexts().size());
        assertEquals("failed, error code: E1 in Model instance: 5 in Model instance: 6", e.getMessage());
    }
}

/*
 * Checks that QID.parse splits text at :: into a module and an id, trims spaces, unquotes quoted
 * segments and rejects malformed text, and that parsed and created QIDs are equal.
 */
package com.dratania.lsps.lang.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.exception.ValidationException;

import org.junit.Test;

/**
 * Text form and parsing of qualified identifiers.
 */
public class QIDTest {

    @Test
    public void parseQualifiedName() throws ValidationException {
        QID qid = QID.parse(" core :: Duration ");
        assertEquals("core", qid.getModule());
        assertEquals("Duration", qid.getId());
        assertFalse(qid.isSimple());
        assertEquals("core::Duration", qid.toString());
        assertEquals(QID.create("core", "Duration"), qid);
    }

    @Test
    public void parseQuotedIdentifier() throws ValidationException {
        // Quotes allow a space, and a doubled quote inside them stands for one quote.
        QID qid = QID.parse("'my ''module'''::x");
        assertEquals("my 'module'", qid.getModule());
        assertEquals("x", qid.getId());
    }

    @Test
    public void segments() throws ValidationException {
        QID qid = QID.parse("a::b");
        assertEquals(2, qid.size());
        // get past the last segment gives null rather than throwing, and a one-segment QID has no
        // module.
        assertNull(qid.get(2));
        assertTrue(QID.parse("x").isSimple());
        assertNull(QID.parse("x").getModule());
        // A null last segment is left out of the full name.
        assertEquals("h::id", QID.create("h", "id", null).getFullName());
    }

    @Test(expected = ValidationException.class)
    public void rejectsEmptySegment() throws ValidationException {
        QID.parse("a::");
    }

    @Test(expected = ValidationException.class)
    public void rejectsInvalidCharacter() throws ValidationException {
        QID.parse("a-b");
    }
}

/*
 * Checks small static helpers: joining items with a separator, refusing blank strings, cutting
 * strings to a length, converting between Date and LocalDateTime, reading a Locale from text and
 * refusing null. Each test pairs an ordinary input with its edge cases, such as null, empty or
 * short values.
 */
package com.dratania.lsps.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class StringsAndDatesTest {

    @Test
    public void joinSeparatesOnlyBetweenItems() {
        assertEquals("a & b & c", Strings.join(Arrays.asList("a", "b", "c"), " & "));
        // An empty collection is expected to give an empty string, with no lone separator.
        assertEquals("", Strings.join(Collections.emptyList(), ", "));
        StringBuilder sb = new StringBuilder("f(");
        // The builder form appends to what the builder already holds, so the leading "f(" stays in
        // front of the joined items.
        Strings.join(sb, new Object[] { 1, 2 }, ", ");
        assertEquals("f(1, 2", sb.toString());
    }

    @Test
    public void blankStringsAreRefused() {
        assertEquals(" x ", Strings.checkNotBlank(" x ", "name"));
        // Null, empty and whitespace-only text must all throw, while the passing case above is
        // returned unchanged, spaces kept.
        for (String blank : new String[] { null, "", "  " }) {
            try {
                Strings.checkNotBlank(blank, "name");
                fail(String.valueOf(blank));
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }

    @Test
    public void limitLengthCutsOnlyLongStrings() {
        assertEquals("abc", Strings.limitLength("abcdef", 3));
        assertEquals("ab", Strings.limitLength("ab", 3));
        assertNull(Strings.limitLength(null, 3));
    }

    @Test
    public void dateRoundTripsThroughLocalDateTime() {
        Date date = new Date(1234567890123L);
        assertEquals(date, Dates.toDate(Dates.toLocalDateTime(date)));
        assertNull(Dates.toDate(null));
    }

    @Test
    public void localeIsReadFromItsTextForm() {
        assertEquals(Locale.GERMANY, Locales.toLocale("de_DE"));
        assertEquals(new Locale("sk"), Locales.toLocale("sk"));
        // The hyphen form is expected to be read the same way as the underscore form.
        assertEquals(Locale.US, Locales.toLocale("en-US"));
    }

    @Test(expected = NullPointerException.class)
    public void checkNotNullThrowsOnNull() {
        Assert.checkNotNull(null, "value");
    }
}

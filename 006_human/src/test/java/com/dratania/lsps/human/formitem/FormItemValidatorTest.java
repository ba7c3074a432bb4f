/*
 * Checks the form item validators with sample values. NotEmptyValidator should reject only null,
 * the empty string and empty collections. RangeValidator is tried with inclusive and exclusive
 * bounds and its bracket message, and RegexpValidator must match the whole value. An
 * InputFormWidget should count as required only with a not-empty validator, and its deep copy
 * should hold a separate validator. Every test builds its validators directly and passes null as
 * the first argument of validate.
 */
package com.dratania.lsps.human.formitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.type.SimpleType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class FormItemValidatorTest {

    /**
     * Wraps an int as the Comparable<Serializable> that the RangeValidator constructor takes. The
     * raw cast is what needs the unchecked and rawtypes suppression; it holds at runtime because
     * Integer is both Comparable and Serializable.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Comparable<Serializable> bound(int value) {
        return (Comparable) Integer.valueOf(value);
    }

    @Test
    public void notEmptyRejectsMissingAndEmptyValues() {
        NotEmptyValidator validator = new NotEmptyValidator(null);
        assertFalse(validator.validate(null, null));
        assertFalse(validator.validate(null, ""));
        assertFalse(validator.validate(null, new ArrayList<String>()));
        // A single space passes, so the value is not trimmed, and 0 passes too: emptiness is
        // tested only for null, "" and empty collections.
        assertTrue(validator.validate(null, " "));
        assertTrue(validator.validate(null, 0));
        assertTrue(validator.validate(null, new ArrayList<String>(Collections.singleton("a"))));
    }

    @Test
    public void rangeHonoursExclusiveBoundsAndEmptiness() {
        // The two booleans after the bounds make the lower and upper bound exclusive. With false,
        // false the values 1 and 10 pass and 11 fails; with true, true both ends fail and 5
        // passes.
        RangeValidator inclusive = new RangeValidator(bound(1), bound(10), false, false, null);
        RangeValidator exclusive = new RangeValidator(bound(1), bound(10), true, true, null);
        assertTrue(inclusive.validate(null, 1));
        assertTrue(inclusive.validate(null, 10));
        assertFalse(inclusive.validate(null, 11));
        assertFalse(exclusive.validate(null, 1));
        assertFalse(exclusive.validate(null, 10));
        assertTrue(exclusive.validate(null, 5));
        // Null fails the range check although it lies outside neither bound.
        assertFalse(inclusive.validate(null, null));
        // Inclusive bounds print with square brackets, exclusive ones with round brackets and a
        // null bound as "...". A missing lower bound with an exclusive upper bound of 10 therefore
        // gives "(..., 10)".
        assertEquals("[1, 10]", inclusive.getMessage());
        assertEquals("(..., 10)", new RangeValidator(null, bound(10), false, true, null).getMessage());
    }

    @Test
    public void regexpMatchesWholeNonEmptyValue() {
        RegexpValidator validator = new RegexpValidator("[0-9]+", null);
        assertTrue(validator.validate(null, "12"));
        // "12a" fails although it starts with digits, so the pattern has to match the whole value,
        // not just a prefix.
        assertFalse(validator.validate(null, "12a"));
        assertFalse(validator.validate(null, ""));
        // With no message given, the pattern text serves as the message; a given message replaces
        // it.
        assertEquals("[0-9]+", validator.getMessage());
        assertEquals("digits", new RegexpValidator("[0-9]+", "digits").getMessage());
    }

    @Test
    public void notEmptyValidatorMakesInputRequiredAndIsCopiedWithIt() {
        NotEmptyValidator validator = new NotEmptyValidator("required");
        InputFormWidget widget = new InputFormWidget("name", SimpleType.STRING, "Name", null, false, validator, null, null);
        InputFormWidget optional = new InputFormWidget("name", SimpleType.STRING, "Name", null, false,
                new ClosureValidator(null), null, null);
        // The widget is required only when its validator is a NotEmptyValidator; with a
        // ClosureValidator it is optional.
        assertTrue(widget.isRequired());
        assertFalse(optional.isRequired());

        // The original is marked failed before copying, and then the copy's flag is cleared. The
        // original staying failed shows the copy got its own validator object, while the message
        // "required" is carried over.
        validator.setFailed(true);
        InputFormWidget copy = (InputFormWidget) widget.deepCopy();
        copy.getValidator().setFailed(false);
        assertTrue(validator.isFailed());
        assertEquals("required", copy.getValidator().getMessage());
    }
}

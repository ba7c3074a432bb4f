/*
 * Holds the expected follow set as a copied packed long array, so later changes to the parser's
 * BitSet do not alter it. getExpected builds a fresh BitSet from another copy each time.
 */
package com.dratania.lsps.lang.parser.antlr;

import java.util.Arrays;

import org.antlr.runtime.BitSet;
import org.antlr.runtime.IntStream;
import org.antlr.runtime.RecognitionException;

/**
 * Error during parsing what contains only the follow token set.
 */
public class UnexpectedTokenException extends RecognitionException {
    private static final long serialVersionUID = -7115492826158772222L;

    /** the follow set */
    private final long[] expected;

    private static long[] copy(long[] arr) {
        return Arrays.copyOf(arr, arr.length);
    }

    public UnexpectedTokenException(BitSet expected, IntStream input) {
        super(input);

        this.expected = copy(expected.toPackedArray());
    }

    public BitSet getExpected() {
        return new BitSet(copy(expected));
    }
}

package com.dratania.lsps.lang.ast;

/**
 * Range of source text from the begin index (inclusive) to the end index (exclusive).
 */
public class ASTRangeImpl implements ASTRange {
    private final int beginIndex;
    private final int endIndex;

    public ASTRangeImpl(int beginIndex, int endIndex) {
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
    }

    @Override
    public int getBeginIndex() {
        return beginIndex;
    }

    @Override
    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public int getLength() {
        // For example, begin 3 and end 7 give length 4.
        return endIndex - beginIndex;
    }

    @Override
    public boolean contains(int index) {
        // With an exclusive end, [3, 7) contains 3 but not 7, and a range with begin equal to end
        // contains nothing.
        return beginIndex <= index && index < endIndex;
    }
}

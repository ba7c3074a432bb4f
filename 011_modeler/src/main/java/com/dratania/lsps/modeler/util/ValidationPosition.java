/*
 * A non-negative character range, given as offset and length, that locates a validation problem in
 * text.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.exception.ValidationException;

public class ValidationPosition {

    private final int offset;
    private final int length;

    public ValidationPosition(int offset, int length) {
        Assert.checkArgument(offset >= 0, "offset");
        Assert.checkArgument(length >= 0, "length");
        this.offset = offset;
        this.length = length;
    }

    public ValidationPosition(ValidationException expression) {
        // The exception's offset is unboxed, and a missing length counts as one character.
        this(expression.getOffset(), expression.getLength() != null ? expression.getLength() : 1);
    }

    public ValidationPosition(ASTNode ast) {
        // Length is end minus begin. Begin 4 and end 9 give offset 4 and length 5, and an end
        // before the begin fails the length check.
        this(ast.getBeginIndex(), ast.getEndIndex() - ast.getBeginIndex());
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

}

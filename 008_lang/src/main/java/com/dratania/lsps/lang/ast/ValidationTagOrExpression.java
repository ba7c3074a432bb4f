/*
 * Combines several validation-tag expressions as alternatives; the operands are fixed at
 * construction, exposed read-only, and their tags are gathered for callers.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.collections.ImmutableArrayList;

import java.util.ArrayList;
import java.util.List;

public class ValidationTagOrExpression extends ValidationTagExpression {
    
    private final ValidationTagExpression[] expressions;

    public ValidationTagOrExpression(ASTNode node, List<ValidationTagExpression> expressions) {
        super(node);
        // Copying into a new array means later changes to the caller's list do not reach this
        // node.
        this.expressions = expressions.toArray(new ValidationTagExpression[expressions.size()]);
    }

    public List<ValidationTagExpression> getExpressions() {
        return new ImmutableArrayList<>(expressions);
    }

    @Override
    public <T, E extends Throwable> T accept(ValidationTagExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public List<ValidationTag> getValidationTags() {
        // Concatenates each operand's tags in operand order; duplicates are kept, and no operands
        // yields an empty list.
        List<ValidationTag> list = new ArrayList<>();
        
        for (ValidationTagExpression e : expressions) {
            list.addAll(e.getValidationTags());
        }
        
        return list;
    }
}

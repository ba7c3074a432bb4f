/*
 * Negates a single validation-tag expression: it holds one non-null operand, lets visitors
 * dispatch on the negation node, and reports the same tags as its operand.
 */
package com.dratania.lsps.lang.ast;

import java.util.List;
import java.util.Objects;

public class ValidationTagNotExpression extends ValidationTagExpression {
    
    private final ValidationTagExpression expression;

    public ValidationTagNotExpression(ASTNode node, ValidationTagExpression expression) {
        super(node);
        this.expression = Objects.requireNonNull(expression);
    }

    public ValidationTagExpression getExpression() {
        return expression;
    }

    @Override
    public <T, E extends Throwable> T accept(ValidationTagExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public List<ValidationTag> getValidationTags() {
        // Negation does not change which tags are referenced, so the operand's list is passed
        // through unchanged.
        return expression.getValidationTags();
    }
}

/*
 * Builds a set value from item expressions. The create factory picks a subclass when all items are
 * parse-time constants; that subclass computes the values once during construction, so
 * interpreting it only hands the stored values to the namespace. Otherwise each item is evaluated
 * in order on every run, and the results are passed to createSet. Both paths keep the original
 * item expressions for getItemExpressions and visitors.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.SetType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetExpression extends ContainerExpression {
    private final Expression[] itemExpressions;

    /**
     * The constructors are private, so this factory is the only place that chooses between the
     * inlined and the evaluated variant.
     */
    public static SetExpression create(ASTInfo info, SetType returnType, List<Expression> itemExpressions) {
        if (Expressions.areParseTimeConstants(itemExpressions)) {
            return new InlinedSetExpression(info, returnType, itemExpressions);
        } else {
            return new SetExpression(info, returnType, itemExpressions);
        }
    }

    private SetExpression(ASTInfo info, SetType returnType, List<Expression> itemExpressions) {
        super(info, returnType);
        this.itemExpressions = itemExpressions.toArray(new Expression[itemExpressions.size()]);
    }

    @Override
    public SetType getType() {
        return (SetType)super.getType();
    }

    @Override
    public List<Expression> getItemExpressions() {
        return new ImmutableArrayList<>(itemExpressions);
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // Results are collected into a list in item order; turning them into a set is left to the
        // namespace.
        List<Object> result = new ArrayList<>(itemExpressions.length);
        for (Expression expr: itemExpressions) {
            result.add(expr.interpret(interpreter, stackTrace));
        }
        return interpreter.getNamespace().createSet(result);
    }

    /**
     * Holds the constant values of all items, computed once, so each interpretation skips
     * evaluating the item expressions.
     */
    private static final class InlinedSetExpression extends SetExpression {
        private final List<Object> elements;

        private InlinedSetExpression(ASTInfo info, SetType returnType, List<Expression> itemExpressions) {
            super(info, returnType, itemExpressions);
            int size = itemExpressions.size();
            // Zero and one item use the compact immutable lists from Collections; larger sets get
            // an ArrayList filled in item order.
            if (size == 0) {
                elements = Collections.emptyList();
            } else if (size == 1) {
                elements = Collections.singletonList(itemExpressions.get(0).getParseTimeConstant());
            } else {
                elements = new ArrayList<>(size);
                for (Expression item: itemExpressions) {
                    elements.add(item.getParseTimeConstant());
                }
            }
        }

        @Override
        protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
            return interpreter.getNamespace().createSet(elements);
        }
    }
}

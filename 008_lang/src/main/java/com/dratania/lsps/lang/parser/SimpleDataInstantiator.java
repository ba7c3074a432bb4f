/*
 * Evaluates an expression tree into a plain Java value as a visitor. Constants return their stored
 * value, and a unary minus call over a single Decimal constant returns the negated Decimal. Every
 * other case shown here ends in ValidationException.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.ast.DefaultExpressionVisitor;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.operation.DecimalUnaryOperation;
import com.dratania.lsps.lang.operation.IntegerUnaryOperation;
import com.dratania.lsps.lang.signature.FunctionSignature;

/**
 * Builds an object from a simple expression: a constant or a negated decimal constant.
 */
public class SimpleDataInstantiator extends DefaultExpressionVisitor<Object, ValidationException> {

    @Override
    public Object visit(ConstantExpression constant) {
        return constant.getConstant();
    }

    @Override
    public Object visit(FunctionCallExpression closureCall) throws ValidationException {
        FunctionExpression functionExpression = closureCall.getFunctionExpression();
        FunctionSignature signature = functionExpression.getFunctionSignature();
        // Integer and decimal unary minus are both accepted here, but only with exactly one
        // argument; a call without a resolved signature also fails at this check.
        if (signature == null || (signature.getOperation() != IntegerUnaryOperation.MINUS
                && signature.getOperation() != DecimalUnaryOperation.MINUS) || closureCall.getArgs().size() != 1) {
            throw new ValidationException("Invalid data expression", closureCall);
        }

        Expression arg = closureCall.getArgs().get(0);
        // Only a Decimal constant is negated, so minus over a non-Decimal constant, or over a
        // nested expression such as another minus call, still throws below.
        if (arg instanceof ConstantExpression) {
            ConstantExpression ce = (ConstantExpression) arg;
            if (ce.getConstant() instanceof Decimal) {
                Decimal decimal = (Decimal) ce.getConstant();
                return decimal.negate();
            }
        }

        throw new ValidationException("Invalid data expression", closureCall);
    }

    @Override
    protected Object visitExpression(Expression expression) throws ValidationException {
        throw new ValidationException("Invalid data expression", expression);
    }
}

/*
 * Literal value node: the value is fixed when the node is built, reported as a parse-time
 * constant, and returned unchanged by every interpretation. Shared instances cover null, false and
 * true.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

public final class ConstantExpression extends Expression {
    public static final ConstantExpression NULL = new ConstantExpression(new ASTInfoImpl("null"), null);
    public static final ConstantExpression FALSE = new ConstantExpression(new ASTInfoImpl("false"), Boolean.FALSE);
    public static final ConstantExpression TRUE = new ConstantExpression(new ASTInfoImpl("true"), Boolean.TRUE);

    private final Object constant;

    public ConstantExpression(ASTInfo info, Object constant) {
        // Without an explicit type, the type is derived from the value's runtime class by
        // TypeHelper.
        this(info, constant, getType(constant));
    }

    /**
     * Constant written as the given part of a text, e.g. a constant made by the program.
     */
    public ConstantExpression(String fullText, int beginIndex, int endIndex, int line, Object constant) {
        // Begin and end line are both set to the single given line.
        this(new ASTInfoImpl(fullText, beginIndex, endIndex, line, line), constant);
    }

    public ConstantExpression(ASTInfo info, Object constant, Type type) {
        super(info, type);
        // The stored value is the type's conversion of the argument, so getConstant can differ
        // from what was passed in.
        this.constant = type.performConversion(constant);
    }

    public Object getConstant() {
        return constant;
    }

    @Override
    public boolean isParseTimeConstant() {
        return true;
    }

    @Override
    public Object getParseTimeConstant() {
        return getConstant();
    }

    private static Type getType(Object constant) {
        return TypeHelper.typeForRuntimeObject(constant);
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
        return constant;
    }
}

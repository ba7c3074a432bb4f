/*
 * Reference to a named constant of a module. The create factory chooses the form: a literal
 * constant becomes the nested subclass, which captures the literal value once and reports it as a
 * parse-time constant, while any other constant is read from its module by name on each
 * interpretation. Both forms are visited as CustomConstantExpression.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.module.ConstantInfo;

public class CustomConstantExpression extends Expression {
    private final ConstantInfo info;

    public static Expression create(ASTInfo astInfo, ConstantInfo info) {
        // Callers must use create, since both constructors are private.
        if (info.isLiteral()) {
            return new InlinedConstantExpression(astInfo, info);
        } else {
            return new CustomConstantExpression(astInfo, info);
        }
    }

    private CustomConstantExpression(ASTInfo astInfo, ConstantInfo info) {
        super(astInfo, info.getType());
        this.info = info;
    }

    public String getName() {
        return info.getName();
    }

    public String getModuleName() {
        return info.getModule().getName();
    }

    public ConstantInfo getConstantInfo() {
        return info;
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
        // The value is looked up at run time, so it reflects whatever the module holds for this
        // name then.
        return getConstantInfo().getModule().getConstantValue(getName());
    }

    private static final class InlinedConstantExpression extends CustomConstantExpression {
        private final Object value;

        private InlinedConstantExpression(ASTInfo astInfo, ConstantInfo info) {
            super(astInfo, info);
            // Captured once at construction; later interpretations return this same value.
            value = info.getLiteralValue();
        }

        @Override
        public boolean isParseTimeConstant() {
            return true;
        }

        @Override
        public Object getParseTimeConstant() {
            return value;
        }

        @Override
        protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
            return value;
        }
    }
}

package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.text.MessageFormat;
import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

/**
 * An expression casting value of named type to other named type.
 * E.g.: (x as SpecificActivity).someProp
 * <p>
 * Return value of this expression is an isntance of the type to which it casts ("SpecificActivity" in above example).
 */
public final class CastExpression extends Expression {
    private final Expression expression;

    /**
     * Creates the expression.
     * @param info
     * @param expression
     * @param castedType
     */
    public CastExpression(ASTInfo info, Expression expression, Type castedType) {
        super(info, castedType);
        this.expression = expression;
    }

    public Expression getExpression() {
        return expression;
    }

    @Override
    public Expression getResultExpression() {
        return expression.getResultExpression();
    }

    @Override
    public List<Expression> getResultExpressions() {
        return expression.getResultExpressions();
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // Free type variables in the target type are replaced using the interpreter's current
        // mapping before the check.
        Type type = getType().substituteFreeTypes(interpreter.currentMapping());

        Object value = expression.interpret(interpreter, stackTrace);
        // The check uses the runtime type of the value, not the static type of the inner
        // expression.
        Type valueType = TypeHelper.typeForRuntimeObject(value);
        if (valueType.assignableTo(type)) {
            return value;
        } else { 
            throw new ErrorException("IncompatibleTypeError",
                    MessageFormat.format("{0} cannot be cast to {1}", valueType, type),
                    stackTrace.getStackTraceInfo());
        }
    }

    /**
     * Returns range of the "as" keyword for use in content assist.
     * @return
     */
    public ASTNode getAsKeywordRange() {
        // Child 1 of the cast tree is the "as" keyword, and child 2 is the target type.
        return getRange(1);
    }

    /**
     * Returns range of the type for use in content assist.
     * @return
     */
    public ASTNode getTypeRange() {
        return getRange(2);
    }

    /**
     * The expression's own text is parsed again on each call. A parse failure should not occur,
     * because the text already parsed once.
     */
    private ASTNode getRange(int index) {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.castExpression().getTree();
            return getRange((CommonTree) tree.getChild(index));
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e); // should not happen
        }
    }
}

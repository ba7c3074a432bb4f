/*
 * Stores a closure, reference, function or other expression value as three things: its source
 * text, the id of the context it is evaluated in, and its kind, all of which JAXB writes. The
 * compiled expression is held only in memory. The shorter constructor draws a new id from the
 * model instance and takes the text and the kind from a compiled expression. getContext looks up
 * the Context by id on each call rather than holding it.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A closure, reference or function value: the expression source and the id of the context it is
 * evaluated in. The compiled expression is cached while the state is in memory.
 */
public class ExpressionValue extends ComplexValue {

    /**
     * The kind of the expression.
     */
    public enum Type {
        CLOSURE, REFERENCE, FUNCTION, EXPRESSION;

        /**
         * Tests closure, reference and function in turn; any other expression gives EXPRESSION.
         */
        static Type of(final Expression expression) {
            if (expression instanceof ClosureExpression) {
                return CLOSURE;
            }
            if (expression instanceof ReferenceExpression) {
                return REFERENCE;
            }
            if (expression instanceof FunctionExpression) {
                return FUNCTION;
            }
            return EXPRESSION;
        }
    }

    @XmlAttribute
    private long contextId;

    @XmlElement
    private String expression;

    @XmlAttribute
    private Type expressionType;

    /**
     * Transient, so it is null for a value loaded from XML, and getCachedCompiledExpression then
     * returns null.
     */
    @XmlTransient
    private Expression cachedCompiledExpression;

    ExpressionValue() {
    }

    public ExpressionValue(final long id, final ModelInstance modelInstance, final String type, final long contextId,
            final String expression, final Expression cachedCompiledExpression, final Type expressionType) {
        super(id, modelInstance, type);
        this.contextId = contextId;
        this.expression = expression;
        this.cachedCompiledExpression = cachedCompiledExpression;
        this.expressionType = expressionType;
    }

    public ExpressionValue(final ModelInstance modelInstance, final String type, final Context context,
            final Expression compiledExpression) {
        // The text comes from getNodeText and the kind from Type.of, while the compiled expression
        // also fills the cache, so all three describe the same expression.
        this(modelInstance.nextId(), modelInstance, type, context.getId(), compiledExpression.getNodeText(),
                compiledExpression, Type.of(compiledExpression));
    }

    public long getContextId() {
        return contextId;
    }

    public void setContextId(final long contextId) {
        this.contextId = contextId;
        // Unlike the constructors, this setter calls changed() inherited from ComplexValue after
        // updating the id.
        changed();
    }

    public Context getContext() {
        // The context is resolved through the model instance on every call, so it reflects
        // whatever context the model instance holds for that id now.
        return getModelInstance().getContext(contextId);
    }

    public String getExpression() {
        return expression;
    }

    public Type getExpressionType() {
        return expressionType;
    }

    public Expression getCachedCompiledExpression() {
        return cachedCompiledExpression;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }
}

/*
 * Reads and writes the target of a reference expression, optionally extended by a chain of
 * additional properties, in a fixed namespace and origin. getValue and setValue push a reference
 * frame on the stack trace. Without extra properties they interpret or assign the expression
 * directly; with them, getPropertyRecord resolves the record that owns the last property, and that
 * property is read or written. getPropertyRecord evaluates the primary record and walks every
 * property except the last, raising InvalidReference errors on null or non-record steps. getPath
 * and getProperty describe the same chain without evaluating anything.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.AssignableExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Path;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.ReferenceType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds a reference expression, optionally extended by additional properties, evaluated in its namespace.
 */
public class ReferenceExpressionHolder implements ReferenceHolder
{
    /**
     * MessageFormat fills {0} with the expression or property name that failed.
     */
    private static final String MSG_INVALID_REFERENCE_VALUE_IS_NULL = "Invalid reference. Value of {0} is null.";

    private static final String MSG_INVALID_REFERENCE_PROPERTY_IS_NULL = "Invalid reference. Property {0} is null.";

    private static final String MSG_INVALID_REFERENCE_PROPERTY_IS_NOT_A_RECORD = "Invalid reference. Property {0} is not a record.";

    private final ReferenceExpression expr;

    /**
     * Properties that follow the expression's own path: the last one is the property read or
     * written, and the earlier ones are stepped through as records.
     */
    private final List<Property> additionalProperties;

    private final Namespace namespace;

    private final ReferenceType type;

    private final ClosureOrigin origin;

    public ReferenceExpressionHolder(Namespace namespace, ReferenceType referenceType, ReferenceExpression referenceExpression,
            List<Property> additionalProperties, ClosureOrigin origin)
    {
        this.type = Objects.requireNonNull(referenceType);
        this.expr = Objects.requireNonNull(referenceExpression);
        this.namespace = Objects.requireNonNull(namespace);
        this.origin = origin;

        // additionalProperties must not be null, because isEmpty is called on it. A non-empty list
        // is copied, so later changes to the caller's list do not reach this holder.
        if (additionalProperties.isEmpty())
        {
            this.additionalProperties = Collections.emptyList();
        }
        else
        {
            this.additionalProperties = new ArrayList<>(additionalProperties);
        }
    }

    @Override
    public String getId()
    {
        return null;
    }

    @Override
    public ReferenceType getType()
    {
        return type;
    }

    @Override
    public Object getValue(InterpreterStackTrace stackTrace) throws ErrorException
    {
        // The frame is pushed before evaluation and popped in finally, so the stack trace stays
        // balanced even when evaluation throws.
        stackTrace.push(new InterpreterStackTraceElement(OriginSignature.reference(getClosureOrigin())));
        try
        {
            if (additionalProperties.isEmpty())
            {
                // With no additional properties, the expression itself is the target and is
                // interpreted in the holder's namespace and origin.
                return new Interpreter(namespace, origin).interpret(expr.getExpression(), stackTrace);
            }
            else
            {
                // For expression r.a with additional properties [b, c], getPropertyRecord yields
                // the record r.a.b, and then c, the last property returned by getProperty, is read
                // from it.
                return getPropertyRecord(stackTrace).getProperty(getProperty().getPropertyName());
            }
        }
        finally
        {
            stackTrace.pop();
        }
    }

    @Override
    public void setValue(Object value, InterpreterStackTrace stackTrace) throws ErrorException
    {
        stackTrace.push(new InterpreterStackTraceElement(OriginSignature.reference(getClosureOrigin())));
        try
        {
            if (additionalProperties.isEmpty())
            {
                // The reference expression is assignable, so assignment is delegated to it with
                // this holder's namespace and origin.
                AssignableExpression assignable = expr.getExpression();
                assignable.setValue(value, namespace, stackTrace, origin);
            }
            else
            {
                // Same resolution as in getValue: the owning record is found first, then its last
                // property is written.
                getPropertyRecord(stackTrace).setProperty(getProperty().getPropertyName(), value);
            }
        }
        finally
        {
            stackTrace.pop();
        }
    }

    @Override
    public boolean isChanged()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue(String evaluationLevel, InterpreterStackTrace stackTrace)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getExpressionString()
    {
        return expr.toString();
    }

    /**
     * Returns the last of {@code additionalProperties}, otherwise the property of {@code expr}
     * if it is a property expression, otherwise {@code null}.
     */
    @Override
    public Property getProperty()
    {
        // The last additional property is the one that getValue and setValue actually access, so
        // it takes precedence over the expression's own property.
        if (!additionalProperties.isEmpty())
        {
            return additionalProperties.get(additionalProperties.size() - 1);
        }
        if (expr.getExpression() instanceof PropertyExpression)
        {
            return getProperty((PropertyExpression) expr.getExpression());
        }
        return null;
    }

    private Property getProperty(PropertyExpression propExpr)
    {
        return new Property(propExpr.getRecordType(), propExpr.getProperty());
    }

    @Override
    public List<Property> getAdditionalProperties()
    {
        return Collections.unmodifiableList(additionalProperties);
    }

    @Override
    public Path getPath()
    {
        // Walks from the outermost property expression inward, collecting names last-first and
        // then reversing them. For a.b.c with additional [d], the walk gives [c, b], reversing
        // gives [b, c], and appending gives the path [b, c, d]. A plain variable with no
        // additional properties yields null rather than an empty path.
        List<Property> properties = new ArrayList<>();
        Expression expression = expr.getExpression();
        while (expression instanceof PropertyExpression)
        {
            properties.add(getProperty((PropertyExpression) expression));
            expression = ((PropertyExpression) expression).getRecordExpression();
        }
        Collections.reverse(properties);
        properties.addAll(additionalProperties);
        return properties.isEmpty() ? null : new Path(properties);
    }

    @Override
    public RecordHolder getPropertyRecord(InterpreterStackTrace stackTrace) throws ErrorException
    {
        // There are three cases: a property expression (with or without additional properties), a
        // variable expression with additional properties, and anything else, which yields null.
        if (expr.getExpression() instanceof PropertyExpression)
        {
            PropertyExpression propExpr = (PropertyExpression) expr.getExpression();
            // Evaluates the record part before the final property; for r.a this is r.
            RecordHolder record = getPrimaryRecord(propExpr.getRecordExpression(), stackTrace);
            // Without additional properties, the owner of the expression's own property is the
            // result: r for r.a.
            if (!additionalProperties.isEmpty())
            {
                if (record == null)
                {
                    throw valueIsNull(propExpr.getRecordExpression(), stackTrace);
                }
                // With additional properties, the expression's own property must itself hold a
                // record, because the chain continues from its value.
                Object propertyValue = record.getProperty(propExpr.getProperty());
                if (propertyValue instanceof RecordHolder)
                {
                    record = (RecordHolder) propertyValue;
                    return traverseAdditionalPropertiesButLast(record, propExpr.getProperty(), stackTrace);
                }
                else
                {
                    // The property expression is marked as current so that the error points at it,
                    // as valueIsNull does.
                    if (stackTrace != null)
                        stackTrace.setCurrentExpression(propExpr);
                    if (propertyValue == null)
                    {
                        throw new ErrorException("InvalidReference",
                                MessageFormat.format(MSG_INVALID_REFERENCE_PROPERTY_IS_NULL, propExpr.getProperty()),
                                Errors.getStackTraceInfo(stackTrace), "Expression execution",
                                propExpr.showInText());
                    }
                    throw new ErrorException("InvalidReference", MessageFormat.format(MSG_INVALID_REFERENCE_PROPERTY_IS_NOT_A_RECORD,
                            propExpr.getProperty()), Errors.getStackTraceInfo(stackTrace), "Expression execution",
                            propExpr.showInText());
                }
            }
            // Only the additional-property branch checks for null, so here record is null when the
            // primary expression yields a reference whose value is null.
            return record;
        }
        else if (expr.getExpression() instanceof VariableExpression && !additionalProperties.isEmpty())
        {
            VariableExpression varExpr = (VariableExpression) expr.getExpression();
            RecordHolder record = getPrimaryRecord(varExpr, stackTrace);
            if (record == null)
            {
                throw valueIsNull(varExpr, stackTrace);
            }
            return traverseAdditionalPropertiesButLast(record, varExpr.getName(), stackTrace);
        }
        return null;
    }

    /**
     * The error for an expression whose value is null where a record is needed; the expression is
     * marked in the stack trace first, so the error points at it.
     */
    private static ErrorException valueIsNull(Expression expr, InterpreterStackTrace stackTrace)
    {
        if (stackTrace != null)
            stackTrace.setCurrentExpression(expr);
        return new ErrorException("InvalidReference",
                MessageFormat.format(MSG_INVALID_REFERENCE_VALUE_IS_NULL, expr),
                Errors.getStackTraceInfo(stackTrace), "Expression execution",
                expr.showInText());
    }

    private RecordHolder getPrimaryRecord(Expression primaryExpr, InterpreterStackTrace stackTrace) throws ErrorException
    {
        // A fresh interpreter evaluates the expression in the holder's namespace. A nested
        // reference is dereferenced once through its own getValue, which pushes its own frame.
        Object result = new Interpreter(namespace, origin).interpret(primaryExpr, stackTrace);
        if (result instanceof RecordHolder)
        {
            return (RecordHolder) result;
        }
        else if (result instanceof ReferenceHolder)
        {
            // The cast assumes the referenced value is a record or null; any other value throws
            // ClassCastException.
            return (RecordHolder) ((ReferenceHolder) result).getValue(stackTrace);
        }
        if (stackTrace != null)
            stackTrace.setCurrentExpression(primaryExpr);
        if (result == null)
        {
            throw new ErrorException("InvalidReference",
                    MessageFormat.format(MSG_INVALID_REFERENCE_VALUE_IS_NULL, primaryExpr),
                    Errors.getStackTraceInfo(stackTrace), "Expression execution",
                    primaryExpr.showInText());
        }
        throw new ErrorException("InvalidReference", "Unexpected return type of record expression.",
                Errors.getStackTraceInfo(stackTrace), "Expression execution",
                primaryExpr.showInText());
    }

    /**
     * Walks all additional properties except the last, because the caller reads or writes the last
     * one. lastPropertyName starts as the name that produced record and is updated at each step,
     * so each error names the property whose value failed. With [b, c, d] starting from record R,
     * it checks R against b's record type, moves to R.b, checks it against c's record type, moves
     * to R.b.c, and returns that record for d. With one additional property the loop does not run
     * and record is returned unchanged.
     */
    private RecordHolder traverseAdditionalPropertiesButLast(RecordHolder record, String lastPropertyName, InterpreterStackTrace stackTrace)
            throws ErrorException
    {
        int i = 0;
        while (i < additionalProperties.size() - 1)
        {
            Property property = additionalProperties.get(i);
            // Rejects a record whose type is not assignable to the record type that declares the
            // next property.
            if (!record.getType().assignableTo(property.getRecordType()))
            {
                throw new ErrorException("InvalidReference",
                        MessageFormat.format("Invalid reference. Property {0} is not a record of type {1}", lastPropertyName,
                                property.getRecordType()),
                        Errors.getStackTraceInfo(stackTrace));
            }
            lastPropertyName = property.getPropertyName();
            Object val = record.getProperty(property.getPropertyName());
            if (val instanceof RecordHolder)
            {
                record = (RecordHolder) val;
                i++;
            }
            else
            {
                if (val == null)
                {
                    throw new ErrorException("InvalidReference",
                            MessageFormat.format(MSG_INVALID_REFERENCE_PROPERTY_IS_NULL, lastPropertyName),
                            Errors.getStackTraceInfo(stackTrace));
                }
                throw new ErrorException("InvalidReference",
                        MessageFormat.format(MSG_INVALID_REFERENCE_PROPERTY_IS_NOT_A_RECORD, lastPropertyName),
                        Errors.getStackTraceInfo(stackTrace));
            }
        }
        return record;
    }

    @Override
    public Namespace getNamespace()
    {
        return namespace;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder()
    {
        return this;
    }

    @Override
    public ClosureOrigin getClosureOrigin()
    {
        return origin;
    }
}

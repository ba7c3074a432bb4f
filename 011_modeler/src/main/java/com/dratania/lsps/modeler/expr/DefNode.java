package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.parser.Parser;

/**
 * Definition expression node. It defines a new variable.
 * Note that this is not allowed in every context.
 * No check is performed in this Java implementation.
 */
public class DefNode extends AbstractNode {
    private final String type;
    private final String variableName;
    private final AbstractNode initialValue;

    /**
     * Creates new definition node where initial value will not be given.
     * @param type new variable type
     * @param variableName new variable name
     */
    public DefNode(final String type, final String variableName) {
        this(type, variableName, null);
    }

    /**
     * Creates new definition node.
     * @param type new variable type
     * @param variableName new variable name
     * @param initialValue new variable initial value or {@code null},
     * if no initial value will be provided
     */
    public DefNode(final String type, final String variableName, final AbstractNode initialValue) {
        // Type and name are required; the initial value alone may be null.
        this.type = Assert.checkNotNull(type, "type");
        this.variableName = Assert.checkNotNull(variableName, "variableName");
        this.initialValue = initialValue;
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        builder.append("def ");
        builder.append(this.type);
        builder.append(' ');
        // Only the variable name is encoded; the type string is written verbatim.
        builder.append(Parser.encodeIdentifier(this.variableName));
        if (this.initialValue != null) {
            // The initial value is wrapped in parentheses so that any expression, including a
            // chained one, is kept whole as the assigned value.
            builder.append(" := (");
            this.initialValue.build(builder);
            builder.append(')');
        }
    }
}

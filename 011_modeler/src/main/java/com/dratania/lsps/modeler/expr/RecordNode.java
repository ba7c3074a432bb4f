package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.lang.parser.Parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Record object instantiation expression node.
 */
public class RecordNode extends AbstractNode {
    private static final String FIELD_ARROW = "->";
    /**
     * A HashMap gives no field order, so the order of the rendered fields may differ from the
     * order of the addField calls. Putting an existing name replaces its value.
     */
    private final Map<String, AbstractNode> fields = new HashMap<String, AbstractNode>();
    private String typeName;

    /**
     * Creates new empty record node.
     */
    public RecordNode() {
    }

    /**
     * Creates new record node of the given type.
     * @param typeName the name of the type to be instantiated
     */
    public RecordNode(final String typeName) {
        this.typeName = typeName;
    }

    /**
     * Sets the new type name of the records.
     * @param typeName the name of the type to be instantiated
     */
    public void setTypeName(final String typeName) {
        this.typeName = typeName;
    }

    /**
     * @return returns the type name of new records.
     */
    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Adds new field to the record builder. Note that old value of the given field
     * will be overwritten by the new one.
     * @param name field name
     * @param value field value node
     */
    public void addField(final String name, final AbstractNode value) {
        this.fields.put(name, value);
    }

    /**
     * Adds new field to the record builder. Note that old value of the given field
     * will be overwritten by the new one.
     * @param name field name
     * @param source expression to be converted to the new field
     */
    public void addField(final String name, final String source) {
        // Empty expressions are skipped entirely, so the field is absent rather than rendered as
        // null; an earlier value for that name is kept.
        if (!Parser.isEmptyExpression(source)) {
            this.addField(name, new TextNode(source));
        }
    }

    /**
     * Adds new field to the record builder. Note that old value of the given field
     * will be overwritten by the new one.
     * @param name field name
     * @param value new field value
     */
    public void addField(final String name, final boolean value) {
        this.addField(name, new TextNode(String.valueOf(value)));
    }

    /**
     * Adds new field to the record builder. Note that old value of the given field
     * will be overwritten by the new one.
     * @param name field name
     * @param value new field value
     */
    public void addField(final String name, final int value) {
        this.addField(name, new TextNode(String.valueOf(value)));
    }

    /**
     * Adds new field to the record builder. Note that old value of the given field
     * will be overwritten by the new one.
     * @param name field name
     * @param closureBody expression to be converted to closure instance and assigned to the new field
     */
    public void addClosureField(final String name, final String closureBody) {
        // An empty closure body adds no field, leaving any earlier value for that name in place.
        if (!Parser.isEmptyExpression(closureBody)) {
            this.addField(name, new ClosureNode(new TextNode(closureBody)));
        }
    }

    /**
     * Adds new field to the record builder. Note that old value of the given field
     * will be overwritten by the new one.
     * @param name field name
     * @param closureBody node to be converted to closure instance and assigned to the new field
     */
    public void addClosureField(final String name, final AbstractNode closureBody) {
        this.addField(name, new ClosureNode(closureBody));
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        final int oldIndent = builder.getIndent();
        builder.append("new ");
        // The type name is appended verbatim, so a null type name renders as the text "null".
        builder.append(this.typeName);
        builder.append('(');
        // With no fields the output is "new T()". Otherwise each field goes on its own line,
        // indented one level: "new T(\n  a -> 1,\n  b -> 2)".
        if (!this.fields.isEmpty()) {
            builder.setIndent(oldIndent + builder.getIndentationSize());
            builder.newLine();
            boolean first = true;
            for (String fieldName : this.fields.keySet()) {
                if (!first) {
                    builder.append(',');
                    builder.newLine();
                }
                builder.append(Parser.encodeIdentifier(fieldName));
                builder.append(' ');
                builder.append(FIELD_ARROW);
                builder.append(' ');
                this.fields.get(fieldName).build(builder);
                first = false;
            }
        }
        builder.append(')');
        builder.setIndent(oldIndent);
    }
}

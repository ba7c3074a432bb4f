package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.lang.parser.Parser;

/**
 * Foreach expression node.
 */
public class ForeachNode extends AbstractNode {
    private final String iteratorType;
    private final String iterator;
    private final AbstractNode collection;
    private final AbstractNode body;

    /**
     * Creates new foreach expression node.
     * @param iteratorType iterator type name
     * @param iterator iterator name
     * @param collection collection node to be looped through
     * @param body the body of the foreach expression
     */
    public ForeachNode(final String iteratorType, final String iterator, final AbstractNode collection,
                       final AbstractNode body) {
        this.iteratorType = iteratorType;
        this.iterator = iterator;
        this.collection = collection;
        this.body = body;
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        builder.append("foreach ");
        builder.append(this.iteratorType);
        builder.append(" ");
        // Only the iterator name is encoded; the type is written verbatim.
        builder.append(Parser.encodeIdentifier(this.iterator));
        builder.append(" in (");
        this.collection.build(builder);
        builder.append(") do");
        // The body is indented one level deeper on its own line. The indent is restored before the
        // newline that precedes "end", so "end" lines up with "foreach".
        int indent = builder.getIndent();
        builder.setIndent(indent + builder.getIndentationSize());
        builder.newLine();
        this.body.build(builder);
        builder.setIndent(indent);
        builder.newLine();
        builder.append("end");
    }
}

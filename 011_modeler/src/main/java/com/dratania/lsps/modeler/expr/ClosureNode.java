package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.lang.parser.Parser;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Closure expression node.
 */
public class ClosureNode extends AbstractNode {
    private static final String CLOSURE_ARROW = "->";
    /**
     * A LinkedHashMap keeps arguments in insertion order, so the rendered signature matches the
     * order of addArg calls. Re-adding a name replaces its type but keeps its first position.
     */
    private final Map<String, String> argMap = new LinkedHashMap<String, String>();  // ordered map of argument name : argument type
    private final AbstractNode resultNode;

    /**
     * Creates new closure node with the given expression to be evaluated.
     * @param resultNode the expression to be evaluated
     */
    public ClosureNode(final AbstractNode resultNode) {
        this.resultNode = resultNode;
    }

    /**
     * Adds new closure argument.
     * @param argName argument name
     * @param argType argument type
     */
    public void addArg(final String argName, final String argType) {
        this.argMap.put(argName, argType);
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        // The indent is saved before rendering and restored at the end, so any indent change made
        // by the result node does not leak past the closing brace.
        final int oldIndent = builder.getIndent();
        builder.append('{');
        final Iterator<String> it = this.argMap.keySet().iterator();
        while (it.hasNext()) {
            final String arg = it.next();
            builder.append(Parser.encodeIdentifier(arg));
            final String argType = this.argMap.get(arg);
            // A null type omits the ": type" annotation, rendering just the name, as in {x,
            // y:Integer->x}.
            if (argType != null) {
                builder.append(':');
                builder.append(argType);
            }
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        // With no arguments the output is "{->expr}".
        builder.append(CLOSURE_ARROW);
        this.resultNode.build(builder);
        builder.append('}');
        builder.setIndent(oldIndent);
    }
}

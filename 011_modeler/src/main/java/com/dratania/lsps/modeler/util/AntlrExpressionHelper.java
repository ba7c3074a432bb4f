package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;

import java.util.Map;

/**
 * Helper for creating parser trees.
 */
public class AntlrExpressionHelper {

    private AntlrExpressionHelper() {
        // Intentionally empty.
    }

    /**
     * Parses <code>expression</code> with the parser found in <code>context</code> under
     * {@link com.dratania.lsps.modeler.util.AntlrExpressionParser#CONTEXT_KEY}. If there is none, a plain tree is created.
     * 
     * @param expression
     *            expression to parse
     * @param context
     *            context holding the {@link AntlrExpressionParser#CONTEXT_KEY}
     */
    public static AntlrExpressionTree parse(String expression, Map<Object, Object> context) throws ValidationException {
        // A missing parser is not an error; the context key only lets a caller supply its own
        // parser.
        AntlrExpressionParser antlrParser = (AntlrExpressionParser) context.get(AntlrExpressionParser.CONTEXT_KEY);
        if (antlrParser != null) {
            return antlrParser.parse(expression);
        }
        // This fallback builds the tree directly from the text and skips the parser held in the
        // context.
        return new AntlrExpressionTree(expression);
    }
}

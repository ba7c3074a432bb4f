package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;

/**
 * Parser wrapper providing parse of expressions.
 */
public interface AntlrExpressionParser {

    /**
     * Context key under which an instance of this interface is looked up.
     */
    Object CONTEXT_KEY = AntlrExpressionParser.class;

    /**
     * Parses given <code>expression</code> and returns its parse tree.
     */
    AntlrExpressionTree parse(String expression) throws ValidationException;
}

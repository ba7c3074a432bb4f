/*
 * Parses source with the grammar's expressionMain rule; parsing and error collection all happen in
 * the superclass constructor, and this class only selects the entry rule.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;

public class AntlrExpressionTree extends AbstractAntlrTree {

    public AntlrExpressionTree(String source) {
        super(source);
    }

    @Override
    protected Tree parse(ANTLRLangParser parser) throws RecognitionException {
        return (Tree) parser.expressionMain().getTree();
    }
}

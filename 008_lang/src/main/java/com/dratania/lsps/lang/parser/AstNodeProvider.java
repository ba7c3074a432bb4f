/*
 * Builds ASTNode values that tie a parse tree node's begin index, end index and line to one fixed
 * source text, shared by every node made from that provider.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.ast.ASTNodeImpl;

import org.antlr.runtime.tree.Tree;

class AstNodeProvider {
    private final String source;

    public AstNodeProvider(String source) {
        this.source = source;
    }

    public ASTNode getASTNode(Tree tree) {
        int begin = ParserUtil.getBeginIndex(tree);
        int end = ParserUtil.getEndIndex(tree);
        int line = ParserUtil.getLine(tree);
        return new ASTNodeImpl(source, begin, end, line);
    }
}

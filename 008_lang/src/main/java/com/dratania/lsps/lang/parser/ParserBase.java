/*
 * Turns ANTLR tree nodes into AST position data against one source text, which subclasses store
 * with setFullText. line, begin and end read positions through ParserUtil, and getASTNode, getText
 * and the identifier and QID helpers build on them, so setFullText must be called before any of
 * those helpers.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.ast.ASTNodeImpl;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.QIDAst;
import com.dratania.lsps.lang.type.QID;

import org.antlr.runtime.tree.Tree;

public class ParserBase {
    private String fullText;

    protected String getFullText() {
        return fullText;
    }

    protected void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public int line(Tree tree) {
        return ParserUtil.getLine(tree);
    }

    public int begin(Tree tree) {
        return ParserUtil.getBeginIndex(tree);
    }

    public int end(Tree tree) {
        return ParserUtil.getEndIndex(tree);
    }

    protected IdentifierAst parseIdentifierAst(Tree tree) {
        String identifier = ParserUtil.parseIdentifier(tree);
        return new IdentifierAst(getASTNode(tree), identifier);
    }

    protected QIDAst parseQIDAst(Tree tree) {
        QID qid = QID.parse(tree);
        return new QIDAst(getASTNode(tree), qid);
    }

    /**
     * Positions come from the tree node but the text is the stored full source, so a node from
     * another source yields offsets into the wrong text.
     */
    protected ASTNode getASTNode(Tree tree) {
        return new ASTNodeImpl(getFullText(), begin(tree), end(tree), line(tree));
    }

    /**
     * substring treats end as exclusive, so begin 4 and end 9 give the five characters at indices
     * 4 to 8.
     */
    protected String getText(Tree tree) {
        return getFullText().substring(begin(tree), end(tree));
    }
}

/*
 * Writes a raw expression string unchanged into the builder and writes "null" instead when the
 * text is null or blank. If the text ends in a line comment, it adds a newline so that what the
 * enclosing node writes next is not absorbed into the comment.
 */
package com.dratania.lsps.modeler.expr;

import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.Token;

/**
 * Text-based expression node.
 */
public class TextNode extends AbstractNode {
    private String text;

    /**
     * Creates new text node with given text contents.
     * @param text text to added to the node
     */
    public TextNode(final String text) {
        this.text = text;
    }

    @Override
    public void build(final ExpressionBuilder builder) {
        // Whitespace-only text, such as "  ", is treated the same as null.
        if (this.text == null || this.text.trim().length() == 0) {
            builder.append("null");
        } else {
            builder.append(this.text);
            if (this.endsWithLineComment(this.text)) {
                builder.newLine();
            }
        }
    }

    private boolean endsWithLineComment(final String text) {
        // The contains check skips lexing any text without "//".
        if (text.contains("//")) {
            final ANTLRStringStream stringStream = new ANTLRStringStream(text);
            final org.antlr.runtime.Lexer lexer = new ANTLRLangLexer(stringStream);
            Token token = lexer.nextToken();
            Token lastToken = null;
            // Lexes to EOF and keeps only the last token; for "x := 1 // note" that token is a
            // LINE_COMMENT.
            while (token.getType() != Token.EOF) {
                lastToken = token;
                token = lexer.nextToken();
            }
            if (lastToken != null && lastToken.getType() == ANTLRLangLexer.LINE_COMMENT) {
                return true;
            }
        }
        return false;
    }
}

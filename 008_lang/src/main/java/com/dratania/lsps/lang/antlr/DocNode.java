package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.lang.ast.ASTNodeImpl;

/**
 * Documentation (as /**... text /).
 */
public class DocNode extends ASTNodeImpl {
    public DocNode(String fullText, int beginIndex, int endIndex, int line) {
        super(fullText, beginIndex, endIndex, line);
    }

    /**
     * Returns doc description text (without comment characters and trimmed).
     * @return
     */
    public String getDescription() {
        String text = getNodeText();
        return text.substring(3, text.length() - 2).trim();
    }
}

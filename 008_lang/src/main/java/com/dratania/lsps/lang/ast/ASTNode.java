package com.dratania.lsps.lang.ast;

/**
 * Object representing a piece of source code - contains some kind of the AST tree node.  
 */
public interface ASTNode extends ASTRange {
    /**
     * Returns full text of the source code (whole method / block property text)
     * @return
     */
    String getFullText();

    /**
     * Returns line of the source text where this AST node starts.
     * @return
     */
    int getLine();

    /**
     * @return Text of current node (substring of {@link #getFullText()}
     */
    String getNodeText();

    /**
     * Returns the substring of the {@link #getFullText()}.
     */
    String getText(ASTRange range);
}

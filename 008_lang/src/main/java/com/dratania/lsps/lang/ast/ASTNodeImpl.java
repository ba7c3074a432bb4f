/*
 * Ties a begin/end range to the full source text and its starting line; the node's own text and
 * any other range's text are cut out of that shared full text by substring.
 */
package com.dratania.lsps.lang.ast;

public class ASTNodeImpl extends ASTRangeImpl implements ASTNode {
    private final String text;
    private final int line;

    public ASTNodeImpl(String fullText, int beginIndex, int endIndex, int line) {
        super(beginIndex, endIndex);
        this.text = fullText;
        this.line = line;
    }

    /**
     * Creates astnode with range of text.
     */
    public ASTNodeImpl(String text) {
        // The range 0 to text.length() spans all of the text, so "a+b" gives 0..3; the line is 0.
        this(text, 0, text.length(), 0);
    }

    public ASTNodeImpl(ASTNode node) {
        this(node.getFullText(), node.getBeginIndex(), node.getEndIndex(), node.getLine());
    }

    @Override
    public String getFullText() {
        return text;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public String getNodeText() {
        // Indices are absolute offsets into the full text, not into a node-local string.
        return getFullText().substring(getBeginIndex(), getEndIndex());
    }

    @Override
    public String toString() {
        return getNodeText();
    }

    @Override
    public String getText(ASTRange range) {
        // The range does not have to belong to this node; only its indices into the same full text
        // are used.
        return getFullText().substring(range.getBeginIndex(), range.getEndIndex());
    }

}

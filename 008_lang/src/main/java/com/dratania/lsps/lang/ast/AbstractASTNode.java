/*
 * A base AST node that adds a source line to the begin and end index range kept by ASTRangeImpl.
 */
package com.dratania.lsps.lang.ast;

public abstract class AbstractASTNode extends ASTRangeImpl implements ASTNode {

    private final int line;

    public AbstractASTNode(int beginIndex, int endIndex, int line) {
        super(beginIndex, endIndex);
        this.line = line;
    }

    @Override
    public int getLine() {
        return line;
    }

}

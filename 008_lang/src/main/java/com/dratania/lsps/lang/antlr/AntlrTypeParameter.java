/*
 * Reads one type parameter: its name tree from child 0 and, when present, an upper bound parsed as
 * a type. It renders as T or T extends Bound.
 */
package com.dratania.lsps.lang.antlr;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;

public class AntlrTypeParameter extends AntlrNode {

    private final Tree name;
    private final AntlrType bound;
    
    public AntlrTypeParameter(Tree tree) {
        super(tree);
        this.name = tree.getChild(0);
        
        // A missing second child and one of invalid token type both leave bound null.
        if (tree.getChildCount() > 1 && tree.getChild(1).getType() != Token.INVALID_TOKEN_TYPE) {
            this.bound = AntlrType.parseType(tree.getChild(1));
        }
        else {
            this.bound = null;
        }
    }

    public Tree getName() {
        return this.name;
    }

    public AntlrType getBound() {
        return this.bound;
    }

    @Override
    public String toString() {
        if (this.bound != null) {
            return this.name.getText() + " extends " + this.bound;
        }
        else {
            return this.name.getText();
        }
    }
}

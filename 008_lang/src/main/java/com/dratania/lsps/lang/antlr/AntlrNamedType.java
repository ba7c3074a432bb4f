/*
 * Wraps a qualified type name, parsed from the tree into a QID, which also supplies the text form.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.lang.type.QID;

import org.antlr.runtime.Token;
import org.antlr.runtime.tree.Tree;

public class AntlrNamedType extends AntlrType {
    
    private final QID qid;
    
    public AntlrNamedType(Tree tree) {
        super(tree);
        
        // A tree of invalid token type is not handed to QID.parse; the qid is built through
        // QID.create instead, so qid is assigned on both paths.
        if (tree.getType() == Token.INVALID_TOKEN_TYPE) {
            this.qid = QID.create("");
        }
        else {
            this.qid = QID.parse(tree);
        }
    }

    public QID getQid() {
        return this.qid;
    }

    @Override
    public String toString() {
        return this.qid.toString();
    }

    @Override
    public <T, E extends Exception> T accept(AntlrTypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}

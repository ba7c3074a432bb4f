/*
 * Pairs a tree node's position with the qualified identifier read from it; the identifier must not
 * be null.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.QID;

import java.util.Objects;

public class QIDAst extends ASTNodeImpl {
    private final QID qid;

    public QIDAst(final ASTNode node, final QID qid) {
        super(node);
        this.qid = Objects.requireNonNull(qid, "qid must not be null");
    }

    public QID getQID() {
        return qid;
    }
}

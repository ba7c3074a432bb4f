/*
 * Renders an if / else-if / else chain. Each added SrcIfThen is emitted in insertion order with "
 * else " between them, and an optional final block follows after another " else ".
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.List;

public class SrcIfThenElse extends SrcExpression {

    private List<SrcIfThen> ifThenExpressions = new ArrayList<>();
    /**
     * null means there is no trailing else branch; setElseExpression stores the block form of its
     * argument.
     */
    private SrcBlock elseExpression = null;

    public SrcIfThenElse() {
        super();
    }

    public SrcIfThenElse addIfThen(final SrcIfThen exp) {
        this.ifThenExpressions.add(exp);
        return this;
    }

    public SrcIfThenElse setElseExpression(final SrcExpression elseExpression) {
        this.elseExpression = elseExpression.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        // The flag is set after the first branch, so " else " only goes between branches. For
        // example, two branches give " if (a){..} else  if (b){..}".
        boolean addElse = false;
        for (final SrcIfThen exp : ifThenExpressions) {
            if (addElse) {
                sb.append(" else ");
            }
            sb.append(exp.toCodeString());
            addElse = true;
        }
        if (elseExpression != null) {
            sb.append(" else ");
            sb.append(elseExpression.toCodeString());
        }
        return sb.toString();
    }

    /**
     * The chain renders as a statement, so SrcMethod.setBody and SrcTryCatch do not wrap it in
     * SrcChainedExpression.
     */
    @Override
    public boolean needsToBeWraped() {
        return false;
    }

}

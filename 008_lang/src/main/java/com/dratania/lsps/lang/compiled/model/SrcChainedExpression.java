/*
 * Holds a flat sequence of statements and renders them one per line. Added items are normalized:
 * nested chains are spliced in, constants (including empty ones) are dropped, and casts are
 * replaced by the expression they cast.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SrcChainedExpression extends SrcExpression {
    
    private List<SrcExpression> expressions = new ArrayList<>();

    public SrcChainedExpression(SrcExpression ...items) {
        addAllExpressions(Arrays.asList(items));
    }

    public void addExpression(SrcExpression exp) {
        if (exp instanceof SrcChainedExpression) {
            addAllExpressions(((SrcChainedExpression) exp).getExpressions());
        } else {
            // A bare constant or cast is not a legal Java statement, so neither is kept as a
            // statement on its own.
            if (!(exp instanceof SrcEmpty || exp instanceof SrcConstant)) {
                if(exp instanceof SrcCast) {
                    expressions.add(((SrcCast)exp).getExpression());
                }
                else {
                    expressions.add(exp);
                }
            }
        }
    }

    private Collection<? extends SrcExpression> getExpressions() {
        return new ArrayList<>(expressions);
    }

    public void addAllExpressions(Collection<? extends SrcExpression> exps) {
        for (SrcExpression exp : exps) {
            addExpression(exp);
        }
    }

    @Override
    public String toCodeString() {
        StringBuilder sb = new StringBuilder();
        SrcExpression last = expressions.isEmpty() ? null : expressions.get(expressions.size() - 1);
        // Every item but the last gets a semicolon; the last gets one only if it needs wrapping,
        // so a trailing block or chain is left bare. For [a = b, block], the output is a = b;
        // followed by the block.
        boolean semicolonOnEnd = last!=null ? last.needsToBeWraped() : false; 
        for (SrcExpression exp : expressions) {
            sb.append(exp.toCodeString());
            if(exp!=last  || semicolonOnEnd)sb.append(";");
            sb.append(lineSeparator());
        }
        return sb.toString();
    }

    @Override
    public boolean needsToBeWraped() {
        return false;
    }
}

/*
 * Renders a try statement. The body expression goes inside "try{...}", followed by each catch
 * clause in insertion order, then an optional finally block.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.List;

public class SrcTryCatch extends SrcExpression {

    /**
     * This must be set, through the constructor or setExp, before toCodeString runs, because
     * toCodeString dereferences it.
     */
    private SrcExpression exp;
    private List<SrcCatch> catchExps = new ArrayList<>();
    private SrcBlock finallyExp;

    public SrcTryCatch() {
        super();
    }

    public SrcTryCatch(final SrcExpression exp) {
        this();
        this.exp = exp;
    }

    public SrcTryCatch setExp(final SrcExpression exp) {
        this.exp = exp;
        return this;
    }

    public SrcTryCatch addCatchExps(final SrcCatch catchExp) {
        this.catchExps.add(catchExp);
        return this;
    }

    public SrcTryCatch setFinally(final SrcExpression finallyExp) {
        this.finallyExp = finallyExp.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("try{");
        sb.append(lineSeparator());
        SrcExpression body = exp;
        // This applies the same wrapping rule as SrcMethod.setBody, but at render time, so the
        // stored expression itself stays unchanged.
        if (body.needsToBeWraped()) {
            body = new SrcChainedExpression(body);
        }
        sb.append(body.toCodeString());
        sb.append(lineSeparator());
        sb.append("}");
        for (final SrcCatch srcCatch : catchExps) {
            sb.append(srcCatch.toCodeString());
        }
        // finallyExp is already a block from setFinally, so only the keyword is added here.
        if (finallyExp != null) {
            sb.append("finally");
            sb.append(finallyExp.toCodeString());
        }

        return sb.toString();
    }

    /**
     * A try statement is emitted as is, without wrapping, when used as a method body.
     */
    @Override
    public boolean needsToBeWraped() {
        return false;
    }
}

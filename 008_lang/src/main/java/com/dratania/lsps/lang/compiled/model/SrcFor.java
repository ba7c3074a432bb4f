/*
 * Renders a classic three-part for loop; the condition goes through convertToboolean and the body
 * is held as a block.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcFor extends SrcExpression {
    private SrcExpression init;
    private SrcExpression condition;
    private SrcExpression update;
    private SrcBlock body;

    public SrcFor() {
    }
    
    
    
    public SrcFor(SrcExpression init, SrcExpression condition, SrcExpression update, SrcExpression body) {
        setInit(init);
        setCondition(condition);
        setUpdate(update);
        setBody(body);
    }

    public SrcFor setInit(SrcExpression exp) {
        this.init = exp;
        return this;
    }

    public SrcFor setCondition(SrcExpression exp) {
        condition = convertToboolean(exp);
        return this;
    }

    public SrcFor setUpdate(SrcExpression exp) {
        update = exp;
        return this;
    }

    public SrcFor setBody(SrcExpression exp) {
        body = exp.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" for( ");
        // A null init, condition or update leaves its slot empty, so all three null give for( ; ;
        // ).
        if (init != null) {
            sb.append(init.toCodeString());
        }
        sb.append("; ");
        if (condition != null)
            sb.append(condition.toCodeString());
        sb.append("; ");
        if (update != null) {
            sb.append(update.toCodeString());
        }
        sb.append(")");
        // The body's inner expression is copied into a fresh chain, which flattens nested chains
        // and drops constants, then wrapped in a new block, so an assignment body prints as { a =
        // b; }.
        SrcChainedExpression chain = new SrcChainedExpression();
        chain.addExpression(body.getExp());
        sb.append(new SrcBlock(chain).toCodeString());
        return sb.toString();
    }
}

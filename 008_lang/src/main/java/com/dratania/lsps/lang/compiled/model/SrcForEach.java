/*
 * Renders a loop over a collection through an explicit Iterator variable, with the iterator name,
 * collection and body set through chained setters.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcForEach extends SrcExpression {

    private String iterator;
    private SrcExpression collection;
    private SrcBlock body;

    public SrcForEach setIterator(String iterator) {
        this.iterator = iterator;
        return this;
    }

    public SrcForEach setCollection(SrcExpression collection) {
        this.collection = collection;
        return this;
    }

    public SrcForEach setBody(SrcExpression exp) {
        body = exp.toBlock();
        return this;
    }

    @Override
    public String toCodeString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" for( ");
        // The header has no update part, so the loop advances only if the body calls next on the
        // iterator, as in for( Iterator it = list.iterator(); it.hasNext();).
        sb.append("Iterator ");
        sb.append(iterator);
        sb.append(" = ");
        sb.append(collection.toCodeString());
        sb.append(".iterator(); ");
        sb.append(iterator);
        sb.append(".hasNext();)");
        sb.append(body.toCodeString());
        return sb.toString();
    }

}

/*
 * Renders an array creation expression, either sized ("new T[n]") or initialized from listed items
 * ("new T[]{a,b}"). The element type defaults to Object.
 */
package com.dratania.lsps.lang.compiled.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SrcNewArray extends SrcExpression {

    private String type;
    private SrcExpression size;
    private List<SrcExpression> items;

    public SrcNewArray(final String type, final SrcExpression... items) {
        super();
        setType(type);
        this.size = null;
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public SrcNewArray(final String type, final List<? extends SrcExpression> items) {
        super();
        setType(type);
        this.size = null;
        this.items = new ArrayList<>(items);
    }

    private void setType(final String type) {
        // A null type and the literal text "null" both become Object, so a null type with no items
        // renders " new Object[0]".
        this.type = type == null || "null".equals(type) ? "Object" : type;
    }

    public SrcNewArray addItem(final SrcExpression item) {
        this.items.add(item);
        return this;
    }

    public SrcNewArray setSize(final SrcExpression exp) {
        this.size = exp;
        return this;
    }

    @Override
    public String toCodeString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(" new ");
        sb.append(type);
        // Items take precedence: when any item exists, the size is ignored. With neither items nor
        // a size, the array has length zero.
        if (items.isEmpty()) {
            if (size == null) {
                sb.append("[0]");
            } else {
                sb.append("[");
                sb.append(size.toCodeString());
                sb.append("]");
            }
        } else {
            // For example, type int with items 1 and 2 gives " new int[]{1,2}".
            sb.append("[]");
            sb.append("{");
            boolean addComma = false;
            for (final SrcExpression item : items) {
                if (addComma) {
                    sb.append(",");
                }
                sb.append(item.toCodeString());
                addComma = true;
            }
            sb.append("}");
        }

        return sb.toString();
    }

}

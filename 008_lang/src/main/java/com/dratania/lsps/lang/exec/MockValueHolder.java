/*
 * Base for the mock holders: it stores the type fixed at construction and returns it from getType,
 * reports no id, returns itself as its not-compiled form, and builds toString through
 * ToStringBuilder.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.type.Type;

/**
 * Basic value holder.
 */
public abstract class MockValueHolder<T extends Type> implements ValueHolder {
    private static final long serialVersionUID = 1L;

    private final T type;

    protected MockValueHolder(T type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return ToStringBuilder.toString(this, false);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.lang.exec.ValueHolder#getType()
     */
    @Override
    public T getType() {
        return type;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        // No compiled variant exists, so the holder is its own uncompiled form.
        return this;
    }
}

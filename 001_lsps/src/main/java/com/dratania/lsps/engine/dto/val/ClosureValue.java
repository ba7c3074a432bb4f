/*
 * Represents a closure outside the engine by its id and closure type only, and implements
 * ClosureHolder so it can sit where the language expects a closure. Every execute overload throws
 * an UnsupportedOperationException built by one helper. The expression, namespace and origin
 * accessors return null, so only getId and getType carry data. Equality and hashing use the id
 * alone.
 */
package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.ClosureType;

/**
 * Detached stand-for of a closure: only its id and type, by which the engine finds the original
 * closure. It cannot be executed outside the engine.
 */
public class ClosureValue implements Value, ClosureHolder {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final ClosureType type;

    public ClosureValue(final String id, final ClosureType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ClosureType getType() {
        return type;
    }

    /**
     * Returns itself, so code that asks for the uncompiled holder gets the same value back.
     */
    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }

    @Override
    public Object execute(final InterpreterConfiguration config, final Object... arguments) {
        throw unsupported();
    }

    @Override
    public Object execute(final InterpreterStackTrace stackTrace, final Object... arguments) {
        throw unsupported();
    }

    @Override
    public Object execute(final InterpreterConfiguration configuration, final InterpreterStackTrace stackTrace,
            final Object... arguments) {
        throw unsupported();
    }

    @Override
    public Object execute(final Object... arguments) {
        throw unsupported();
    }

    /**
     * No expression text is kept, so this returns null, as do getNamespace and getClosureOrigin;
     * callers must allow for null.
     */
    @Override
    public String getExpressionString() {
        return null;
    }

    @Override
    public Namespace getNamespace() {
        return null;
    }

    @Override
    public ClosureOrigin getClosureOrigin() {
        return null;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two values are equal when both ids are non-null and equal; the type is not compared, and
        // a null id equals nothing.
        return obj instanceof ClosureValue && id != null && id.equals(((ClosureValue) obj).id);
    }

    @Override
    public int hashCode() {
        // Hashes by id alone, giving 0 for a null id, to agree with equals.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Builds the exception without throwing it, so each execute method writes throw unsupported()
     * and the compiler sees that the method ends there.
     */
    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("A detached closure value cannot be executed");
    }
}

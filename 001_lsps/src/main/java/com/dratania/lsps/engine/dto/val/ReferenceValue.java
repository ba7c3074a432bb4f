/*
 * Holds only a reference's id and type. Reading or writing its value, reading it by name, and
 * fetching its property record all throw UnsupportedOperationException. The descriptive getters
 * return null, and isChanged returns false. Equality and hashing go by the id alone, so two values
 * built separately with the same id match in sets and maps.
 */
package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Path;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.ReferenceType;

import java.util.List;

/**
 * Detached stand-for of a reference: only its id and type, by which the engine finds the original
 * reference. It cannot be read or set outside the engine.
 */
public class ReferenceValue implements Value, ReferenceHolder {

    private static final long serialVersionUID = 1L;

    private final String id;

    private final ReferenceType type;

    public ReferenceValue(final String id, final ReferenceType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ReferenceType getType() {
        return type;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        // Returns itself, so a caller asking for the uncompiled holder gets this same id-and-type
        // object back.
        return this;
    }

    @Override
    public void setValue(final Object value, final InterpreterStackTrace interpreterStackTrace) {
        throw unsupported();
    }

    @Override
    public Object getValue(final InterpreterStackTrace interpreterStackTrace) {
        throw unsupported();
    }

    @Override
    public String getExpressionString() {
        return null;
    }

    @Override
    public Property getProperty() {
        return null;
    }

    @Override
    public List<Property> getAdditionalProperties() {
        return null;
    }

    @Override
    public Path getPath() {
        return null;
    }

    @Override
    public RecordHolder getPropertyRecord(final InterpreterStackTrace interpreterStackTrace) {
        throw unsupported();
    }

    @Override
    public boolean isChanged() {
        return false;
    }

    @Override
    public Object getValue(final String name, final InterpreterStackTrace interpreterStackTrace) {
        throw unsupported();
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
        // The type is not compared. A value whose id is null equals nothing, not even itself,
        // because the null check fails before any comparison.
        return obj instanceof ReferenceValue && id != null && id.equals(((ReferenceValue) obj).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Builds the exception without throwing it, so each caller writes "throw unsupported()" and
     * the compiler sees that the method ends there.
     */
    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("A detached reference value cannot be read or set");
    }
}

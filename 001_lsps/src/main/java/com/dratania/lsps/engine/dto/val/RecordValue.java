/*
 * Holds a record outside the engine as a type, an id and an insertion-ordered map of property
 * values, and implements RecordHolder so it can go where a live record is expected. Property reads
 * and writes, including setThisSideOfAssociation, all go to that one map. Proxy and compilation
 * queries answer as for a record with no proxies, returning this, null, 0 or false. Operations
 * that need a live record throw. Equality follows the id, and toString guards against records that
 * contain themselves.
 */
package com.dratania.lsps.engine.dto.val;

import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Detached copy of a record: its type, id and property values. Only reading and setting
 * properties is supported; the operations of a live record (proxies, merging, removal, methods)
 * are not.
 */
public class RecordValue implements Value, RecordHolder {

    private static final long serialVersionUID = 1L;

    /**
     * A per-thread set of the records whose toString is currently running. It compares by
     * identity, so two copies with the same id are tracked apart.
     */
    private static final ThreadLocal<Set<RecordValue>> PRINTING = new ThreadLocal<Set<RecordValue>>() {
        @Override
        protected Set<RecordValue> initialValue() {
            return Collections.newSetFromMap(new IdentityHashMap<RecordValue, Boolean>());
        }
    };

    private final String id;

    private final RecordType type;

    /**
     * Keeps properties in the order they were set, which is also the order toString prints them.
     */
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public RecordValue(final String id, final RecordType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public RecordType getType() {
        return type;
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }

    @Override
    public Object getProperty(final String propertyName) {
        return properties.get(propertyName);
    }

    @Override
    public void setProperty(final String propertyName, final Object value) {
        properties.put(propertyName, value);
    }

    @Override
    public Map<String, Object> asMap() {
        // Returns the backing map itself, so puts and removes through it change the record's
        // properties.
        return properties;
    }

    @Override
    public String getIdentificationString() {
        return null;
    }

    @Override
    public Long getVersion() {
        return null;
    }

    @Override
    public Object getJavaIdentification() {
        return null;
    }

    @Override
    public Object getJavaObject() {
        return null;
    }

    @Override
    public String getEvaluationLevel() {
        return null;
    }

    /**
     * There is no base entity id to return, and a long cannot be null, so this throws instead of
     * returning null as the other identity getters do.
     */
    @Override
    public long getBaseLevelEntityId() {
        throw unsupported();
    }

    /**
     * With proxy level 0 and no proxied record, the base, original, compiled and per-level lookups
     * all answer with this record and ignore the requested level or key.
     */
    @Override
    public RecordHolder getBaseLevelHolder() {
        return this;
    }

    @Override
    public boolean hasOptimisticLockRelevantChanges() {
        return false;
    }

    @Override
    public boolean isRemoved() {
        return false;
    }

    @Override
    public void remove(final boolean simpleRemoval) {
        throw unsupported();
    }

    @Override
    public Namespace getNamespace(final Namespace stepRoot) {
        throw unsupported();
    }

    @Override
    public RecordHolder createChangeProxy(final RecordHolder convertedRecord, final boolean createForEachProperty) {
        throw unsupported();
    }

    @Override
    public RecordHolder mergeChanges(final Namespace currentNamespace, final boolean closure) {
        throw unsupported();
    }

    @Override
    public int getProxyLevel() {
        return 0;
    }

    @Override
    public RecordHolder getOriginalRecord() {
        return this;
    }

    @Override
    public RecordHolder getProxiedRecord() {
        return null;
    }

    @Override
    public RecordHolder getProxySet() {
        return null;
    }

    @Override
    public RecordHolder getRecordOnProxyLevel(final int proxyLevel) {
        return this;
    }

    @Override
    public void createPropertyProxy(final HolderFactory holderFactory, final String propertyName,
            final RecordHolder proxyValue) {
        throw unsupported();
    }

    @Override
    public boolean isProxy() {
        return false;
    }

    @Override
    public Object executeMethod(final Namespace currentNamespace, final FunctionSignature functionSignature,
            final Object... arguments) {
        throw unsupported();
    }

    @Override
    public RecordHolder getCompiled(final Object key) {
        return this;
    }

    @Override
    public void setCompiled(final RecordHolder compiledRecord) {
        throw unsupported();
    }

    @Override
    public void setThisSideOfAssociation(final RecordProperty property, final Object object) {
        // Stores the association end as an ordinary property under the property name, so
        // getProperty reads it back.
        properties.put(property.getName(), object);
    }

    @Override
    public boolean isUpdateNecessary(final String property) {
        // Always true, so a caller that checks before updating treats every property as changed.
        return true;
    }

    /**
     * Records with an id are equal when they copy the same original record.
     */
    @Override
    public boolean equals(final Object obj) {
        // A record without an id is equal only to itself. A record with an id matches any
        // RecordValue with an equal id, including an ExternalRecordValue, and properties are not
        // compared.
        if (id == null || !(obj instanceof RecordValue)) {
            return this == obj;
        }
        return id.equals(((RecordValue) obj).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a record with no id hashes by identity, and one with an id hashes by
        // the id string.
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }

    @Override
    public String toString() {
        final Set<RecordValue> printing = PRINTING.get();
        // The add fails when this record is already being printed higher up the same thread's
        // stack. The record then prints as type[id] instead of recursing. For a record A whose
        // property holds A, the outer call prints A's properties and the inner call returns the
        // short form.
        if (!printing.add(this)) {
            return type + "[" + id + "]";
        }
        try {
            return type + properties.toString();
        } finally {
            printing.remove(this);
            // Clears the thread local once the outermost call finishes, so no empty set stays
            // attached to the thread.
            if (printing.isEmpty()) {
                PRINTING.remove();
            }
        }
    }

    private UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Not supported by a detached record value of " + type);
    }
}

/*
 * Keeps record property values in a private HashMap keyed by property name, with no persistence,
 * versioning or proxying: those members return fixed values, do nothing or throw
 * UnsupportedOperationException. Equality and hashing follow the record type: shared types and
 * types with no equality properties fall back to Object identity, otherwise the listed properties
 * are compared. executeMethod checks the signature against the type's methods, builds a
 * MethodExpression and runs it in a MockRecordNamespace wrapping this holder, so the method body
 * reads and writes properties through getProperty and setProperty.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.ASTInfo;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MockRecordHolder extends MockValueHolder<RecordType> implements RecordHolder {
    private static final long serialVersionUID = 1L;

    /**
     * A missing key reads as null, so an unset property and one set to null look the same to
     * getProperty.
     */
    private final Map<String, Object> values = new HashMap<>();

    public MockRecordHolder(RecordType type) {
        this(type, Collections.emptyMap());
    }

    public MockRecordHolder(RecordType type, Map<String, ?> values) {
        super(type);
        // Copies the entries, so later changes to the caller's map do not reach this holder; a
        // null map throws NullPointerException here.
        this.values.putAll(values);
    }

    public MockRecordHolder(RecordType type, String propertyName, Object propertyValue) {
        super(type);
        // HashMap accepts a null name or value here.
        this.values.put(propertyName, propertyValue);
    }

    @Override
    public Object getProperty(String property) {
        return values.get(property);
    }

    @Override
    public void setProperty(String property, Object value) {
        values.put(property, value);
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
    public Map<String, Object> asMap() {
        // Returns the live backing map, not a copy, so writes through it change this holder's
        // properties.
        return values;
    }

    @Override
    public void setThisSideOfAssociation(RecordProperty property, Object object) {
        // A null property stores the value under the null key, which HashMap permits.
        setProperty(property != null ? property.getName() : null, object);
    }

    @Override
    public boolean isUpdateNecessary(String property) {
        // Reports an update as needed for every property name.
        return true;
    }

    @Override
    public void remove(boolean isCascaded) {
    	// empty dummy method
    }

    @Override
	public String getEvaluationLevel() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long getBaseLevelEntityId() {
		// Fixed id regardless of the stored values.
		return 1;
	}

	@Override
	public RecordHolder getBaseLevelHolder() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasOptimisticLockRelevantChanges() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isRemoved() {
		return false;
	}

	@SuppressWarnings("squid:CallToDeprecatedMethod")
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass, so an instance of a subclass is never equal to a plain MockRecordHolder.
        if (getClass() != obj.getClass()) {
            return false;
        }

		RecordType type = getType();
        // Shared record types compare by identity only.
        if (type.isShared()) {
            return super.equals(obj);
        }

        MockRecordHolder other = (MockRecordHolder) obj;
        // For non-shared types, holders of different record types are never equal, whatever their
        // values.
        if (!type.equals(other.getType())) {
            return false;
        }

        List<String> properties = type.getPropertiesForEquals();
		// With no equality properties declared, two distinct holders are never equal, even with
		// identical values.
		if (properties.isEmpty()) {
            return super.equals(obj);
        }

        // Example: with properties [id], holders {id=1, name=a} and {id=1, name=b} are equal
        // because only id is compared; Objects.equals treats two nulls as equal.
        for (String property : properties) {

            Object value = getProperty(property);
            Object otherValue = other.getProperty(property);

            if (!Objects.equals(value, otherValue)) {
                return false;
            }

        }

        return true;
    }

    @Override
    public int hashCode() {

		// Mirrors equals so that equal holders hash alike: the same shared-type and empty-list
		// fallbacks to the identity hash, else a 31-based fold over the same properties.
		RecordType type = getType();
        if (type.isShared()) {
            return super.hashCode();
        }

        List<String> idProperties = type.getPropertiesForEquals();
        if (idProperties.isEmpty()) {
            return super.hashCode();
        }

        int result = 0;

        for (String idProperty : idProperties) {
            Object propertyValue = getProperty(idProperty);
            // Example: with properties [a, b] holding Integer 2 and null, result goes 0, then
            // 31*0+2 = 2, then 31*2+0 = 62.
            result = 31 * result + (propertyValue != null ? propertyValue.hashCode() : 0);
        }

        return result;
    }

    @Override
    public Namespace getNamespace(Namespace parentNamespace) {
        // Each call builds a new namespace view over this holder; the view reads and writes the
        // holder's own values, not a copy.
        return new MockRecordNamespace(parentNamespace, this);
    }

    @Override
    public RecordHolder mergeChanges(Namespace namespace, boolean checkConflicts) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getJavaObject() {
        return null;
    }

    @Override
    public RecordHolder createChangeProxy(RecordHolder proxySet, boolean isLazySpreading) {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecordHolder getOriginalRecord() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecordHolder getProxiedRecord() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecordHolder getRecordOnProxyLevel(int proxyLevel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getProxyLevel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecordHolder getProxySet() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createPropertyProxy(HolderFactory holderFactory, String property, RecordHolder proxySet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isProxy() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object executeMethod(Namespace parentNamespace, FunctionSignature functionSignature, Object... arguments)
            throws ErrorException {
        // Membership uses the signature's equals against the type's methods; an unknown signature
        // raises an unchecked LspsRuntimeException, not ErrorException.
        if (!getType().getMethods().contains(functionSignature)) {
            throw new LspsRuntimeException(
                    "Record " + getType() + " has no method with signature " + functionSignature + ".");
        }

        // NOTE create method and execute it
        MethodExpression methodExpression = new MethodExpression(
                ASTInfo.EMPTY,
                null,
                functionSignature.getClosureType(),
                functionSignature,
                true,
                false
        );
        // Running in the record namespace makes the record's properties visible as variables and
        // this holder available through getThis.
        Namespace recordNamespace = getNamespace(parentNamespace);
        Interpreter interpreter = new Interpreter(recordNamespace, ExpressionOrigin.UNKNOWN);
        // Arguments go in as a fixed-size list view of the varargs array, with a fresh stack trace
        // for each call.
        return methodExpression.execute(interpreter, Arrays.asList(arguments), InterpreterStackTrace.create());
    }

	@Override
	public RecordHolder getCompiled(Object compilerContext) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setCompiled(RecordHolder compiledRecord) {
		throw new UnsupportedOperationException();
	}

}

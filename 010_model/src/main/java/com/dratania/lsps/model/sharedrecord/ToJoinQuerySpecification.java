/*
 * Carries the data a ToJoinQuery is built from, plus the name of a ToJoinQuery subclass, and
 * creates an instance of that class by reflection. The class needs a public constructor taking
 * NamespaceModel, String, String, RecordType and Expression in that order, matching the argument
 * order of ToJoinJavaQuery's constructor.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.RecordType;

import java.lang.reflect.Constructor;

public class ToJoinQuerySpecification {

	private final NamespaceModel namespaceModel;
	private final String         usedInJndi;
	private final String         iterator;
	private final RecordType     type;
    private final Expression     parameterExpression;
    private final String         toJoinQueryClassName;

    public ToJoinQuerySpecification(NamespaceModel namespaceModel, String usedInJndi, String iterator, RecordType type, Expression parameterExpression, String toJoinQueryClassName) {
		this.namespaceModel = namespaceModel;
		this.usedInJndi     = usedInJndi;
		this.iterator       = iterator;
		this.type           = type;
        this.parameterExpression = parameterExpression;
        this.toJoinQueryClassName = toJoinQueryClassName;
    }

	public NamespaceModel getNamespaceModel() {
		return namespaceModel;
	}

	public String getUsedInJndi() {
		return usedInJndi;
	}

	public RecordType getType() {
		return type;
	}

	public String getIterator() {
		return iterator;
	}

    protected Expression getParameterExpression() {
        return parameterExpression;
    }

    public String getToJoinQueryClassName() {
        return toJoinQueryClassName;
    }

    /**
     * Each call creates a new instance. Any failure inside the try is wrapped in an
     * LspsRuntimeException that names the class: lookup, a missing public constructor, an
     * exception thrown by the constructor, or a failed cast to ToJoinQuery.
     */
    public ToJoinQuery getToJoinQuery() {

        try {
            Class<?> cls = JavaReflectionCache.INSTANCE.getClass(getToJoinQueryClassName());
            // getConstructor only finds public constructors whose parameter types match exactly.
            Constructor<?> constructor = cls.getConstructor(NamespaceModel.class, String.class, String.class, RecordType.class, Expression.class);
            return (ToJoinQuery) constructor.newInstance(namespaceModel, usedInJndi, iterator, type, parameterExpression);
        } catch (Exception e) {
            throw new LspsRuntimeException("Exception to instantiate " + toJoinQueryClassName + ".", e);
        }
    }
}

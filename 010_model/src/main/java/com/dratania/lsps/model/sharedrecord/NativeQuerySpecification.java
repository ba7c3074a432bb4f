/*
 * Holds what a native query needs: the query string, a parsed query expression, the parameters, a
 * result type, a mapping list and a data-source JNDI name. The constructor stores each reference
 * as given and there are only getters, so the lists stay shared with whoever built the object.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.Type;

import java.util.List;

public class NativeQuerySpecification {
    /**
     * Single-character prefix exposed for code that works with parameter names in the query text.
     */
    public static final String PARAMETER_PREFIX = ":";

    private Type returnType;
    private List<String> mapping;
    /**
     * Only this field is final, but with no setters every field keeps its constructor value.
     */
    private final List<QueryParameter> queryParameters;
    private String queryString;
    private Expression queryExpression;
    private String dbJndiName;

    public NativeQuerySpecification(
            final Type returnType,
            final List<String> mapping,
            final List<QueryParameter> queryParameters,
            final String queryString,
            final Expression queryExpression,
            final String dbJndiName
    ) {
        super();

        this.returnType = returnType;
        this.mapping = mapping;
        this.queryParameters = queryParameters;
        this.queryString = queryString;
        this.queryExpression = queryExpression;
        this.dbJndiName = dbJndiName;
    }

    public Type getReturnType() {
        return returnType;
    }

    public List<String> getMapping() {
        return mapping;
    }

    public List<QueryParameter> getQueryParameters() {
        return queryParameters;
    }

    public String getQueryString() {
        return queryString;
    }

    public Expression getQueryExpression() {
        return queryExpression;
    }

    public String getDbJndiName() {
        return dbJndiName;
    }
}

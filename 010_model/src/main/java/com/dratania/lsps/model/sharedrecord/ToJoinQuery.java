/*
 * Base for a query part joined into an HQL query. It holds the namespace model, the JNDI name, an
 * iterator name, the record type and a parameter expression. Subclasses supply the extra select
 * HQL and a condition HQL; the condition can add values to a sorted map keyed by integer.
 * getParameter evaluates the parameter expression with a new Interpreter over the given namespace.
 * resolveIterator passes the iterator name to the PathResolver as a one-element path.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.query.PathResolver;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collections;
import java.util.List;
import java.util.SortedMap;

public abstract class ToJoinQuery {

	private final NamespaceModel namespaceModel;
	private final String         usedInJndi;
	private final String         iterator;
	private final RecordType     type;
    private final Expression     parameterExpression;

    public ToJoinQuery(NamespaceModel namespaceModel, String usedInJndi, String iterator, RecordType type, Expression parameterExpression) {
		this.namespaceModel = namespaceModel;
		this.usedInJndi     = usedInJndi;
		this.iterator       = iterator;
		this.type           = type;
        this.parameterExpression = parameterExpression;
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

    /**
	 * Returns additional (joined) query HQL
	 */
	public abstract String getAdditionalSelectHqlString(Namespace namespace);

    /** return HQL condition for parameter */
    public abstract String getConditionHqlString(PathResolver pathResolver, Namespace namespace, SortedMap<Integer, Object> parameters) throws ErrorException;

    /** return parameter. Subclass may do more processing here */
    protected Object getParameter(Namespace namespace) throws ErrorException {
        // A fresh Interpreter is built on each call, so the expression is evaluated again every
        // time.
        Interpreter interpreter = new Interpreter(namespace);
        return interpreter.interpret(parameterExpression);
    }

    protected String resolveIterator(PathResolver pathResolver) {
        return pathResolver.resolve(toList(getIterator()));
    }

    private List<String> toList(String iterator) {
        return Collections.singletonList(iterator);
    }

}

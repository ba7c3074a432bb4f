package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.RecordType;

/**
 * Base for join queries implemented in Java, with optional hooks that run around query execution.
 * Both hooks do nothing by default.
 */
public abstract class ToJoinJavaQuery extends ToJoinQuery {

	public ToJoinJavaQuery(final NamespaceModel namespaceModel, final String usedInJndi, final String iterator, final RecordType type, final Expression parameterExpression) {
		super(namespaceModel, usedInJndi, iterator, type, parameterExpression);
	}

    /** implement if additional action need to be taken to initiate query */
    public void executePreQueryAction(Namespace getNamespace) {

    }

    /** implement if some action should be taken after the execution of the query */
    public void executePostQueryAction() {

    }
}

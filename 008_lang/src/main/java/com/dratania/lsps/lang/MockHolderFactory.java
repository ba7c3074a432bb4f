/*
 * Implements HolderFactory with in-memory mock holders, resolving record type names and closure
 * namespaces through the namespace given at construction. Collections, records and binaries are
 * wrapped directly in mock holder classes. Closures and references get a namespace chosen from the
 * expression: the module namespace of a function's module, the factory's own namespace for methods
 * and plain expressions, and for context-referencing expressions either the factory's namespace or
 * its top namespace. External record proxies are not supported.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.ContextReferencingExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.MockBinaryHolder;
import com.dratania.lsps.lang.exec.MockListHolder;
import com.dratania.lsps.lang.exec.MockMapHolder;
import com.dratania.lsps.lang.exec.MockRecordHolder;
import com.dratania.lsps.lang.exec.MockSetHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RangeHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;

import java.sql.Blob;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * This is a simple holder factory that keeps data in the Java memory. It is needed for tests and
 * such.
 */
public class MockHolderFactory implements HolderFactory {
	/**
	 * Namespace used to resolve record type names and as the base for every closure and reference
	 * namespace; it is not checked for null.
	 */
	private final Namespace namespace;

	public MockHolderFactory(Namespace namespace) {
		this.namespace = namespace;
	}

	@Override
	public ListHolder createList(Collection<?> data) {
		return new MockListHolder(data);
	}

    @Override
    public ListHolder createRange(long start, long end) {
        return new RangeHolder(start, end);
    }

    @Override
	public MapHolder createMap(List<?> keys, List<?> values) {
		return new MockMapHolder(keys, values);
	}

	@Override
	public MapHolder createMap(Map<?,?> map) {
		// Overrides the interface default, which splits the map into parallel key and value lists,
		// and hands the map to MockMapHolder as is.
		return new MockMapHolder(map);
	}

	@Override
	public RecordHolder createExternalRecordProxy(RecordType type, RecordHolder proxySet) {
		// Any call throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public RecordHolder createRecord(RecordType recordType, Map<String, ?> data) {
		return new MockRecordHolder(recordType, data);
	}

	@Override
	public RecordHolder createNonSharedRecord(RecordType recordType, Map<String, ?> data) {
		// Shared and non-shared records are not told apart here; both go through createRecord with
		// the same arguments.
		return createRecord(recordType, data);
	}

	@Override
	public RecordHolder createRecord(String typeName, Map<String, ?> data) {
		// The name is resolved through the factory's namespace, and whatever that resolution
		// returns is passed straight to createRecord; anything it throws propagates.
		RecordType recordType = namespace.resolveRecordType(typeName);
		return createRecord(recordType, data);
	}

	@Override
	public SetHolder createSet(Collection<?> data) {
		return new MockSetHolder(data);
	}

	/**
	 * Expressions that reference a non-module context keep the factory's own namespace; all others
	 * are bound to the top namespace.
	 */
	private Namespace getReferencedNamespace(ContextReferencingExpression expression) {
		if (expression.isReferencingNonModuleContext()) {
			return namespace;
		}
		else {
			return namespace.getTopNamespace();
		}
	}

	@Override
	public ClosureHolder createClosure(ClosureType closureType, ClosureExpression closureExpression, ClosureOrigin origin) {
		Namespace refNamespace = getReferencedNamespace(closureExpression);
		return new ClosureExpressionHolder(refNamespace, closureType, closureExpression, origin);
	}

	@Override
	public ClosureHolder createClosure(ClosureType closureType, FunctionExpression operationExpression, ClosureOrigin origin) {
		// The function's module is found through its signature's namespace model, and the closure
		// gets that module's namespace, so a function from an imported module keeps its own module
		// context. With MockNamespace an unknown module name yields null, which is passed on to
		// the holder unchecked.
		String moduleName = operationExpression.getFunctionSignature().getNamespaceModel().getModule().getName();
		Namespace functionNamespace = namespace.getModuleNamespace(moduleName);
		return new OperationExpressionHolder(functionNamespace, closureType, operationExpression, origin);
	}

	@Override
	public ClosureHolder createClosure(ClosureType closureType, MethodExpression operationExpression, ClosureOrigin origin) {
		// Methods are bound to the factory's namespace itself, with no lookup by module.
		return new OperationExpressionHolder(namespace, closureType, operationExpression, origin);
	}

	@Override
	public ClosureHolder createClosureFromExpression(ClosureType closureType, Expression expression, ClosureOrigin origin) {
		// The expression is wrapped as a closure in the factory's namespace, with no non-module
		// context check.
		return new ExpressionAsClosureHolder(namespace, closureType, expression, origin);
	}

	@Override
	public ReferenceHolder createReference(ReferenceType referenceType, ReferenceExpression referenceExpression, List<Property> properties, ClosureOrigin origin) {
		Namespace refNamespace = getReferencedNamespace(referenceExpression);
		// Same namespace choice as for closure expressions; the property list is passed through as
		// given.
		return new ReferenceExpressionHolder(refNamespace, referenceType, referenceExpression, properties, origin);
	}

	@Override
	public BinaryHolder createBinaryHolder(byte[] data) {
		return new MockBinaryHolder(data);
	}

	@Override
	public BinaryHolder createBinaryHolder(String datasourceJndi, String recordType, String primaryKeyString, String propertyName, Blob data) {
		// The datasource, type, key and property arguments are ignored; only the Blob is kept.
		return new MockBinaryHolder(data);
	}
}

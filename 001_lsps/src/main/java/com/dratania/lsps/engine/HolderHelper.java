package com.dratania.lsps.engine;

import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.ExpressionValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.ast.ChainedExpression;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.operation.DelegatingOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.model.sharedrecord.QueryOperation;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;

/**
 * Helpers for the closures of the model: a closure with a query is a closure whose body ends with a
 * call of a query, so that a table can run the query itself, page by page.
 */
public final class HolderHelper {

    private HolderHelper() {
    }

    public static boolean isClosureWithQuery(final ClosureHolder closure) {
        // A closure counts only if a query is found. A closure that cannot be converted counts as
        // having no query instead of throwing.
        return getQueryOperation(closure) != null;
    }

    /**
     * @return the path of the query's ordering that the enumeration constant stands for, starting
     *         with the iterator name, such as "i.a.b"; null if the query has no such ordering.
     */
    public static String getPathForEnumConstant(final ClosureHolder queryClosure, final String iteratorName,
            final EnumerationImpl enumConstant) {
        final QueryOperation queryOperation = getQueryOperation(queryClosure);
        if (queryOperation == null) {
            // Unlike the null results elsewhere, a closure without a query is a caller error here.
            throw new IllegalArgumentException("Not a closure with query: " + queryClosure);
        }
        // Looks up the query's ordering path under the enumeration constant.
        final QueryOrderingItem item = queryOperation.getQuerySpecification().getOrderingPaths()
                .get(enumConstant.getConstant());
        if (item == null) {
            return null;
        }
        // Example: iterator "i" and path [a, b] give "i.a.b", and an empty path gives just "i".
        final StringBuilder result = new StringBuilder(iteratorName);
        for (final String property : item.getPath()) {
            result.append('.').append(property);
        }
        return result.toString();
    }

    /**
     * @return the query called last in the closure's body; null if the body does not end with a call
     *         of a query.
     */
    private static QueryOperation getQueryOperation(final ClosureHolder closure) {
        final Value value;
        try {
            // Conversion yields the closure's compiled expression. A closure that conversion
            // rejects with IllegalArgumentException is treated as having no query.
            value = RuntimeToPersistentConverter.convertToPersistent(closure);
        } catch (final IllegalArgumentException e) {
            return null;
        }
        if (!(value instanceof ExpressionValue)
                || !(((ExpressionValue) value).getCachedCompiledExpression() instanceof ClosureExpression)) {
            return null;
        }
        Expression last = ((ClosureExpression) ((ExpressionValue) value).getCachedCompiledExpression()).getExpression();
        // In a chained body only the last expression is looked at, which matches "ends with a
        // call".
        if (last instanceof ChainedExpression) {
            final java.util.List<Expression> expressions = ((ChainedExpression) last).getExpressions();
            last = expressions.get(expressions.size() - 1);
        }
        if (!(last instanceof FunctionCallExpression)) {
            return null;
        }
        Operation operation = ((FunctionCallExpression) last).getFunctionExpression().getOperation();
        // One level of delegation is unwrapped, so a query reached through a DelegatingOperation
        // still counts; a deeper nesting does not.
        if (operation instanceof DelegatingOperation) {
            operation = ((DelegatingOperation) operation).getOperation();
        }
        return operation instanceof QueryOperation ? (QueryOperation) operation : null;
    }
}

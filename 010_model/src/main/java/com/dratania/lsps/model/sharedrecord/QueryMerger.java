/*
 * Combines several QuerySpecifications into one whose condition is the "or" or "and" of theirs.
 * Each input's first join is folded onto one shared iterator i, so all first joins must have the
 * same record type. The other joins, fetches and parameters of input q are renamed i<q>_<n>,
 * f<q>_<n> and p<q>_<n>, and paths and conditions are rewritten to match. Paging and ordering
 * expressions come from the first input only, and distinct is set if any input is distinct. The
 * rename map of each input is kept in aliases.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.CopyExpressionVisitor;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.query.HQLExpression;
import com.dratania.lsps.lang.query.QueryParser;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QueryMerger {
    /** Type of the two-argument boolean "or" and "and" that join the merged conditions. */
    private static final ClosureType BOOLEAN_OPERATION = new ClosureType(SimpleType.BOOLEAN, SimpleType.BOOLEAN, SimpleType.BOOLEAN);

    /**
     * Filled by every merge and never cleared, so one merger accumulates the renames of every spec
     * it has merged. A spec merged twice keeps the map from its latest merge.
     */
    private final Map<QuerySpecification, Map<String, String>> aliases = new HashMap<>();

    public QuerySpecification or(final QuerySpecification... querySpecs) {
        return or(Arrays.asList(querySpecs));
    }

    public QuerySpecification or(final Collection<QuerySpecification> querySpecs) {
        // Takes the first signature that the basic types namespace returns for "or" over two
        // booleans, and uses it as the combining function.
        final SignatureMapping orMapping = BasicTypesNamespace.getNamespace().getSignaturesForName(QID.create("or"), BOOLEAN_OPERATION).iterator().next();
        return merge(querySpecs, orMapping);
    }

    public QuerySpecification and(final QuerySpecification... querySpecs) {
        return and(Arrays.asList(querySpecs));
    }

    public QuerySpecification and(final Collection<QuerySpecification> querySpecs) {
        // Same lookup as in or, but for the boolean "and" signature.
        final SignatureMapping orMapping = BasicTypesNamespace.getNamespace().getSignaturesForName(QID.create("and"), BOOLEAN_OPERATION).iterator().next();
        return merge(querySpecs, orMapping);
    }

    /**
     * Throws NoSuchElementException on an empty collection, because the first spec is read before
     * the loop. With a single spec, the result is that spec renamed, with no operator applied.
     */
    private QuerySpecification merge(final Collection<QuerySpecification> querySpecs, final SignatureMapping signatureMapping) {
        boolean distinct = false;
        final List<QueryJoin> newQueryJoins = new ArrayList<>();
        final List<QueryFetch> newQueryFetches = new ArrayList<>();
        final List<QueryParameter> newQueryParameters = new ArrayList<>();
        final List<Expression> expressions = new ArrayList<>();
        final List<QueryOrderingItem> orderingItems = new ArrayList<>();

        final QuerySpecification firstSpec = querySpecs.iterator().next();
        final RecordType resultType = firstSpec.getFirstQueryJoin().getType();

        final List<String> joinNames = new ArrayList<>();
        // The merged query has one root join named i, typed by the first spec's first join. The
        // first iterator of every input is mapped onto it.
        newQueryJoins.add(new QueryJoin("i", resultType));
        joinNames.add("i");

        int queryIdx = 0;
        for (final QuerySpecification querySpec : querySpecs) {
            distinct = distinct || querySpec.isDistinct();
            final Map<String, String> newNames = new HashMap<>();
            if (!resultType.equals(querySpec.getFirstQueryJoin().getType())) {
                throw new IllegalArgumentException("Result types of all queries must be the same");
            }
            newNames.put(querySpec.getFirstQueryJoin().getIterator(), "i");

            // Parameter names go into newNames before the joins are processed, so that join
            // conditions that mention parameters are rewritten too. For input 1 with parameters a
            // and b, a becomes p1_0 and b becomes p1_1.
            int preParamIdx = 0;
            for (final QueryParameter queryParameter : querySpec.getQueryParameters()) {
                newNames.put(queryParameter.getName(), "p" + queryIdx + "_" + preParamIdx++);
            }

            int joinIdx = 1;
            // Skips the first join, which is already mapped to i. Each new name is registered
            // before its path and condition are fixed, so a join can refer to itself and to
            // earlier joins but not to later ones. For example, the third join of input 1 becomes
            // i1_2.
            for (final QueryJoin queryJoin : querySpec.getQueryJoins().subList(1, querySpec.getQueryJoins().size())) {
                final String newName = "i" + queryIdx + "_" + joinIdx++;
                newNames.put(queryJoin.getIterator(), newName);
                joinNames.add(newName);
                final List<String> fixedPath = fixPath(queryJoin.getPath(), newNames);
                final HQLExpression joinCondition = queryJoin.getJoinCondition();
                // Reparses the renamed condition against the join names collected so far across
                // all inputs.
                final HQLExpression fixedJoinCondition = (joinCondition != null) ? parseExpression(fixExpression(joinCondition.getExpression(), newNames), joinNames) : null;
                ToJoinQuerySpecification toJoinQuerySpecification = queryJoin.getToJoinQuerySpecification();
                if (toJoinQuerySpecification != null) {
                    // Rebuilds the to-join specification from its own getters, so the merged join
                    // gets a separate object with the same settings. Its iterator and parameter
                    // expression are not renamed.
                    toJoinQuerySpecification = new ToJoinQuerySpecification(
                            toJoinQuerySpecification.getNamespaceModel(),
                            toJoinQuerySpecification.getUsedInJndi(),
                            toJoinQuerySpecification.getIterator(),
                            toJoinQuerySpecification.getType(),
                            toJoinQuerySpecification.getParameterExpression(),
                            toJoinQuerySpecification.getToJoinQueryClassName()
                    );
                }

                newQueryJoins.add(new QueryJoin(newName, queryJoin.getType(), fixedPath, fixedJoinCondition, queryJoin.getJoinType(), toJoinQuerySpecification));
            }

            int fetchIdx = 0;
            for (final QueryFetch queryFetch : querySpec.getQueryFetches()) {
                // Fetch numbering starts at 0, while join numbering starts at 1 because index 0
                // belongs to the root. Fetch paths are fixed after the joins, so they can start
                // from any renamed join.
                final String newName = "f" + queryIdx + "_" + fetchIdx++;
                newNames.put(queryFetch.getIterator(), newName);
                joinNames.add(newName);
                final List<String> fixedPath = fixPath(queryFetch.getPath(), newNames);
                newQueryFetches.add(new QueryFetch(newName, fixedPath));
            }

            for (final QueryOrderingItem item : querySpec.getOrderingItems()) {
                // Ordering items from every input are concatenated in input order, with their
                // paths rooted in the renamed iterators.
                final List<String> fixedPath = fixPath(item.getPath(), newNames);
                orderingItems.add(new QueryOrderingItem(fixedPath, item.isDesc(), item.getNullsOrder()));
            }

            // Produces the same names as the earlier pass, so the parameter list agrees with the
            // rewritten references.
            int paramIdx = 0;
            for (final QueryParameter queryParameter : querySpec.getQueryParameters()) {
                final String newName = "p" + queryIdx + "_" + paramIdx++;
                newNames.put(queryParameter.getName(), newName);
                newQueryParameters.add(new QueryParameter(newName, queryParameter.getType()));
            }

            // Rewrites the condition last, once every join, fetch and parameter name of this input
            // is in newNames.
            expressions.add(fixExpression(querySpec.getExpression().getExpression(), newNames));
            queryIdx++;

            aliases.put(querySpec, newNames);
        }

        final Expression expr = merge(expressions, signatureMapping);
        final HQLExpression hqlExpr = parseExpression(expr, joinNames);

        final HashMap<String, String> metadata = new HashMap<>();
        // Later inputs overwrite earlier ones on duplicate metadata keys.
        for (final QuerySpecification spec : querySpecs) {
            metadata.putAll(spec.getMetadata());
        }

        // Ordering paths, start index, result size and ordering expression come from the first
        // spec only and are not renamed.
        return new QuerySpecification(
                hqlExpr,
                newQueryJoins,
                newQueryFetches,
                newQueryParameters,
                orderingItems,
                firstSpec.getOrderingPaths(),
                distinct,
                firstSpec.getStartIndexExpression(),
                firstSpec.getResultSizeExpression(),
                firstSpec.getOrderingExpression(),
                metadata
        );
    }

    private Expression fixExpression(final Expression expression, final Map<String, String> newNames) {
        return expression.accept(new RenameVarVisitor(newNames));
    }

    private HQLExpression parseExpression(final Expression expression, final List<String> joinNames) {
        try {
            final HQLExpression hqlExpr = new QueryParser(joinNames).parse(expression);
            return hqlExpr;
        } catch (final ValidationException e) {
            // A merged condition that fails validation becomes an unchecked exception, so or and
            // and declare no checked ones.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses the list in place and then folds from the left. For conditions A, B and C with
     * "or", the result is or(or(C, B), A), with the text "((C) or (B)) or (A)".
     */
    private Expression merge(final List<Expression> exprs, final SignatureMapping signatureMapping) {
        Collections.reverse(exprs);
        // One function expression is shared by every call node built below.
        final FunctionExpression orFunction = new FunctionExpression("", 0, 0, 0, signatureMapping.getMappedType(), signatureMapping.getSignature());
        Expression res = exprs.get(0);
        for (final Expression next : exprs.subList(1, exprs.size())) {
            final String newText = mergeText(res, next, signatureMapping);
            res = new FunctionCallExpression(newText, 0, newText.length(), 0, SimpleType.BOOLEAN, orFunction, Arrays.asList(res, next));
        }
        return res;
    }

    private String mergeText(final Expression e1, final Expression e2, final SignatureMapping signatureMapping) {
        // Builds only the node text. The parentheses keep nested merges readable as source.
        return "(" + e1.getNodeText() + ") " + signatureMapping.getSignature().getName() + " (" + e2.getNodeText() + ")";
    }

    /**
     * Renames only the head of the path. For example, ["x", "address", "city"] with x→i0_1 gives
     * ["i0_1", "address", "city"]. A head that is not in newNames becomes null, and a null or
     * empty path yields null.
     */
    private List<String> fixPath(final List<String> path, final Map<String, String> newNames) {
        List<String> res = new ArrayList<>();
        if (path != null && !path.isEmpty()) {
            res.add(newNames.get(path.get(0)));
            res.addAll(path.subList(1, path.size()));
        } else {
            res = null;
        }
        return res;
    }

    /**
     * Returns the live map, keyed by input spec. Each value maps an old iterator or parameter name
     * to its merged name.
     */
    public Map<QuerySpecification, Map<String, String>> getAliases() {
        return aliases;
    }

    /**
     * Copies an expression while renaming variables whose names appear in newNames. Module
     * variables are never renamed, and a closure argument of the same name blocks the rename
     * inside that closure's body.
     */
    private static class RenameVarVisitor extends CopyExpressionVisitor {
        private final Map<String, String> newNames;

        /**
         * Names currently bound by an enclosing closure argument. Variables with these names are
         * left unchanged.
         */
        private final Set<String> shadowed = new HashSet<>();

        private RenameVarVisitor(final Map<String, String> newNames) {
            this.newNames = newNames;
        }

        @Override
        public Expression visit(final VariableExpression variable) {
            if (!variable.isModule() && !shadowed.contains(variable.getName()) && newNames.containsKey(variable.getName())) {
                final VariableInfo oldVar = variable.getVariableInfo();
                // Keeps the namespace model and type, and changes only the name.
                return new VariableExpression(variable, new VariableInfo(oldVar.getNamespaceModel(), newNames.get(oldVar.getName()), oldVar.getType()));
            }
            // A variable that is not renamed is returned as the same node rather than copied.
            return variable;
        }

        @Override
        public Expression visit(final ClosureExpression closure) {
            // Records only the names this closure newly shadows. Removing just those on exit
            // restores the outer state without unshadowing names that an enclosing closure still
            // binds.
            final List<String> vars = new ArrayList<>();
            for (final String var : closure.getArgNames()) {
                if (newNames.containsKey(var) && !shadowed.contains(var)) {
                    vars.add(var);
                    shadowed.add(var);
                }
            }
            // The body is copied while the shadow set is in place. The argument names themselves
            // are kept unchanged.
            final ClosureExpression res = new ClosureExpression(closure, closure.getType(), copy(closure.getExpression()), closure.getArgNames());
            for (final String var : vars) {
                shadowed.remove(var);
            }

            return res;
        }
    }
}

/*
 * Base for parsers that turn tree nodes into ParsedExpressions and memoize results by tree node,
 * expected type and outer namespace. Variables declared while parsing go into a local namespace
 * built over the outer one. parse records which variables each parse added, so a cache hit can
 * declare them again. The parseIn helpers swap the namespace fields for a single call and restore
 * them in finally blocks. Subclasses implement parseNoCheck and may override validateOrConvert,
 * which runs on each fresh parse result before it is cached.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.ASTInfo;
import com.dratania.lsps.lang.ast.ASTInfoImpl;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Supplier;

import org.antlr.runtime.tree.Tree;

public abstract class AbstractParser extends ParserBase {

    /**
     * @return the identifier written in the text, unquoted when quoted
     */
    public static String parseIdentifier(String text) {
        return ParserUtil.parseIdentifier(text);
    }

    /**
     * Tree and namespace are compared by identity and the expected type by equals, so
     * equal-looking trees from separate parses are separate entries. The hash is computed once
     * from the final fields, and construction calls hashCode on all three, so none may be null.
     */
    private static final class CacheKey {
        private final Tree tree;

        private final Type expectedType;

        private final NamespaceModel namespace;

        private final int hashCode;

        public CacheKey(Tree tree, Type expectedType, NamespaceModel namespace) {
            this.tree = tree;
            this.expectedType = expectedType;
            this.namespace = namespace;
            this.hashCode = tree.hashCode() ^ expectedType.hashCode() ^ namespace.hashCode();
        }

        @Override
        public int hashCode() {
            return hashCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }

            CacheKey other = (CacheKey) obj;
            return tree == other.tree && expectedType.equals(other.expectedType)
                    && namespace == other.namespace;
        }
    }

    /**
     * A null localVariables marks an entry stored by parseNoSaveVars, which parse treats as a
     * miss.
     */
    private static final class CacheValue {
        private final ParsedExpression expression;

        private final Collection<VariableInfo> localVariables;

        public CacheValue(ParsedExpression expression, Collection<VariableInfo> localVariables) {
            this.expression = expression;
            this.localVariables = localVariables;
        }

        public ParsedExpression getExpression() {
            return expression;
        }

        public Collection<VariableInfo> getLocalVariables() {
            return localVariables;
        }
    }

    /**
     * Outer namespace used in every cache key; it stays null when the constructor gets null.
     */
    private NamespaceModel namespace;

    /**
     * Scope named "$local$", created over namespace, that receives variables declared during
     * parsing.
     */
    private NamespaceModel localNamespace;

    private final Map<CacheKey, CacheValue> cache = new HashMap<>();

    /**
     * parse dereferences localNamespace, so instances built with a null namespace cannot use it.
     */
    public AbstractParser(NamespaceModel namespace) {
        if (namespace != null) {
            this.namespace = namespace;
            this.localNamespace = createLocalNamespace(this.namespace);
        }
    }

    private NamespaceModel createLocalNamespace(NamespaceModel namespace) {
        return new BasicModulePart("$local$", namespace);
    }

    protected NamespaceModel getNamespace() {
        return localNamespace;
    }

    protected ASTInfo getAstInfo(Tree tree) {
        return new ASTInfoImpl(getFullText(), begin(tree), end(tree), line(tree), debugLine(tree));
    }

    /**
     * Defaults to the node's own line; subclasses can override it to report a different debug line
     * in ASTInfo.
     */
    protected int debugLine(Tree tree) {
        return line(tree);
    }

    protected Expression createConstant(Tree tree, Object constant) {
        return new ConstantExpression(getAstInfo(tree), constant);
    }

    protected ParsedExpression createConstant(Tree tree, Object constant, Type type) {
        return new ParsedExpression(new ConstantExpression(getAstInfo(tree), constant, type));
    }

    protected ParsedExpression parse(Tree tree, Type expectedType) {
        CacheKey key = new CacheKey(tree, expectedType, namespace);
        CacheValue value = cache.get(key);

        // An entry left by parseNoSaveVars has no recorded variables, so it is parsed again here
        // and replaced by one that records them.
        if (value == null || value.getLocalVariables() == null) {
            final Collection<VariableInfo> oldVars;
            // Snapshot of the locals before parsing, so the diff below keeps only what this parse
            // added; for example, locals {a} before and {a, b} after give vars [b].
            if (localNamespace.getVariables().isEmpty()) {
                oldVars = Collections.emptyList();
            } else {
                oldVars = new HashSet<>(localNamespace.getVariables());
            }

            ParsedExpression expression = validateOrConvert(parseNoCheck(tree, expectedType), expectedType);

            Collection<VariableInfo> vars = new ArrayList<>();
            for (VariableInfo var : localNamespace.getVariables()) {
                if (!oldVars.contains(var)) {
                    vars.add(var);
                }
            }

            value = new CacheValue(expression, vars);
            cache.put(key, value);

        } else {
            // reproduce cached side effects
            for (VariableInfo var : value.getLocalVariables()) {
                // Each recorded variable is re-created against the current localNamespace rather
                // than reused, carrying over name, type, flags and data.
                VariableInfo newVar = new VariableInfo(localNamespace, var.getName(), var.getType(), var.isPrivate(), var.isReadOnly());
                newVar.setData(var.getData());
                localNamespace.addVariable(newVar);
            }
        }

        return value.getExpression();
    }

    /**
     * Caches without recording declared variables, so a hit here declares nothing; parse and this
     * method share the cache, and an entry stored here has null local variables, so parse treats
     * it as a miss and parses again for the same key.
     */
    private ParsedExpression parseNoSaveVars(Tree tree, Type expectedType) {
        CacheKey key = new CacheKey(tree, expectedType, namespace);
        CacheValue value = cache.get(key);

        if (value == null) {
            ParsedExpression expr = parseNoCheck(tree, expectedType);
            ParsedExpression expression = validateOrConvert(expr, expectedType);

            value = new CacheValue(expression, null);
            cache.put(key, value);
        }

        return value.getExpression();
    }

    /**
     * Parses against another namespace with a fresh local scope, and restores both fields even if
     * parsing throws. The cache key uses the swapped namespace, so its results stay apart from
     * those of the usual namespace.
     */
    protected ParsedExpression parseInNamespace(Tree tree, Type expectedType, NamespaceModel namespace) {
        final NamespaceModel savedNamespace = this.namespace;
        final NamespaceModel savedLocalNamespace = this.localNamespace;
        try {
            this.namespace = namespace;
            this.localNamespace = createLocalNamespace(namespace);
            return parseNoSaveVars(tree, expectedType);
        } finally {
            this.namespace = savedNamespace;
            this.localNamespace = savedLocalNamespace;
        }
    }

    protected ParsedExpression parseInNewNamespace(Tree tree, Type expectedType) {
        return parseInNewNamespace(() -> parseNoSaveVars(tree, expectedType));
    }

    /**
     * Puts a fresh local scope over the current one for the worker and restores the old field
     * afterwards. Declarations land in the temporary scope rather than the restored one. namespace
     * is unchanged, so cache entries are shared with the enclosing scope.
     */
    protected ParsedExpression parseInNewNamespace(Supplier<ParsedExpression> worker) {
        final NamespaceModel savedLocalNamespace = this.localNamespace;

        try {
            this.localNamespace = createLocalNamespace(savedLocalNamespace);
            return worker.get();
        } finally {
            this.localNamespace = savedLocalNamespace;
        }
    }

    /**
     * Hook applied to each freshly parsed expression before caching; by default the expression
     * passes through unchanged.
     */
    protected ParsedExpression validateOrConvert(ParsedExpression expr, Type expectedType) {
        return expr;
    }

    protected abstract ParsedExpression parseNoCheck(Tree tree, Type expectedType);

    protected Tree checkTreeType(Tree tree, int type) {
        return ParserUtil.checkTreeType(tree, type);
    }
}

/*
 * Parses an expression leniently, keeping the whole error list of the last parse instead of
 * stopping at the first error, and reports local variables that are declared but never read. Each
 * local variable the parser creates through createLocalVariable is recorded in two maps, one keyed
 * by its definition tree and one by its VariableInfo. After a valid parse, a walk over the
 * resulting expression removes each referenced variable from tree2var, so the entries left are
 * unused declarations. Both maps live as long as the parser, and parse does not reset them.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Errors;
import com.dratania.lsps.lang.parser.ParsedExpression;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.antlr.runtime.tree.Tree;

public class ValidatorParser extends Parser {

    /**
     * Maps a definition tree to its variable; entries are removed once a reference is seen, which
     * leaves only unused variables.
     */
    private final Map<Tree, VariableInfo> tree2var = new HashMap<>();
    /**
     * Reverse lookup, because the visitor sees only the VariableInfo and needs the tree to find
     * the key to remove from tree2var.
     */
    private final Map<VariableInfo, Tree> var2tree = new HashMap<>();
    private Tree tree;
    private Errors exceptions = new Errors();

    public ValidatorParser() {
    }

    public ValidatorParser(NamespaceModel namespace) {
        super(namespace);
    }

    public ValidatorParser(NamespaceModel namespace, Collection<String> freeTypes) {
        super(namespace, freeTypes);
    }

    @Override
    protected VariableInfo createLocalVariable(NamespaceModel namespace, String name, Type type, boolean isFinal, Tree defTree) {
        VariableInfo info = super.createLocalVariable(namespace, name, type, isFinal, defTree);
        tree2var.put(defTree, info);
        var2tree.put(info, defTree);
        return info;
    }

    @Override
    public Expression parse(AntlrExpressionTree expressionTree, Type expectedType) throws ValidationException {
        // Stored before parsing, so getTree reflects this call even if parseLax throws.
        tree = expressionTree.getTree();
        ParsedExpression parsed = parseLax(expressionTree, expectedType);
        // Replaces the errors of any earlier parse.
        exceptions = parsed.getErrors();
        Expression expression = parsed.getValid();
        // Without a valid expression the unused-variable pass is skipped.
        if (expression != null) {
            collectUnusedLocalVariables(expression);
        }
        return expression;
    }

    private void collectUnusedLocalVariables(Expression expression) {
        expression.accept(new ChildrenExpressionVisitor() {
            @Override
            public Object visit(VariableExpression expression) {
                VariableInfo info = expression.getVariableInfo();
                // Variables not registered through createLocalVariable have no entry and are
                // ignored.
                Tree t = var2tree.get(info);
                if (t != null) {
                    tree2var.remove(t);
                }
                // Delegates to super so the walk continues past this node.
                return super.visit(expression);
            }
        });
    }

    /**
     * Tree of the last parse.
     */
    public Tree getTree() {
        return tree;
    }

    /**
     * Every error found by the last parse, not only the first one.
     */
    public Errors getExceptions() {
        return exceptions;
    }

    /**
     * Read-only view of the live map, not a snapshot.
     */
    public Map<Tree, VariableInfo> getUnusedLocalVariables() {
        return Collections.unmodifiableMap(tree2var);
    }

}

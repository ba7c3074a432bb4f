package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import org.antlr.runtime.tree.Tree;

/**
 * Walks an expression tree and hands every type node found to {@link #processType(Tree)}.
 */
public abstract class AntlrExpressionTypeProcessor<E extends Throwable> {

    protected abstract void processType(Tree t) throws E;

    /**
     * Each listed node kind has its type child at a fixed index, and every other node is walked
     * recursively. Only the cast branch below also walks a non-type child.
     */
    public void process(Tree tree) throws E {
        // node kinds are token types of the expression grammar
        switch (tree.getType()) {
            case ANTLRLangParser.CAST:
                processCastExpr(tree);
                break;
            case ANTLRLangParser.CLOSURE_ARGS_ITEM:
                processClosureArgsItem(tree);
                break;
            case ANTLRLangParser.DEF_EXPR:
                processDefExpr(tree);
                break;
            case ANTLRLangParser.FOREACH_EXPR:
                processForeachExpr(tree);
                break;
            case ANTLRLangParser.RECORD_ARGS:
            case ANTLRLangParser.RECORD_EMPTY:
            case ANTLRLangParser.RECORD_FIELDS:
                processRecordExpr(tree);
                break;
            case ANTLRLangParser.TYPE_EXPR:
                processTypeExpr(tree);
                break;
            case ANTLRLangParser.TYPE_LIST:
                processTypeList(tree);
                break;
            default:
                processChildren(tree);
        }
    }

    private void processDefExpr(Tree tree) throws E {
        // The type child exists only when there are at least two children, and it is always taken
        // from index 1.
        int types = tree.getChildCount() - 1;
        if (types >= 1) {
            Tree type = tree.getChild(1);
            processType(type);
        }
    }

    private void processCastExpr(Tree tree) throws E {
        int children = tree.getChildCount();
        // With exactly three children, index 2 holds the type. The operand at index 0 is walked
        // either way.
        if (children == 3) {
            Tree type = tree.getChild(2);
            processType(type);
        }
        process(tree.getChild(0));
    }

    protected void processTypeExpr(Tree tree) throws E {
        // The type is taken from index 2, so at least three children are required. For example,
        // with three children, types equals 1.
        int types = tree.getChildCount() - 2;
        if (types >= 1) {
            Tree type = tree.getChild(2);
            processType(type);
        }
    }

    protected void processClosureArgsItem(Tree tree) throws E {
        int children = tree.getChildCount();
        // A closure argument without a type has a single child, so no type is reported for it;
        // a typed one holds the identifier, the separator and the type.
        if (children >= 3) {
            Tree type = tree.getChild(2);
            processType(type);
        }
    }

    protected void processRecordExpr(Tree tree) throws E {
        Tree child = tree.getChild(1);
        // Index 1 is reported as a type only when it is a named type. Children from index 3 up
        // to, but not including, the last child are walked as expressions.
        if (child.getType() == ANTLRLangParser.NAMED_TYPE) {
            processType(child);
        }

        int children = tree.getChildCount();
        for (int i = 3; i < children - 1; i++) {
            process(tree.getChild(i));
        }
    }

    private void processTypeList(Tree tree) throws E {
        int children = tree.getChildCount();
        for (int i = 0; i < children; i++) {
            processType(tree.getChild(i));
        }
    }

    protected void processChildren(Tree tree) throws E {
        int children = tree.getChildCount();
        for (int i = 0; i < children; i++) {
            process(tree.getChild(i));
        }
    }

    /**
     * The foreach branch expects at least seven children. Fewer children makes getChild return
     * null, and the process call below then fails.
     */
    private void processForeachExpr(Tree tree) throws E {
        // type
        processType(tree.getChild(1));

        // iterator declaration
        process(tree.getChild(4));

        // collection
        process(tree.getChild(6));
    }
}

/*
 * Builds VariableInfo objects for the four kinds of variable a parser declares and announces each
 * one to the registered ParserVariableListener instances. Every create method constructs the
 * variable, attaches a LocalVarRange as its data, calls the matching callback on each listener in
 * registration order, and then returns the variable.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.ast.LocalVarRange;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.tree.Tree;

class ParserVariableFactory {
    /**
     * Plain list: a listener added twice is called twice, and removeVariableListener drops only
     * the first matching entry.
     */
    private final List<ParserVariableListener> listeners = new ArrayList<ParserVariableListener>();

    public void addVariableListener(ParserVariableListener listener) {
        listeners.add(listener);
    }

    public void removeVariableListener(ParserVariableListener listener) {
        listeners.remove(listener);
    }

    public VariableInfo createLocalVariable(NamespaceModel namespace, String name, Type type, boolean readOnly, Tree tree) {
        // Only local variables pass false as the fourth constructor argument and take readOnly
        // from the caller; the other three kinds pass true for both flags.
        VariableInfo var = new VariableInfo(namespace, name, type, false, readOnly);
        var.setData(ParserUtil.getLocalVarRange(tree));
        for (ParserVariableListener listener : listeners) {
            listener.localVariableDeclared(var);
        }
        return var;
    }

    public VariableInfo createClosureParameterVariable(NamespaceModel namespace, String name, Type type, Tree tree) {
        VariableInfo var = new VariableInfo(namespace, name, type, true, true);
        var.setData(ParserUtil.getLocalVarRange(tree));
        for (ParserVariableListener listener : listeners) {
            listener.closureParameterDeclared(var);
        }
        return var;
    }

    public VariableInfo createForeachIteratorVariable(NamespaceModel namespace, String name, Type type, Tree tree) {
        VariableInfo var = new VariableInfo(namespace, name, type, true, true);
        var.setData(ParserUtil.getLocalVarRange(tree));
        for (ParserVariableListener listener : listeners) {
            listener.foreachIteratorDeclared(var);
        }
        return var;
    }

    /**
     * Unlike the tree-based methods, the range comes from an existing AST node; SignatureParser
     * passes the parameter's name node here.
     */
    public VariableInfo createFunctionParameterVariable(NamespaceModel namespace, String name, Type type, ASTNode range) {
        VariableInfo var = new VariableInfo(namespace, name, type, true, true);
        var.setData(new LocalVarRange(range));
        for (ParserVariableListener listener : listeners) {
            listener.functionParameterDeclared(var);
        }
        return var;
    }
}

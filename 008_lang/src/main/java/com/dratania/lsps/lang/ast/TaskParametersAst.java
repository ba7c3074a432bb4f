/*
 * Holds the named parameters of a task as a node with its own copy of the parameter list, and
 * looks parameters up by position or by name.
 */
package com.dratania.lsps.lang.ast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskParametersAst extends ASTNodeImpl {
    private final List<ParameterAst> parameters;

    public TaskParametersAst(ASTNode node, List<ParameterAst> parameters) {
        super(node);
        // The list is copied, so later changes to the caller's list do not affect this node.
        this.parameters = new ArrayList<>(parameters);
    }

    public List<ParameterAst> getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    public int getParameterCount() {
        return parameters.size();
    }

    /**
     * Index lookups throw IndexOutOfBoundsException outside 0 to getParameterCount minus one.
     */
    public ParameterAst getParameter(int index) {
        return parameters.get(index);
    }

    public String getParameterName(int index) {
        return parameters.get(index).getName();
    }

    public Expression getParameterExpression(int index) {
        return parameters.get(index).getExpression();
    }

    /**
     * Linear search that returns the first parameter with this name, or null when none matches;
     * getParameterExpression by name passes that null on.
     */
    public ParameterAst getParameter(String name) {
        for (ParameterAst param: parameters) {
            if (param.getName().equals(name)) {
                return param;
            }
        }
        return null;
    }

    public Expression getParameterExpression(String name) {
        ParameterAst param = getParameter(name);
        if (param != null) {
            return param.getExpression();
        }
        return null;
    }
}

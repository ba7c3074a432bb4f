/*
 * Syntax node for a constraint use: the referenced constraint type, its named parameter bindings,
 * the given free type mapping and the resolved constraint type info. Parameters can be read by
 * position or looked up by name.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.module.ConstraintTypeInfo;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.TypeMapping;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ConstraintAst extends ASTNodeImpl {

    private final QIDAst constraintTypeAst;
    private final List<ParameterAst> parameters;
    private final TypeMapping typeMapping;
    private final ConstraintTypeInfo constraintTypeInfo;

    public ConstraintAst(ASTNode node, QIDAst constraintTypeAst, List<ParameterAst> parameters, TypeMapping freeTypeMapping, ConstraintTypeInfo constraintTypeInfo) {
        // The type, info and mapping must be non-null; the parameter list is copied, so later
        // changes to the caller's list are not seen here.
        super(node);
        this.typeMapping = Objects.requireNonNull(freeTypeMapping);
        this.constraintTypeAst = Objects.requireNonNull(constraintTypeAst);
        this.constraintTypeInfo = Objects.requireNonNull(constraintTypeInfo);
        this.parameters = new ArrayList<>(parameters);
    }

    public QIDAst getConstraintTypeAst() {
        return constraintTypeAst;
    }

    public QID getConstraintType() {
        return constraintTypeAst.getQID();
    }

    public ConstraintTypeInfo getConstraintTypeInfo() {
        return constraintTypeInfo;
    }

    public List<ParameterAst> getParameters() {
        // Read-only view; callers cannot add or remove parameters.
        return Collections.unmodifiableList(parameters);
    }

    public int getParameterCount() {
        return parameters.size();
    }

    public ParameterAst getParameter(int index) {
        return parameters.get(index);
    }

    public IdentifierAst getParameterName(int index) {
        return parameters.get(index).getParameter();
    }

    public Expression getParameterExpression(int index) {
        return parameters.get(index).getExpression();
    }

    public Expression getParameterExpression(String name) {
        // Linear search in declaration order: with duplicate names the first match wins, and an
        // unknown name gives null.
        for (ParameterAst parameterAst : parameters) {
            if (parameterAst.getName().equals(name)) {
                return parameterAst.getExpression();
            }
        }
        return null;
    }

    public TypeMapping getTypeMapping() {
        return typeMapping;
    }
}

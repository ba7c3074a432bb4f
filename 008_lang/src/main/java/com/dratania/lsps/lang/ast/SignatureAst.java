/*
 * Holds the parsed parts of a function signature: the name identifier, the parameter list, the
 * variadic flag, an optional return type and the type parameters. Values are stored as given.
 * getParameters wraps the stored list in a read-only view rather than copying it.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.List;

public class SignatureAst {
    private final IdentifierAst nameAst;
    private final List<FunctionParameterAst> parameters;
    private final boolean variadic;
    private final TypeAst returnType;
    private final TypeParametersAst typeParameters;

    public SignatureAst(IdentifierAst nameAst, List<FunctionParameterAst> parameters, boolean variadic,
            TypeAst returnType, TypeParametersAst typeParameters) {
        this.nameAst = nameAst;
        this.parameters = parameters;
        this.variadic = variadic;
        this.returnType = returnType;
        this.typeParameters = typeParameters;
    }

    public IdentifierAst getNameAst() {
        return nameAst;
    }

    public String getName() {
        return nameAst.getIdentifier();
    }

    public List<FunctionParameterAst> getParameters() {
        return Collections.unmodifiableList(parameters);
    }

    public boolean isVariadic() {
        return variadic;
    }

    public TypeAst getReturnTypeAst() {
        return returnType;
    }

    /**
     * When no return type is written, the signature is treated as returning VOID; otherwise the
     * type is read from the return type AST.
     */
    public Type getReturnType() {
        return returnType != null ? returnType.getType() : SimpleType.VOID;
    }

    public TypeParametersAst getTypeParameters() {
        return typeParameters;
    }
}

/*
 * Base for expressions bound to a function signature; subclasses supply the signature, and
 * getOperation reads the operation from it on each call.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.Type;

public abstract class SignatureExpression extends Expression {
    SignatureExpression(ASTInfo info, Type returnType) {
        super(info, returnType);
    }

    public Operation getOperation() {
        return getFunctionSignature().getOperation();
    }

    public abstract FunctionSignature getFunctionSignature();
}
